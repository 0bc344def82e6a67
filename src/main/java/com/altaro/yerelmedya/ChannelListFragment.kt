/*
 * Shows the channel list as a three-column grid of covers and puts interstitial ads in front of
 * channel playback. When a list response arrives, fetchedModuleItemList fills the view model's
 * list once and stores the ad settings. setFetchedDataToRecyclerView then attaches the adapter
 * and, if ads are enabled, loads a top banner and the first interstitial. A click counter in the
 * view model is advanced by cover taps and by the player's channel-changed broadcasts, and it
 * decides when the loaded interstitial is shown. The dismissal callback reopens the saved channel
 * only when the ad came from a grid tap, then drops the ad and requests a new one.
 */
package com.altaro.yerelmedya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.altaro.yerelmedya.base.BaseListAdapter
import com.altaro.yerelmedya.base.BaseViewHolder
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ChannelListResponse
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ModuleItemsForChannel
import com.altaro.yerelmedya.databinding.ItemRowGridBinding
import com.altaro.yerelmedya.ui.channels.ChannelsViewModel
import com.altaro.yerelmedya.ui.generic_ui.list.GenericListFragmentBase
import com.altaro.yerelmedya.utils.debug
import com.altaro.yerelmedya.utils.openVideoPlayer
import com.altaro.yerelmedya.utils.toPx
import org.kodein.di.generic.instance

