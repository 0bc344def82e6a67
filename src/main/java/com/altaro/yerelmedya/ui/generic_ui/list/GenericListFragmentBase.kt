/*
 * Shows a list screen from a Parcelable response of type T, stored in the argument bundle under
 * listResponse. onViewCreated first passes the optional extras bundle to
 * extrasBundleOnActivityCreated. It then hands the response to the subclass's
 * fetchedModuleItemList, or shows a not-found header when the response is absent. Any exception on
 * this path shows the technical error view. setFetchedDataToRecyclerView gives subclasses a common
 * vertical list setup.
 */
package com.altaro.yerelmedya.ui.generic_ui.list

import android.content.Context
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
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.base.BaseListAdapter
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.databinding.FragmentCategoryAndListViewBinding

abstract class GenericListFragmentBase<T : Parcelable>() : BaseFragment() {

    /**
     * Keeps the first non-null bundle it sees and is never replaced after that.
     */
    private var mArguments: Bundle? = null
    private val keyListResponse = "listResponse"

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FragmentCategoryAndListViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try{

            if (mArguments == null) {
                mArguments = bundle
            }
            mArguments?.let { mArguments ->
                extrasBundleOnActivityCreated(mArguments.getBundle("extras"))

                val from = mArguments.getString("from", "")
                val removeToolbar = mArguments.getBoolean("removeToolbar", false)

                // The stored value is used as T with no check that its class matches.
                val listResponse = mArguments.getParcelable<T>(keyListResponse)

                if (listResponse == null) {
                    val notFound = mActivity.resources.getString(R.string.txt_not_found)
                    addHeaderWithTitle(notFound)
                } else {
                    fetchedModuleItemList(listResponse)
                }
            }

        }catch (e : Exception){
            showTechnicalError()
        }
    }

    /**
     * The default does nothing; extras is null when the bundle has no extras entry.
     */
    open fun extrasBundleOnActivityCreated(extras: Bundle?) {}

    abstract fun fetchedModuleItemList(response: T)

    open fun <A : BaseListAdapter> setFetchedDataToRecyclerView(adapter: A) {

        val layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    /**
     * Empties the fragment's argument bundle each time the fragment pauses.
     */
    override fun onPause() {
        arguments?.clear()
        super.onPause()
    }

    /**
     * It is open and inner so that subclasses can extend it with access to the fragment; the base
     * adds nothing to BaseListAdapter.
     */
    open inner class ListAdapter(context: Context, list: List<ModuleItems>) : BaseListAdapter(context, list)
}
