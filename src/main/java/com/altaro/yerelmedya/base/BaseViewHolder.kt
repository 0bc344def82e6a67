/*
 * Row holder base whose subclasses fill their views for a given position.
 */
package com.altaro.yerelmedya.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindItem(pos: Int)

}