class ChannelListFragment :GenericListFragmentBase<ChannelListResponse>() {
    /**
     * One request object, built on first use, serves the banner and every interstitial load.
     */
    private val adRequest: AdRequest by lazy {
        AdRequest.Builder().build()
    }
    /**
     * Holds at most one loaded interstitial. It is null while none is ready, which makes both show
     * checks fall through.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Kept so onDestroy can unregister the same receiver that onCreate registered.
     */
    private var channelChangedReceiver: BroadcastReceiver? = null
    /**
     * Resolved through the injected factory. The counter, the saved channel ID, the ad settings
     * and the item list live in this view model, not in the fragment.
     */
    private val vm: ChannelsViewModel by lazy {
        val factory: ChannelsViewModel.ChannelsViewModelFactory by instance()
        ViewModelProvider(this, factory)[ChannelsViewModel::class.java]
    }
    /**
     * Built over vm.mList itself, so the items added to that list in fetchedModuleItemList are
     * what the grid shows.
     */
    private val mAdapter: Adapter by lazy {
        Adapter(mActivity,vm.mList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Channel changes inside the video player also count towards the interstitial frequency
        val localBroadcastManager = LocalBroadcastManager.getInstance(mActivity)
        localBroadcastManager.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, intent: Intent?) {
                // A missing extra gives 0, and a null intent gives null; both end up saved as
                // channel 0 below.
                val playedChannelID = intent?.getIntExtra("playingID",0)
                vm.interstitialAdCounter += 1
                // The counter is shared with grid taps. With interstitialFreq 3, two taps followed
                // by one channel change in the player reach 3, so the ad shows here.
                if (vm.interstitialAdCounter % vm.adSupport.interstitialFreq == 0) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show(mActivity)
                        // False because the player is already showing the new channel, so the
                        // dismissal callback skips opening it again.
                        vm.triggerChannelClickEnabled = false
                        // Save last Channel ID BEFORE showing Ad
                        vm.clickedChannelIDBeforeAds = playedChannelID ?: 0
                    }
                }
            }
        }.also { channelChangedReceiver = it }, IntentFilter("videoPlayerChannelChanged"))

    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate, so broadcasts stop reaching a destroyed
        // fragment.
        channelChangedReceiver?.let { LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(it) }
        super.onDestroy()
    }

    /**
     * An inner class, so its click handling can read the fragment's view model, interstitial and
     * activity directly.
     */
    inner class Adapter(mContext: Context, val list:MutableList<ModuleItemsForChannel>) :BaseListAdapter(mContext,list){

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ItemRowGridBinding.inflate(inflater,parent,false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            viewHolder.bindItem(position)
        }



        /**
         * Opens the player for each list entry whose non-null id equals id; if nothing matches,
         * nothing opens. Called from the interstitial dismissal callback with the channel ID saved
         * before the ad.
         */
        fun triggerWithChannelID(id:Int){
            list.forEach {
                if (it.id != null && it.id == id) {
                    openVideoPlayer(mActivityContext,
                        it.name,
                        it.media?.get(0),
                        it.baseURL,
                        mainActivityViewModel.getChannelListAsJson(),
                        it.id ?: -1
                    )
                }
            }
        }

        private inner class ViewHolder(view:ItemRowGridBinding): BaseViewHolder(view.root){
                private val imageCover = view.itemRowGridIv
                private val title = view.itemRowGridName
            override fun bindItem(pos: Int) {
                val channel = list[pos]
                val imageUri = channel.image
                imageUri?.let {
                    setImage(it,500,500,imageCover)
                }
                title.text = channel.name
                // Taps only advance the counter while ads are enabled.
                imageCover.setOnClickListener {
                    if (vm.adSupport.enabled) {
                        vm.interstitialAdCounter += 1
                    }
                    // With interstitialFreq 4 and a loaded ad, taps 1 to 3 open the player
                    // directly, and tap 4 shows the ad instead of playing.
                    if (vm.interstitialAdCounter % vm.adSupport.interstitialFreq == 0 && vm.adSupport.enabled && mInterstitialAd != null) {
                        mInterstitialAd?.show(mActivity)
                        // True so that dismissing the ad opens the channel this tap asked for.
                        vm.triggerChannelClickEnabled = true
                        // Save last Channel ID BEFORE showing Ad
                        vm.clickedChannelIDBeforeAds = channel.id ?: 0
                    } else {
                        // Reached when ads are off, when the count is not a multiple of the
                        // frequency, or when no interstitial is loaded. In that last case the tap
                        // was still counted, so with frequency 4 the next chance is the eighth
                        // tap.
                        openVideoPlayer(mActivityContext,
                                channel.name,
                                channel.media?.get(0),
                                channel.baseURL,
                                mainActivityViewModel.getChannelListAsJson(),
                                channel.id ?: -1
                        )
                    }
                }

            }

        }

    }

    override fun fetchedModuleItemList(response: ChannelListResponse) {
        response.data?.getList()?.let {
            // Fills the list only while it is empty, so a repeated response does not duplicate
            // channels in the view model.
            if (vm.mList.size == 0) vm.mList.addAll(it)
            // Without ad settings in the response, vm.adSupport keeps its previous value.
            response.data?.adSupport?.let {
                vm.adSupport = it
                // Persists the enabled flag under the key "adEnabled" in shared preferences.
                mActivity.localDataManager.setSharedPreferenceAsBoolean("adEnabled", vm.adSupport.enabled)
            }
            setFetchedDataToRecyclerView(mAdapter)
        }
    }

    override fun <T : BaseListAdapter> setFetchedDataToRecyclerView(adapter: T) {
        val recycler = recyclerView
        // Three columns, scrolling vertically.
        val lManager = GridLayoutManager(mActivity,3,RecyclerView.VERTICAL,false)
        recycler.layoutManager = lManager
        recycler.itemAnimator = DefaultItemAnimator()
        recycler.setHasFixedSize(true)
        recycler.adapter = adapter
        if (vm.adSupport.enabled) {
            // If either ad unit ID is missing, neither the banner nor the interstitial is loaded.
            if (vm.adSupport.interstitialAdUnitID.isNullOrEmpty() || vm.adSupport.channelListTopBannerAdUnitID.isNullOrEmpty()) return
            // The flag lives in the view model, so MobileAds.initialize runs at most once per view
            // model.
            if (!vm.adsInitialize) {
                MobileAds.initialize(mActivity){debug("initialize")}
                vm.adsInitialize = true
            }
            val adContainerView = binding.root.findViewById<RelativeLayout>(R.id.adViewContainer)
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.apply {
                // 16 is converted with toPx for the top and bottom margins around the banner.
                topMargin = 16.toPx(mActivity)
                bottomMargin = 16.toPx(mActivity)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            // Kept hidden until a banner actually loads, so a failed load leaves no empty space
            // above the grid.
            adContainerView.visibility = View.GONE
            adContainerView.layoutParams = layoutParams
            val adView = AdView(mActivity)
            adView.adUnitId = vm.adSupport.channelListTopBannerAdUnitID.toString()
            adView.setAdSize(AdSize.BANNER)
            adContainerView.addView(adView)
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    debug("onAdLoaded Banner Ad")
                    adContainerView.visibility = View.VISIBLE
                }
            }
            // Preloads the first interstitial, so one may be ready by the time the counter reaches
            // the frequency.
            loadInterstitialAd()
        }

    }

    /**
     * Requests one interstitial. On success it stores the ad and wires the callbacks that open the
     * saved channel and chain the next load. On failure it leaves mInterstitialAd null, and
     * nothing here retries, so clicks go straight to the player until another load succeeds.
     */
    fun loadInterstitialAd() {
        InterstitialAd.load(
            mActivity,
            vm.adSupport.interstitialAdUnitID.toString(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(//Called when Ad is loaded
                    interstitialAd: InterstitialAd
                ) {
                    // Stored so the tap handler and the broadcast receiver can see that an ad is
                    // ready.
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                // Called when a click is recorded for an ad.
                                debug("Ad was clicked.")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                if (vm.triggerChannelClickEnabled) {
                                    mAdapter.triggerWithChannelID(
                                        vm.clickedChannelIDBeforeAds
                                    )
                                }
                                // Cleared before reloading, so no tap or broadcast can show the
                                // same ad again while the next one is loading.
                                mInterstitialAd = null
                                loadInterstitialAd()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when ad fails to show.
                                debug("Ad failed to show fullscreen content.:$adError")
                                // As on dismissal: the clicked channel opens and a fresh ad is requested.
                                onAdDismissedFullScreenContent()
                            }

                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                debug("Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                debug("Ad showed fullscreen content." + vm.interstitialAdCounter)
                            }
                        }
                    debug("onAdLoaded Interstitial Ad")
                }

                override fun onAdFailedToLoad(//Called when Ad is failed to load
                    adError: LoadAdError
                ) {
                    debug(adError.toString())
                    // With no ad held, the show checks fail and playback opens directly.
                    mInterstitialAd = null
                }
            }
        )
    }

}
