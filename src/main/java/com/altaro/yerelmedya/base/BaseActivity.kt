/*
 * Base for the app's activities. In onCreate it builds the view binding from getLayoutId, sets it
 * as content, then hands the "bundle" extra to the getBundle hook. openActivity is the sending
 * side: it packs its bundle under that same "bundle" key and adds an "appLink" int. Services come
 * lazily from the application's container. Images are loaded through Glide, with a logo drawable
 * for errors and, if wanted, as placeholder.
 */
package com.altaro.yerelmedya.base

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.YerelMedyaApplication
import com.altaro.yerelmedya.data.network.response.base.Image
import com.altaro.yerelmedya.ui.webview.WebViewActivity
import com.altaro.yerelmedya.utils.LocalDataManager
import com.altaro.yerelmedya.utils.PostParams
import com.altaro.yerelmedya.utils.getImageWithSize
import com.altaro.yerelmedya.utils.hide
import com.altaro.yerelmedya.utils.show
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein

abstract class BaseActivity : AppCompatActivity(),KodeinAware {
    /**
     * Set only in onCreate; reading binding before then throws, since the property is lateinit.
     */
    private lateinit var _binding :ViewBinding
    /**
     * Called once per onCreate, and its result becomes the content view.
     */
    abstract fun getLayoutId() :ViewBinding

    override val kodein: Kodein by kodein()
    open val binding :ViewBinding
        get() = _binding

    private val imageLoader :RequestManager by lazy { Glide.with(this) }

    /**
     * Each of these casts the application to YerelMedyaApplication on first access, so they can be
     * used only once the activity is attached.
     */
    val postParams :PostParams by lazy{(this.application as YerelMedyaApplication).appContainer.providePostParams()}
    val localDataManager :LocalDataManager by lazy{(this.application as YerelMedyaApplication).appContainer.provideLocalDataManager()}
    val GSON :Gson by lazy{(this.application as YerelMedyaApplication).appContainer.provideGSON()}
    val localBroadcastManager :LocalBroadcastManager by lazy{ LocalBroadcastManager.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getLayoutId()
        setContentView(binding.root)
        // An empty Bundle stands in when no extra was sent, so getBundle always receives a
        // non-null value.
        getBundle(intent.getBundleExtra("bundle") ?:Bundle())
    }

    fun setDefaultRouterParams(serviceUrl: String, pageTitle: String,removeToolbar:Boolean=false): Bundle {
        return Bundle().apply {
            putString("serviceUrl", serviceUrl)
            putString("pageTitle", pageTitle)
            putBoolean("removeToolbar",removeToolbar)
        }
    }

    fun openWebView(url :String,title :String=""){
        // The target activity gets "openURL" and "title" inside the "bundle" extra, plus "appLink"
        // set to 0 by openActivity.
        openActivity(WebViewActivity::class.java, bundleOf("openURL" to url,"title" to title))
    }

    /**
     * Takes an Intent (its extras) or a Bundle (its own keys). Any other value, or null, gives an
     * empty JSONObject.
     */
    fun convertIntentToJsonObject(intent: Any?):JSONObject{
        val jsonObject = JSONObject()
        if(intent is Intent) {
            intent?.extras?.keySet()?.let { keys ->
                for (key in keys) {
                    jsonObject.put(key, intent?.extras?.get(key))
                }
            }
        }
        if(intent is Bundle) {
            intent?.keySet()?.let { keys ->
                for (key in keys) {
                    jsonObject.put(key,intent?.get(key))
                }
            }
        }
        return jsonObject
    }

    /**
     * The given bundle is changed in place, since "appLink" is put into the caller's object. With
     * no bundle, appLink is not sent at all.
     */
    fun <T :BaseActivity> openActivity(classActivity: Class<T>,
                                                 bundle: Bundle?=null,
                                                 flags: MutableList<Int>?=null,
                                                 addFlags: MutableList<Int>?=null,
                                                 appLink: Int = 0,
                                                 requestCode: Int = 0){
        val intent = Intent(this,classActivity)
        bundle?.let {
            it.putInt("appLink", appLink)
            intent.putExtra("bundle", it)
        }
        // Each item replaces the flags, so flags of [A, B] leaves only B set. addFlags combines
        // each item into the existing flags.
        flags?.forEach { f -> intent.flags = f }
        addFlags?.forEach { flag -> intent.addFlags(flag) }

        this.startActivity(intent)
    }

    /**
     * Hook with no default action; subclasses override it to read the extras passed by
     * openActivity.
     */
    protected open fun getBundle(bundle: Bundle) = Unit

    /**
     * Does nothing when the layout has no view with this id.
     */
    fun showLoadingProgress() =
        binding.root.findViewById<ProgressBar>(R.id.ac_main_progress_bar)?.show()

    fun hideLoadingProgress() =
        binding.root.findViewById<ProgressBar>(R.id.ac_main_progress_bar)?.hide()

    fun setImage(
        image: Image?,
        width :Int,
        height :Int,
        iv :ImageView,
        removePlaceHolder :Boolean=false,
        centerInside :Boolean=false){

        // Loads only when both image and its prefix are non-null. Otherwise iv keeps whatever it
        // showed before.
        image?.let {
            it.prefix?.let { prefix ->
                imageLoader
                    .load(it.getImageWithSize(width,height))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(getRequestOptions(removePlaceHolder,centerInside))
                    .into(iv)
            }
        }

    }

    /**
     * The logo is always the error image. centerInside picks the scaling mode, and the logo also
     * serves as placeholder unless removePlaceHolder is true.
     */
    private fun getRequestOptions(removePlaceHolder :Boolean,centerInside: Boolean):BaseRequestOptions<*>{
        val ro = RequestOptions()
            .error(R.drawable.logo_white)
        if(centerInside){
            ro.centerInside()
        }else{
            ro.centerCrop()
        }

        if(!removePlaceHolder){
            ro.placeholder(R.drawable.logo_white)
        }
        return ro
    }

    protected fun prepareRouterBundle(route: String, pageTitle: String, removeToolbar:Boolean): Bundle {
        val bundle = setDefaultRouterParams(route, pageTitle,removeToolbar)

        // Marks the bundle as coming from navigation, on top of the three default router keys.
        bundle.putString("from","navigation")

        return bundle
    }
}
