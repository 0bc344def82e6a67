/*
 * Shows a category screen built from a CategoryResponse stored in the fragment's argument bundle.
 * onViewCreated reads the bundle and casts the response data to modules of the item type. It then
 * hands them to fetchedModuleList, which wraps them in a CategoryAdapter and passes that to
 * setFetchedDataToRecyclerView for a vertical list. A missing response or missing data shows a
 * not-found header instead, and any exception on this path shows the technical error view.
 * Subclasses can override the list and adapter steps.
 */
package com.altaro.yerelmedya.ui.generic_ui.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.base.BaseCategoryAdapter
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.data.network.response.modules.generic.category.CategoryResponse
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.data.network.response.modules.generic.category.Modules
import com.altaro.yerelmedya.databinding.FragmentCategoryAndListViewBinding

abstract class GenericCategoryFragmentBase<ItemType : ModuleItems>() : BaseFragment() {

    /**
     * Keeps the first non-null bundle it sees and is never replaced after that.
     */
    private var mArguments: Bundle? = null

    private val keyCategoryResponse = "categoryResponse"


    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FragmentCategoryAndListViewBinding.inflate(inflater, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try{
            if (mArguments == null) {
                mArguments = bundle
            }

            mArguments?.let { mArguments ->
                val removeToolbar = mArguments.getBoolean("removeToolbar", false)
                val from = mArguments.getString("from", "")
                val categoryResponse = mArguments.getParcelable<CategoryResponse<*>>(keyCategoryResponse)

                if (categoryResponse == null) {
                    val notFound = mActivity.resources.getString(R.string.txt_not_found)
                    addHeaderWithTitle(notFound)
                } else {
                    val data = categoryResponse.data
                    if (data != null) {
                        // The cast is unchecked, so element types are not verified here and a
                        // mismatch only shows up later, where items are read.
                        fetchedModuleList(data as List<Modules<ItemType>>)
                    } else {
                        val notFound = mActivity.resources.getString(R.string.txt_not_found)
                        addHeaderWithTitle(notFound)
                    }
                }
            }
        }catch (e : Exception){
            // Any exception from reading the bundle or binding the list ends here, so the screen
            // shows an error instead of crashing.
            showTechnicalError()
        }
    }

    /**
     * Subclasses override this to swap in their own adapter, but they still call
     * setFetchedDataToRecyclerView to attach it.
     */
    open fun fetchedModuleList(list: List<Modules<ItemType>>) {
        val adapter = CategoryAdapter(requireActivity(), list)
        setFetchedDataToRecyclerView(adapter)
    }

    open fun <T : BaseCategoryAdapter<ItemType>> setFetchedDataToRecyclerView(adapter: T) {


        // This tells RecyclerView that changes to the adapter's content never resize the view
        // itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    override fun onPause() {
        // Empties the fragment's argument bundle each time the fragment pauses.
        arguments?.clear()
        super.onPause()
    }

    /**
     * It is open and inner so that subclasses can extend it with access to the fragment; the base
     * adds nothing to BaseCategoryAdapter.
     */
    open inner class CategoryAdapter(mContext: Context, list: List<Modules<ItemType>>) : BaseCategoryAdapter<ItemType>(mContext, list)
}
