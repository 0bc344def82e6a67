/*
 * Fragment that loads a page from a service URL through RouterViewModel and shows the fragment
 * that the view model produces. In onCreate, it copies serviceUrl, pageTitle, from and the nested
 * "bundle" from the arguments into the view model, then observes getData to place the fragment and
 * status to switch the loading indicator or show a retry/back error dialog. Reassigning serviceURL
 * is how it asks for the data again: the retry button does this, and so does onActivityCreated for
 * navigation pages that failed before. The failure flag and firstLoad are kept in the view model,
 * so they persist as long as that view model does.
 */
package com.altaro.yerelmedya.ui.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.databinding.FragmentEmptyViewControllerBinding
import com.altaro.yerelmedya.utils.Status
import com.altaro.yerelmedya.utils.debug
import com.altaro.yerelmedya.utils.showDialog
import org.kodein.di.generic.instance

class RouterController  : BaseFragment() {

    /**
     * The view model is created lazily, so the factory is looked up through Kodein on first
     * access, which is in onCreate. Because it is scoped to this fragment, the same instance
     * returns while the fragment lives.
     */
    val routerViewModel by lazy {
        val factory: RouterViewModel.RouterViewModelFactory by instance()
        ViewModelProvider(
            this,
            factory
        ).get(RouterViewModel::class.java)
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentEmptyViewControllerBinding.inflate(inflater,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val serviceUrl = bundle.getString("serviceUrl", "")
        val pageTitle = bundle.getString("pageTitle", "")
        val from = bundle.getString("from", "")
        val extras = bundle.getBundle("bundle")

        routerViewModel.serviceURL = serviceUrl
        routerViewModel.setFrom(from)
        routerViewModel.setPageTitle(pageTitle)

        if (extras != null) {
            routerViewModel.setExtras(extras)
        }

        // Child fragments are removed only when the view model has no cached tempData.
        if (routerViewModel.tempData.value == null) {
            removeChildFragment()
        }

        // Null emissions are ignored. A delivered fragment clears the failure flag before it is
        // shown.
        routerViewModel.getData.observe(this,{ fragment ->

            if(fragment == null) return@observe

            routerViewModel.setPageHasFailed(false)
            setFragmentToView(fragment, serviceUrl)

        })

        routerViewModel.status.observe(
            this,
            {

                // Each status emission is a map whose "status" key holds the state and whose
                // "message" key may hold error text.
                val status = it["status"]

                if (status == Status.LOADING) {
                    showLoadingProgress()
                } else if (status == Status.SUCCESS) {

                    hideLoadingProgress()

                } else if (status == Status.TIMEOUT
                    || status == Status.API_ERROR
                    || status == Status.NO_NETWORK
                ) {

                    routerViewModel.setPageHasFailed(true)

                    // A missing "message" key becomes the text "null" through toString, so the
                    // fallback text is used only for an empty message.
                    var message = it["message"].toString()
                    if(message.isEmpty()) {
                        message = mActivity.resources.getString(R.string.txt_technical_problem)
                    }

                    // A new dialog is built only if none exists yet or the previous one has
                    // closed, so repeated errors never stack dialogs.
                    if (!::errorDialog.isInitialized || !errorDialog.isShowing) {
                        errorDialog = showDialog(
                            mActivity,
                            message,
                            callbacks = { dialog ->

                                dialog.positiveButton(
                                    text = resources.getString(R.string.txt_try_again)
                                ) {
                                    // Assigning the same URL again starts the reload.
                                    routerViewModel.serviceURL = serviceUrl
                                }

                                dialog.negativeButton(text = resources.getString(R.string.txt_go_back)) {
                                    try {
                                        mainActivityViewModel.canGoBack()
                                    } catch (ex: Exception) {
                                        // Errors from going back are only logged, so the dialog's
                                        // button never crashes the screen.
                                        debug("routerController:" + ex)
                                    }
                                }

                            })
                    }

                }

            })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        //Navigasyondan gelinen sayfa önceden hata aldıysa servisi tekrar çağır
        if(routerViewModel.getFrom() == "navigation" && routerViewModel.getPageHasFailed() && !routerViewModel.firstLoad) {
            // The self-assignment runs the serviceURL setter again, which starts the reload.
            routerViewModel.serviceURL = routerViewModel.serviceURL
        }

    }

    override fun onPause() {

        // Once the fragment has paused, later onActivityCreated calls are no longer the first
        // load, so a failed navigation page can be reloaded.
        routerViewModel.firstLoad = false

        // The dialog is closed on pause so it does not outlive the visible screen. A later error
        // status can create a new one.
        if(::errorDialog.isInitialized) {
            if(errorDialog.isShowing) {
                errorDialog.dismiss()
            }
        }

        super.onPause()

    }

    /**
     * This is assigned only when an error arrives, so every access first checks isInitialized.
     */
    private lateinit var errorDialog: MaterialDialog
}
