/*
 * Carries navigation requests from callers to whatever observes this view model: each method
 * writes one value into its matching event field, and the observer does the fragment work. It also
 * keeps the raw channel list JSON and turns it into a ChannelListResponse on demand.
 * setChannelListResponseAsJson has to run before rootFragmentList is used, because that call is
 * what fills the list.
 */
package com.altaro.yerelmedya

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.base.BaseViewModel
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ChannelListResponse
import com.altaro.yerelmedya.ui.webview.WebViewFragment
import com.altaro.yerelmedya.utils.SingleLiveEvent
import com.altaro.yerelmedya.utils.createFragment
import com.altaro.yerelmedya.utils.yerelMedyaLink

class MainViewModel(private val gson :Gson) : BaseViewModel() {

    class MainViewModelFactory(private val gson :Gson):ViewModelProvider.NewInstanceFactory(){
        /**
         * Returns a MainViewModel with the given Gson for any modelClass, cast to T without a
         * check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(gson) as T
    }

    // Each request is handed over once: a recreated activity does not get the last one again.
    var fragmentChangedOnUI :MutableLiveData<HashMap<String,Any>> = SingleLiveEvent()
    var fragmentClearOnStack :MutableLiveData<String> = SingleLiveEvent()
    var fragmentReset :MutableLiveData<Boolean> = SingleLiveEvent()
    var fragmentSwitch :MutableLiveData<Int> = SingleLiveEvent()
    var fragmentCanBack :MutableLiveData<Boolean> = SingleLiveEvent()
    /**
     * getChannelResponse parses this text again on every call.
     */
    private var channelListResponseAsJson :String = ""

    /**
     * Holds factories, not fragments, so each call builds a new fragment: index 0 is the channel
     * list, 1 the about page and 2 the contact page.
     */
    val rootFragmentList :ArrayList<() -> Fragment> = ArrayList()

    private fun createBundle(serviceUrl: String, pageTitle: String, isExternalLink: Boolean): Bundle {
        return Bundle().apply {
            putString("serviceUrl", serviceUrl)
            putString("pageTitle", pageTitle)
            putBoolean("isExternalLink", isExternalLink)
            putString("from", "navigation")
        }
    }

    fun clearFragmentGroup(clearFragmentName:String){
        fragmentClearOnStack.value = clearFragmentName
    }

    fun resetFragment(isReset :Boolean){
        fragmentReset.value = isReset
    }

    fun switchFragmentTab(index :Int){
        fragmentSwitch.value = index
    }

    fun canGoBack(){
        fragmentCanBack.value = true
    }

    /**
     * Observers of fragmentChangedOnUI must read the keys "addedGroupName" and "fragment" from
     * this map. The group name defaults to an empty string.
     */
    fun <T : BaseFragment>changeFragmentOnUI(fragment :T,addGroupName:String=""){
        var areAdded = HashMap<String,Any>()
        areAdded["addedGroupName"] = addGroupName
        areAdded["fragment"] = fragment
        fragmentChangedOnUI.value = areAdded
    }

    /**
     * Only the first call fills rootFragmentList. A second call replaces the JSON but leaves the
     * list at 3 entries.
     */
    fun setChannelListResponseAsJson(par:String){
        this.channelListResponseAsJson = par

        if(rootFragmentList.size==0) {
            rootFragmentList.add {
                createFragment(Bundle().apply {
                    // Runs when the factory is called, not here, so the channel fragment gets
                    // whatever JSON was stored last.
                    putParcelable("listResponse", getChannelResponse())
                }, ChannelListFragment())
            }
            rootFragmentList.add {
                createFragment(Bundle().apply {
                    putString("fullDeepLinkURL", yerelMedyaLink + "/sayfalar/hakkimizda?client=app")
                }, WebViewFragment())
            }
            rootFragmentList.add {
                createFragment(Bundle().apply {
                    putString("fullDeepLinkURL", yerelMedyaLink + "/iletisim?client=app")
                }, WebViewFragment())
            }
        }


    }

    fun getChannelListAsJson():String{
        return channelListResponseAsJson
    }

    fun getChannelResponse():ChannelListResponse{
        return gson.fromJson(getChannelListAsJson(),ChannelListResponse::class.java)
    }
}
