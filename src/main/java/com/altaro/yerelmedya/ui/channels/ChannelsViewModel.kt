/*
 * Holds state for the channel screen as public mutable fields: the loaded channel items, ad
 * settings, an ad counter and a click gate. The class has no methods that act on these fields, so
 * callers read and write them directly. Its nested factory passes the repository, post parameters
 * and Gson to each new instance.
 */
package com.altaro.yerelmedya.ui.channels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.altaro.yerelmedya.base.BaseRepository
import com.altaro.yerelmedya.base.BaseViewModel
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ModuleItemsForChannel
import com.altaro.yerelmedya.data.network.response.modules.generic.list.AdSupport
import com.altaro.yerelmedya.utils.PostParams

class ChannelsViewModel(
    private val repository: BaseRepository,
    private val postParams: PostParams,
    private val gson: Gson
) : BaseViewModel() {

    var clickedChannelIDBeforeAds = 0

    /**
     * Nothing in this class adds to or clears the list; callers fill it.
     */
    val mList = ArrayList<ModuleItemsForChannel>()

    var adsInitialize = false
    var adSupport = AdSupport(false, 5, null, null)

    var interstitialAdCounter = 0

    var triggerChannelClickEnabled = true

    @Suppress("UNCHECKED_CAST")
    class ChannelsViewModelFactory(
        private val repository: BaseRepository,
        private val postParams: PostParams,
        private val gson: Gson
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Creates a new instance of the given `Class`.
         * <p>
         *
         * @param modelClass a `Class` whose instance is requested
         * @return a newly created ViewModel
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so every request returns a ChannelsViewModel, and the
            // unchecked cast is never checked inside this method.
            return ChannelsViewModel(repository, postParams, gson) as T
        }

    }
}
