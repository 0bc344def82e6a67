/*
 * Base fragment that inflates a subclass-supplied view binding, keeps it only while the view
 * exists, and offers helpers for a list screen: a title header, a loader beside the RecyclerView,
 * child fragment swapping, the activity's progress bar and an error dialog. The binding is set in
 * onCreateView and cleared in onDestroyView, so every helper that reads it must run in between.
 * The layout helpers find views by fixed ids in the binding root, so a subclass layout must
 * contain them. The header's "subtitle" tag at child index 0 tells the loader helpers whether the
 * RecyclerView needs a 55dp top margin.
 */
package com.altaro.yerelmedya.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.altaro.yerelmedya.MainViewModel
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.data.network.response.base.Image
import com.altaro.yerelmedya.utils.hide
import com.altaro.yerelmedya.utils.show
import com.altaro.yerelmedya.utils.showDialog
import com.altaro.yerelmedya.utils.toColor
import com.altaro.yerelmedya.utils.toPx
import com.trendyol.medusalib.navigator.Navigator
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein

abstract class BaseFragment : Fragment(), KodeinAware, Navigator.OnGoBackListener {

    override val kodein by kodein()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ViewBinding? = null

    private val fm: FragmentManager by lazy { childFragmentManager }
    protected val mActivity: BaseActivity by lazy { activity as BaseActivity }

    val mainActivityViewModel: MainViewModel by activityViewModels()

    /**
     * The !! throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    open val binding: ViewBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The subclass inflates and returns its binding, and it is stored before its root is
        // handed back.
        _binding = getLayoutId(inflater, container)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Looked up on each access, so the layout must hold a RecyclerView with this id.
     */
    protected val recyclerView: RecyclerView get() =
        binding.root.findViewById<RecyclerView>(R.id.fr_category_and_list_rv)

    abstract fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    protected fun setImage(image: Image?, width: Int, height: Int, iv: ImageView) {
        mActivity.setImage(image, width, height, iv)
    }

    protected fun removeChildFragment() {
        // Pops only when the child back stack has an entry, and does it synchronously.
        if (fm.backStackEntryCount > 0) fm.popBackStackImmediate()
    }

    protected fun setFragmentToView(
        fragment: Fragment,
        tag: String,
        viewId: Int = R.id.fr_empty_view_container
    ) {
        val transaction = fm.beginTransaction()
        // Looked up before the pop, so a fragment already known under this tag is reused instead
        // of the new instance.
        val fragmentOnBackstack: Fragment? = fm.findFragmentByTag(tag)

        // Pops the top child entry right away, so the replace below takes its place rather than
        // stacking on it. On an empty stack nothing is popped.
        fm.popBackStackImmediate()

        if (fragmentOnBackstack == null) transaction.replace(viewId, fragment, tag)
        else transaction.replace(viewId, fragmentOnBackstack)

        // Added without a name so that removeChildFragment can pop it later.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * The cast throws if the arguments hold no Bundle under the "bundle" key.
     */
    protected val bundle get() = arguments?.get("bundle") as Bundle

    /* recyclerView container layoutunun en üstüne gelecek title u ekler
    * by default wrap_content bir title verir. below verilmezse RecyclerView
    * marginTop olarak 55dp aşağıya iter */
    protected open fun addHeaderWithTitle(subtitle: String, gravity: Int = 0, below: Int = 0) {
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        TextView(mActivity).apply {
            // A positive below is used as the id of the view to anchor the header under, and 0
            // means no anchor.
            if (below > 0) {
                layoutParams.addRule(RelativeLayout.BELOW, below)
            }

            if (gravity > 0) {
                this.gravity = gravity
            }

            text = subtitle
            setBackgroundColor(R.color.black.toColor(mActivity))
            setTextColor(R.color.white.toColor(mActivity))
            16.toPx(mActivity).let { setPadding(it, it, it, it) }
        }.let {
            it.layoutParams = layoutParams
            // The loader helpers check this tag on child 0 to decide the RecyclerView's top
            // margin.
            it.tag = "subtitle"

            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // With no anchor the RecyclerView is pushed 55dp down under the header. The new
                // params replace any rules or margins it had before.
                if (below == 0) setMargins(0, 55.toPx(mActivity), 0, 0)
            }.let { layParams ->
                binding.root.findViewById<RecyclerView>(R.id.fr_category_and_list_rv)
                    .layoutParams = layParams
            }

            // Index 0 makes the header the first child, which is where the loader helpers look for
            // it.
            binding.root.findViewById<RelativeLayout>(R.id.fr_category_and_list_root_view)
                .addView(it, 0)
        }
    }

