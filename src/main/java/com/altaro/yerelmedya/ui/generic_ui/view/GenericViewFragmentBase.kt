/*
 * Base fragment for screens that get their data ready-made in the arguments rather than loading it
 * themselves. When the view is created, it reads a Parcelable of type T stored under
 * "viewResponse", first hands the optional "extras" bundle to extrasBundleOnActivityCreated, then
 * passes the data to the subclass's fetchedViewData. Missing data shows a not-found header
 * instead, and any exception on this path shows the technical error. Subclasses can call
 * setFetchedDataToRecyclerView to show their adapter in a vertical list.
 */
package com.altaro.yerelmedya.ui.generic_ui.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.base.BaseAdapter
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.databinding.FragmentCategoryAndListViewBinding

abstract class GenericViewFragmentBase<T : Parcelable> : BaseFragment() {

    private var mArguments: Bundle? = null
    private val keyViewResponse = "viewResponse"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        try {

            // The bundle is cached on the first view creation, so later view creations reuse the
            // same object instead of fetching it again.
            if (mArguments == null) {
                mArguments = bundle
            }

            if (mArguments != null) {

                // This runs before fetchedViewData so the subclass can read its extras first; it
                // receives null when there is no "extras" key.
                extrasBundleOnActivityCreated(mArguments!!.getBundle("extras"))

                mArguments!!.getString("from", "")

                mArguments!!.getBoolean("removeToolbar", false)

                val viewData = mArguments!!.getParcelable<T>(keyViewResponse)
                // This is null when the key is absent or the arguments were cleared in onPause.
                if (viewData == null) {
                    addHeaderWithTitle(mActivity.resources.getString(R.string.txt_not_found))
                    return
                }

                fetchedViewData(viewData)

            }

        } catch (ex: Exception) {

            // This also catches exceptions thrown inside the subclass's fetchedViewData.
            showTechnicalError()

        }

    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {

        return FragmentCategoryAndListViewBinding.inflate(inflater, container, false)

    }

    override fun onPause() {

        // The arguments are emptied on every pause.
        if (arguments != null) {
            arguments!!.clear()
        }

        super.onPause()

    }

    fun <A : BaseAdapter> setFetchedDataToRecyclerView(adapter: A) {

        val layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        // This tells the list that adapter changes never alter its own size, so it can skip
        // relayout passes.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

    }

    /**
     * The default does nothing, so subclasses override it only when they use extras.
     */
    open fun extrasBundleOnActivityCreated(extras: Bundle?) {}

    abstract fun fetchedViewData(response: T)

}
