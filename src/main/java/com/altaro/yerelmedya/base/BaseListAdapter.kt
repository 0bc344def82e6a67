/*
 * Shows module items as vertical rows with a name and cover image, with the spot and date lines
 * hidden. onBindViewHolder tags each row with the item id, sends taps to setDefaultRouterParams
 * with the item's service URL and name, then has the holder fill its views. All methods share
 * mList, and only the final row hides its separator, so list changes must refresh the affected
 * rows.
 */
package com.altaro.yerelmedya.base

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ModuleItemsForChannel
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.databinding.ItemRowVerticalBinding
import com.altaro.yerelmedya.utils.hide
import com.altaro.yerelmedya.utils.toColor

open class BaseListAdapter(
    private val mContext: Context,
    list: List<ModuleItems>
) : BaseAdapter(mContext) {

    /**
     * The given list is cast, not copied, so it must be an ArrayList or construction throws
     * ClassCastException, and later adds and removals change the caller's list too.
     */
    private val mList: ArrayList<ModuleItems> = list as ArrayList<ModuleItems>

    interface CarouselListener {
        fun onItemClick(item: ModuleItemsForChannel, position: Int)
    }

    inner class ModuleItemViewHolder(view: ItemRowVerticalBinding) :
        BaseViewHolder(view.root) {

        private val tvName = view.rowVerticalItemTvName
        private val tvNameSpot = view.rowVerticalItemTvNameSpot
        private val tvNameDate = view.rowVerticalItemTvNameDate
        private val ivCover = view.rowVerticalItemIvCover
        private val seperator = view.rowVerticalModuleItemSeperator

        override fun bindItem(pos: Int) {
            val item = mList[pos]

            tvName.text = item.name
            tvNameSpot.hide()
            tvNameDate.hide()

            // The last row has no separator below it
            if (!mList.isNullOrEmpty() && pos == mList.size - 1) {
                seperator.hide()
            } else {
                seperator.visibility = View.VISIBLE
            }

            ivCover.setBackgroundColor(R.color.color_channel_image_bg.toColor(mActivityContext))
            setImage(
                item.image,
                180,
                180,
                ivCover
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModuleItemViewHolder(
            ItemRowVerticalBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        holder.itemView.tag = item.id

        holder.itemView.setOnClickListener {
            mActivityContext.setDefaultRouterParams(item.serviceURL.toString(), item.name.toString())
        }

        (holder as ModuleItemViewHolder).bindItem(position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun loadMoreItems(moreItems: List<ModuleItems>) {
        mList.addAll(moreItems)
        // A full refresh also rebinds the old last row: with 10 items, row 9 had no separator and
        // gets it back once more items follow it.
        notifyDataSetChanged()
    }

    fun <T : ModuleItems> getItemById(id: Int): T {
        // Returns the first item with this id, cast unchecked to T, and throws
        // IndexOutOfBoundsException when no item matches.
        return mList.filter { it.id == id }[0] as T
    }

    /**
     * position must be in 0 until size; removing row 4 of a 5-row list leaves size 4, so row 3 is
     * refreshed.
     */
    fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
        // The row above a removed last row is last now, and drops its separator.
        if (position > 0 && position == mList.size) notifyItemChanged(position - 1)
    }
}
