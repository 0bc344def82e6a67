/*
 * Shows a list of modules, each row holding a title, an optional clickable header arrow, a
 * separator and a nested RecyclerView of that module's items. onBindViewHolder passes item-slider
 * rows to ModuleViewHolder.bindItem, which calls setModuleItems to put a new ModuleItemAdapter on
 * the nested list, laid out horizontally or vertically from the module's displayType. The inner
 * classes read the outer list, mContext and mActivityContext. The displayType handed to
 * ModuleItemAdapter picks both the item layout and the view IDs its holder looks up, so the two
 * must stay in step.
 */
package com.altaro.yerelmedya.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ModuleItemsForChannel
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ModulesForChannel
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.data.network.response.modules.generic.category.Modules
import com.altaro.yerelmedya.utils.hide
import com.altaro.yerelmedya.utils.show
import com.altaro.yerelmedya.utils.toColor
import com.altaro.yerelmedya.utils.toPx

open class BaseCategoryAdapter<T : ModuleItems> : BaseAdapter {
    private val mContext: Context
    /**
     * Adapter positions index straight into this list, so getItemCount and both bind paths rely on
     * it holding the same modules.
     */
    private val list: List<Modules<T>>

    constructor(mContext: Context, list: List<Modules<T>>) : super(mContext) {
        this.mContext = mContext
        this.list = list
    }

    /*
     * recyclerview extends implem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_row_module_container, parent, false)

        return ModuleViewHolder(view)
    }

    /**
     * Example: type "imageSlider" gives 1, "banner" gives 2, and a null type falls through to the
     * final return and also gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val modules = list[position]
        modules.type?.let {
            return if (it == "imageSlider") {
                imageSliderType
            } else {
                itemSliderType
            }
        }

        return itemSliderType
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only rows whose view type is itemSliderType are bound; other rows keep the inflated
     * container as is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == itemSliderType) {
            // The star-projected cast is needed because the holder arrives as a plain
            // RecyclerView.ViewHolder.
            holder as BaseCategoryAdapter<*>.ModuleViewHolder
            holder.bindItem(position)
        }
    }
    /*
     * end
     */

    /*
     * moduleItems start
     */

