/*
 * Shows a flat list of ModuleItems from a ListResponse. The base fragment passes the response
 * here, and its items are copied into mList once. A lazily built ListAdapter over that same list
 * is then attached. An extras bundle may add a subtitle header, and a response without a list
 * shows a not-found header.
 */
package com.altaro.yerelmedya.ui.generic_ui.list

import android.os.Bundle

import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.data.network.response.modules.generic.list.ListResponse

class GenericListFragment : GenericListFragmentBase<ListResponse<ModuleItems>>() {

    private val mList = ArrayList<ModuleItems>()

    /**
     * The adapter is built on first use and wraps mList itself, so items added to mList appear
     * through it.
     */
    private val mAdapter by lazy {
        ListAdapter(mActivity, mList)
    }

    override fun extrasBundleOnActivityCreated(extras: Bundle?) {

        extras?.let { extras ->
            extras.getString("subtitle")?.let { subtitle ->
                addHeaderWithTitle(subtitle)
            }
        }
    }

    override fun fetchedModuleItemList(response: ListResponse<ModuleItems>) {

        response.data?.getList()?.let { list->

            if (mList.size == 0) {
                mList.addAll(list)
            }
            setFetchedDataToRecyclerView(mAdapter)

        } ?: run{
            val notFound = resources.getString(R.string.txt_not_found)
            addHeaderWithTitle(notFound)
        }
    }
}
