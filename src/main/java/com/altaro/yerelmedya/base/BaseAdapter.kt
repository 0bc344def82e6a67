/*
 * Provides the shared base for the app's RecyclerView adapters: each adapter treats its context as
 * the host BaseActivity and builds a Glide request manager and a layout inflater from it. setImage
 * sends images through the file-level prepareImage helper, which loads a sized URL with a logo
 * placeholder and a chosen scale mode.
 */
package com.altaro.yerelmedya.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.data.network.response.base.Image
import com.altaro.yerelmedya.utils.getImageWithSize

// Module view types (BaseCategoryAdapter.getItemViewType) and module display types
const val imageSliderType = 1
/**
 * getItemViewType returns this for every module whose type is not "imageSlider", including modules
 * with a null type.
 */
const val itemSliderType = 2
/**
 * Compared against a module's displayType rather than a view type, so sharing values with the
 * view-type constants does not clash.
 */
const val horizontalModule = 1
const val verticalModule = 2

/**
 * Adapters are made with their host BaseActivity as the context.
 */
abstract class BaseAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BaseAdapterActions {

    /**
     * The cast throws ClassCastException if the context is not a BaseActivity.
     */
    override val mActivityContext: BaseActivity = context as BaseActivity
    override val imageLoader: RequestManager = Glide.with(context)
    override val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun setImage(image: Image?, width: Int, height: Int, iv: ImageView, scaleType: Int) =
        prepareImage(image, width, height, iv, imageLoader, scaleType)
}

/**
 * scaleType 0 crops, 1 fits and 2 centers inside; any other value keeps only the placeholder and
 * error drawables with no scale transformation.
 */
private fun getRequestOptions(scaleType: Int): BaseRequestOptions<*> {
    return with(RequestOptions()) {
        placeholder(R.drawable.logo_white)
        error(R.drawable.logo_white)
        when (scaleType) {
            0 -> this.centerCrop()
            1 -> this.fitCenter()
            2 -> this.centerInside()
        }
        this
    }
}

internal fun prepareImage(
        image: Image?,
        width: Int,
        height: Int,
        iv: ImageView,
        imageLoader: RequestManager,
        scaleType: Int
) {
    // The URL comes from the getImageWithSize extension on the nullable Image.
    imageLoader
            .load(image.getImageWithSize(width, height))
            .apply(getRequestOptions(scaleType))
            .into(iv)
}