    open fun setModuleItems(recyclerView: RecyclerView, listOfModule: List<T>, moduleItem: Modules<T>, displayType: Int, itemType: String) {
        // The horizontal adapter is built first and replaced below when the module is vertical.
        var moduleItemAdapter: ModuleItemAdapter = ModuleItemAdapter(R.layout.item_row_horizontal, mContext, listOfModule, moduleItem, displayType)

        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.clipToPadding = false // display last child fully from right side.
        // The right padding is 16 converted to pixels with the activity context.
        recyclerView.setPadding(0,0, 16.toPx(mActivityContext), 0)

        // The nested RecyclerView is reused across module rows, so the vertical branch resets the
        // padding and layout manager that an earlier horizontal bind may have set.
        if (displayType == verticalModule) {
            moduleItemAdapter = ModuleItemAdapter(R.layout.item_row_vertical, mContext, listOfModule, moduleItem, displayType)
            recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            recyclerView.setPadding(0,0,0,0)
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // A new adapter is attached on every bind, so the module's item views are rebuilt each
        // time the row is rebound.
        recyclerView.adapter = moduleItemAdapter
    }

    open inner class ModuleItemAdapter : BaseAdapter {
        private val itemLayoutId: Int
        /**
         * Declared as List<ModuleItems> so it can take the List<T> passed in, which works because
         * List is covariant.
         */
        private val itemLists: List<ModuleItems>
        private val itemModule: Modules<T>
        private val displayType: Int

        constructor(itemLayoutId: Int, context: Context, itemLists: List<ModuleItems>, itemModule: Modules<T>, displayType: Int) : super(context) {
            this.itemLayoutId = itemLayoutId
            this.itemLists = itemLists
            this.itemModule = itemModule
            this.displayType = displayType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(itemLayoutId, parent, false)
            return ModuleItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return itemLists.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as BaseCategoryAdapter<*>.ModuleItemAdapter.ModuleItemViewHolder
            holder.bindItem(position)
        }

        open inner class ModuleItemViewHolder(view: View) : BaseViewHolder(view) {
            val view : View = view
            /**
             * A horizontalModule holder reads the row_horizontal IDs and any other value reads the
             * row_vertical IDs, matching the layout setModuleItems chose. An ID missing from that
             * layout fails when the holder is created.
             */
            open var tvName: TextView = if (displayType == horizontalModule) view.findViewById(R.id.row_horizontal_item_tv_name) else view.findViewById(R.id.row_vertical_item_tv_name)
            open var tvNameSpot: TextView = if (displayType == horizontalModule) view.findViewById(R.id.row_horizontal_item_tv_name_spot) else view.findViewById(R.id.row_vertical_item_tv_name_spot)
            open var ivCover: ImageView = if (displayType == horizontalModule) view.findViewById(R.id.row_horizontal_item_iv_cover) else view.findViewById(R.id.row_vertical_item_iv_cover)
            /**
             * Nullable because only some item layouts contain these views.
             */
            open var ivCoverMultiple: RelativeLayout? = view.findViewById(R.id.row_horizontal_item_iv_multiple_cover)
            open val seperator: RelativeLayout? = view.findViewById(R.id.row_vertical_module_item_seperator)

            override fun bindItem(pos: Int) {
                val items = itemLists[pos]

                // The listener is set again on each bind so it captures the item now at this
                // position.
                view.setOnClickListener {
                    // Only items that are ModuleItemsForChannel with appClass "Channels" go to
                    // clickToChannel. Others pass serviceURL and name as strings to the activity,
                    // and a null value becomes the text "null".
                    if(items is ModuleItemsForChannel && items.appClass == "Channels") {
                        clickToChannel(items, itemModule as ModulesForChannel<T>, pos)
                    } else {
                        mActivityContext.setDefaultRouterParams(
                            items.serviceURL.toString(),
                            items.name.toString()
                        )
                    }
                }

                // Example: with 3 items, position 2 hides the separator and positions 0 and 1 show
                // it. When the layout has no separator, the safe call in the else branch does
                // nothing.
                if (itemLists.isNotEmpty() && pos == itemLists.size - 1 && seperator != null) {
                    seperator?.hide()
                } else {
                    seperator?.show()
                }

                tvName.text = items.name
                // The line settings are posted so they apply after the TextView is attached and
                // laid out.
                tvName.post {
                    tvName.setLines(2)
                    tvName.maxLines = 2
                }

                // The background is cleared for other items because a recycled holder may still
                // carry the channel color.
                if(items is ModuleItemsForChannel && items.appClass == "Channels") {
                    ivCover.setBackgroundColor(R.color.color_channel_image_bg.toColor(mActivityContext))
                } else {
                    ivCover.background = null
                }

                // 180 by 180 is the size passed on to getImageWithSize.
                setImage(items.image, 180, 180, ivCover)
            }

            private fun clickToChannel(item: ModuleItemsForChannel, itemModule: ModulesForChannel<T>, pos: Int) {
                item.itemType?.toInt()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    open inner class ModuleViewHolder(view: View) : BaseViewHolder(view) {
        private val moduleTitleName: TextView
        private val moduleRecyclerView: RecyclerView
        private val moduleSeperator: FrameLayout
        val moduleTitleClickableContainer : RelativeLayout

        val moduleTitleClickableContainerArrow : ImageView

        @SuppressLint("SetTextI18n")
        override fun bindItem(pos: Int) {
            val modules = list[pos]

            // Example: with 4 modules, only position 3 hides the bottom separator.
            if (list.isNotEmpty() && pos == list.size - 1) {
                moduleSeperator.hide()
            } else {
                moduleSeperator.show()
            }

            moduleTitleName.text = modules.name

            // The arrow shows only for modules whose header is marked clickable. The click builds
            // a Bundle keyed "serviceUrl" and "pageTitle".
            if(modules.isClickableModuleHeader) {
                moduleTitleClickableContainer.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("serviceUrl", modules.serviceURL)
                    bundle.putString("pageTitle", modules.name)
                }
                moduleTitleClickableContainerArrow.show()
            } else {
                moduleTitleClickableContainerArrow.hide()
            }

            // A module with items gets a wrap-content list. An empty module gets a fixed 100-unit
            // height, converted with toPx, and no adapter.
            if (modules.list.size > 0) {
                // Only a displayType equal to verticalModule (2) gives a vertical list; null, 1 or
                // any other value gives horizontal.
                val displayType: Int = if (modules.displayType != null && (modules.displayType == verticalModule)) {
                    verticalModule
                } else horizontalModule

                // The height is reset because a recycled holder may keep the fixed height from an
                // empty module.
                this.moduleRecyclerView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                setModuleItems(moduleRecyclerView, modules.list, modules, displayType, modules.type.toString())
            } else {
                this.moduleRecyclerView.layoutParams.height = 100.toPx(mContext)
                this.moduleRecyclerView.adapter = null
            }
        }

        /**
         * The view fields are assigned here when the holder is constructed, so they are set before
         * any bindItem call.
         */
        init {
            moduleTitleClickableContainer = view.findViewById(R.id.row_module_title_clickable_container)
            moduleTitleClickableContainerArrow = view.findViewById(R.id.row_module_iv_arrow)

            moduleTitleName = view.findViewById(R.id.row_module_tv_title_name)
            moduleRecyclerView = view.findViewById(R.id.row_module_recyclerview)
            moduleSeperator = view.findViewById(R.id.row_module_seperator)
        }
    }

    /*
     * end
     */
}