    protected fun showLoadingProgress() {
        mActivity.binding.root.findViewById<ProgressBar>(R.id.ac_main_progress_bar)?.show()
    }

    protected fun hideLoadingProgress() {
        mActivity.binding.root.findViewById<ProgressBar>(R.id.ac_main_progress_bar)?.hide()
    }

    protected var isLoading = false
    private var isLastPage = false
    private var currentPage = 1

    // rv ye loader ekler. Alt kısmına ya da ortasına.
    // rootViewMargin rv nin alt marginini verir. header subtitle varsa
    // rv nin üst margini 55dp olur, yoksa 0 kalır.
    // hideRecyclerView recyclerView ı gizlemek için
    protected fun addLoaderToRecyclerView(
        alignBottom: Boolean = true,
        style: Int = android.R.attr.progressBarStyleSmall,
        rootViewMargin: Int = 55,
        hideRecyclerView: Boolean = false
    ) {
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val progressBar = ProgressBar(mActivity, null, style).apply {
            16.toPx(mActivity).also { setPadding(it, it, it, it) }
            id = R.id.progress_bar_generic
        }

        // The loader sits at the bottom for paging or in the center for a first load.
        if (alignBottom) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        else layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        progressBar.layoutParams = layoutParams

        val rootView = binding.root.findViewById<RelativeLayout>(R.id.fr_category_and_list_root_view)
        val recyclerView =
            binding.root.findViewById<RecyclerView>(R.id.fr_category_and_list_rv)

        // The root needs at least one child, because getChildAt(0) would otherwise return null.
        val topMargin = if (rootView.getChildAt(0).tag == "subtitle") {
            55.toPx(mActivity)
        } else 0

        RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The bottom margin leaves room for a bottom loader. For example, the default 55
            // becomes 55dp in pixels, and the top margin is 55dp only when a header is present.
            setMargins(0, topMargin, 0, rootViewMargin.toPx(mActivity))
        }.let { layoutParams ->
            recyclerView.layoutParams = layoutParams

            if (hideRecyclerView) recyclerView.hide()
        }

        // Appended last, so the header stays at index 0.
        rootView.addView(progressBar)
    }

    protected fun removeLoaderFromRecyclerView(showRecyclerView: Boolean = true) {
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val rootView = binding.root.findViewById<RelativeLayout>(R.id.fr_category_and_list_root_view)
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.fr_category_and_list_rv)

        val topMargin = if (rootView.getChildAt(0).tag == "subtitle") {
            55.toPx(mActivity)
        } else 0
        // The bottom margin goes back to 0, which undoes the room made by addLoaderToRecyclerView
        // while keeping the header offset.
        layoutParams.setMargins(0, topMargin, 0, 0)
        recyclerView.layoutParams = layoutParams

        if (showRecyclerView) recyclerView.show()
        else recyclerView.hide()

        // If no loader was added, nothing is removed.
        rootView.findViewById<ProgressBar>(R.id.progress_bar_generic)?.let { pb ->
            rootView.removeView(pb)
        }
    }

    protected fun showTechnicalError() {
        showDialog(mActivity, mActivity.resources.getString(R.string.txt_technical_problem)) {
            // Going back tries canGoBack first, and any exception it throws falls back to
            // resetFragment(true).
            it.negativeButton(text = resources.getString(R.string.txt_go_back)) {
                try {
                    mainActivityViewModel.canGoBack()
                } catch (e: Exception) {
                    mainActivityViewModel.resetFragment(true)
                }
            }
            it.positiveButton(text = resources.getString(R.string.txt_try_again)) {
                mainActivityViewModel.resetFragment(true)
            }
        }
    }

    /**
     * Always returns true to the navigator's go-back callback, and subclasses may override it.
     */
    override fun onGoBack(): Boolean {
        return true
    }
}
