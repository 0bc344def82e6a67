/*
 * Plays one stream in an ExoPlayer view and lets the user switch to sibling channels through a
 * horizontal carousel and next/previous buttons. getBundle copies the launch extras into the view
 * model and builds a MediaItem. It then fills the shared channel list, marks the playing row, and
 * hands a connectivity-checking ForwardingPlayer to the view and the media session before starting
 * playback. Carousel taps and the track buttons both end in onItemClick, which swaps the media
 * item and plays it again. PlayerListener drives the buffering and controller UI and sends errors
 * to a bounded retry. onDestroy detaches the session before the session and player are released.
 */
package com.altaro.yerelmedya.ui.videoplayer

import android.app.PendingIntent
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.base.BaseActivity
import com.altaro.yerelmedya.base.BaseListAdapter
import com.altaro.yerelmedya.base.BaseViewHolder
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ModuleItemsForChannel
import com.altaro.yerelmedya.databinding.ActivityVideoPlayerBinding
import com.altaro.yerelmedya.databinding.ItemRowHorizontalBinding
import com.altaro.yerelmedya.utils.changeNavigationBarColor
import com.altaro.yerelmedya.utils.debug
import com.altaro.yerelmedya.utils.hide
import com.altaro.yerelmedya.utils.isInternetAvaibable
import com.altaro.yerelmedya.utils.makeShareBundle
import com.altaro.yerelmedya.utils.makeStatusBarTransparent
import com.altaro.yerelmedya.utils.openSystemShare
import com.altaro.yerelmedya.utils.sendReceiver
import com.altaro.yerelmedya.utils.setFullScreen
import com.altaro.yerelmedya.utils.show
import com.altaro.yerelmedya.utils.showNoInternetDialog
import com.altaro.yerelmedya.utils.toColor
import org.kodein.di.generic.instance

/**
 * The activity is its own CarouselListener, so taps in CarouselAdapter call back into onItemClick
 * here.
 */
class VideoPlayerActivity : BaseActivity(), BaseListAdapter.CarouselListener {

    /**
     * The factory comes from Kodein, and ViewModelProvider scopes the model to this activity.
     * State such as channelList, retryCount and isFullScreen therefore lives outside the
     * activity's own fields.
     */
    private val viewModel: VideoPlayerViewModel by lazy {
        val factory: VideoPlayerViewModel.VideoPlayerViewModelFactory by instance()
        ViewModelProvider(this, factory)[VideoPlayerViewModel::class.java]
    }
    /**
     * The adapter is given the same channelList object, so items that getBundle adds later appear
     * in the carousel. It is lazy, so the first access must come after the view model exists.
     */
    private val mAdapter: CarouselAdapter by lazy { CarouselAdapter(this, viewModel.channelList, this) }

     override fun getLayoutId(): ViewBinding {
        return ActivityVideoPlayerBinding.inflate(layoutInflater)
    }

     override val binding: ActivityVideoPlayerBinding
        get() = super.binding as ActivityVideoPlayerBinding

    /**
     * Every setup step runs inside one try. An exception is only logged through debug, so a
     * failure partway through leaves the later steps, including starting playback, undone.
     */
    override fun getBundle(bundle: Bundle) {

        try {

            makeStatusBarTransparent(this, R.color.black, this)
            window.changeNavigationBarColor(Color.BLACK)

            // This must run first, because the title, share URL and mediaItem read below are set
            // only here.
            setViewModelData(bundle)
            setTitleSubtitleInfo()
            setCustomClickEvents()

            val manager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )

            val btnPlay = binding.acVideoPlayer.findViewById<ImageView>(R.id.exo_play)
            val progressBuffering = binding.acVideoPlayer.findViewById<ProgressBar>(R.id.exo_progress_buffering)
            val channelListRv: RecyclerView = binding.acVideoPlayer.findViewById(R.id.channelListRv)
            val btnNext = binding.acVideoPlayer.findViewById<ImageButton>(R.id.btn_carousel_next)
            val btnPrev = binding.acVideoPlayer.findViewById<ImageButton>(R.id.btn_carousel_prev)

            // With no media URL, neither the carousel nor the player is set up.
            if (viewModel.mediaURL.isNotEmpty()) {

                viewModel.getChannelResponse()?.let { response ->
                    response.data?.let { data ->
                        data.getList()?.let {
                            // The list is filled only while it is empty, so running getBundle
                            // again with the same view model does not append the channels a second
                            // time.
                            if (viewModel.channelList.size == 0) {
                                viewModel.channelList.addAll(it)
                            }

                            // Every id is compared, so if several rows match playingID the last
                            // one wins. If none match, playingIndex keeps its initial 0.
                            it.forEachIndexed { i, moduleItemsForChannel ->
                                if (moduleItemsForChannel.id == viewModel.playingID) {
                                    mAdapter.playingIndex = i
                                }
                            }

                            channelListRv.run {
                                setHasFixedSize(true)
                                clipToPadding = false
                                layoutManager = manager
                                itemAnimator = DefaultItemAnimator()
                                adapter = mAdapter
                            }

                            channelListRv.smoothScrollToPosition(mAdapter.playingIndex)

                            // Scrolls one past the last fully or partly visible row; for example,
                            // with rows 0–3 visible it scrolls to 4.
                            btnNext.setOnClickListener { v ->
                                channelListRv.smoothScrollToPosition(
                                    manager.findLastVisibleItemPosition() + 1
                                )
                            }
                            // Scrolls one before the first visible row, with 0 as the floor; for
                            // example, with rows 5–8 visible it scrolls to 4.
                            btnPrev.setOnClickListener { v ->
                                if (manager.findFirstVisibleItemPosition() > 0) {
                                    channelListRv.smoothScrollToPosition(
                                        manager.findFirstVisibleItemPosition() - 1
                                    )
                                } else {
                                    channelListRv.smoothScrollToPosition(0)
                                }
                            }

                        }
                    }
                }

                // Playback starts unconditionally below, so the play button shows the stop icon
                // from the outset.
                btnPlay.setImageResource(R.drawable.ic_player_stop_button)
                progressBuffering.hide()
                // Media session clients are offered only play, pause, play/pause and stop, so no
                // skip or seek actions are advertised.
                mMediaSessionConnector.setEnabledPlaybackActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_STOP
                )

                // The view and the session get the connectivity-gated wrapper, while audio
                // attributes go on the raw ExoPlayer. Passing true lets ExoPlayer manage audio
                // focus itself.
                player.also { forwardingPlayer ->
                    exoPlayerInstance.setAudioAttributes(viewModel.getAudioAttributes(), true)
                    // setViewModelData always assigns mediaItem, so the non-null assertion holds
                    // here.
                    forwardingPlayer.setMediaItem(viewModel.mediaItem!!)
                    forwardingPlayer.prepare()
                    binding.acVideoPlayer.player = forwardingPlayer
                    mMediaSessionConnector.setPlayer(forwardingPlayer)
                    // Media buttons and system controls reach only an active session.
                    mMediaSession.isActive = true
                    // play is called on the raw instance, so this first start skips the wrapper's
                    // connectivity check and the prepare/seek steps in playMedia.
                    exoPlayerInstance.play()
                }

            }

        } catch (e: Exception) {
            debug(e)
        }
    }

    /**
     * All of these buttons live inside the player view's controller layout, which is why they are
     * looked up through acVideoPlayer.
     */
    private fun setCustomClickEvents() {

        binding.acVideoPlayer.findViewById<ImageButton>(R.id.exo_fullscreen_icon).setOnClickListener {
            changeDisplay()
        }

        binding.acVideoPlayer.findViewById<ImageButton>(R.id.exo_btn_back).setOnClickListener {
            backButton()
        }

        // The button looks up the row whose id equals playingID and plays the row after it. For
        // example, if row 2 of 5 is playing, the carousel scrolls to row 3 and plays it. On the
        // last row, getOrNull returns null and nothing changes. The early return stops at the
        // first matching id.
        binding.acVideoPlayer.findViewById<ImageButton>(R.id.exo_next_track)?.setOnClickListener {
            if (viewModel.channelList.size > 0) {
                viewModel.channelList.forEachIndexed { index, moduleItemsForChannel ->
                    if (moduleItemsForChannel.id == viewModel.playingID) {
                        val nextIndex = index + 1
                        val nextItem = viewModel.channelList.getOrNull(nextIndex)
                        if (nextItem != null) {
                            binding
                                .acVideoPlayer
                                .findViewById<RecyclerView>(R.id.channelListRv)
                                .smoothScrollToPosition(nextIndex)

                            onItemClick(nextItem, nextIndex)
                        }
                        return@setOnClickListener
                    }
                }
            }
        }

        // This mirrors the next button with index − 1. On row 0, getOrNull(-1) is null, so nothing
        // happens.
        binding.acVideoPlayer.findViewById<ImageButton>(R.id.exo_prev_track)?.setOnClickListener {
            if (viewModel.channelList.size > 0) {
                viewModel.channelList.forEachIndexed { index, moduleItemsForChannel ->
                    if (moduleItemsForChannel.id == viewModel.playingID) {
                        val nextIndex = index - 1
                        val nextItem = viewModel.channelList.getOrNull(nextIndex)
                        if (nextItem != null) {
                            binding.acVideoPlayer.findViewById<RecyclerView>(R.id.channelListRv)
                                .smoothScrollToPosition(nextIndex)

                            onItemClick(nextItem, nextIndex)
                        }
                        return@setOnClickListener
                    }
                }
            }
        }

        // Visibility is decided once, here. The click handler reads shareURL at click time, so a
        // URL changed later by onItemClick is the one that gets shared.
        val btnShare = binding.acVideoPlayer.findViewById<ImageButton>(R.id.exo_btn_share)
        if (viewModel.shareURL.isNotEmpty()) {
            btnShare.setOnClickListener {
                openSystemShare(this, makeShareBundle(viewModel.shareURL))
            }
        } else {
            btnShare.hide()
        }

    }

    /**
     * An empty title leaves the previous text in place. Marking the view selected is what lets a
     * marquee-ellipsized TextView scroll.
     */
    private fun setTitleSubtitleInfo() {

        if (viewModel.title.isNotEmpty()) {
            val txtVidChannel = binding.acVideoPlayer.findViewById<TextView>(R.id.exo_txt_channel_name)
            txtVidChannel.text = viewModel.title
            txtVidChannel.isSelected = true
        }

    }

    /**
     * Missing extras fall back to -1 for the id and to empty strings elsewhere. A URL ending in
     * .m3u8 is tagged as HLS explicitly; anything else is left to the media source factory to
     * infer. For example, ".../live.m3u8?x=1" does not end in .m3u8 and takes the fromUri branch.
     */
    private fun setViewModelData(bundle: Bundle) {
        viewModel.playingID = bundle.getInt("playingID", -1)
        viewModel.title = bundle.getString("title", "")
        viewModel.channelListResponseAsJson = bundle.getString("channelListResponseAsJson", "")
        viewModel.mediaURL = bundle.getString("mediaUrl", "")
        viewModel.shareURL = bundle.getString("shareURL", "")

        viewModel.mediaItem = if (viewModel.mediaURL.endsWith(".m3u8")) {
            MediaItem.Builder()
                .setMimeType(MimeTypes.APPLICATION_M3U8).setUri(viewModel.mediaURL).build()
        } else {
            MediaItem.fromUri(viewModel.mediaURL)
        }

    }

    /**
     * Both buttons are collapsed by zeroing their layout size rather than by changing visibility.
     * The safe calls skip layouts that lack them.
     */
    private fun hideNextPrevTrack() {

        binding.acVideoPlayer.findViewById<ImageButton>(R.id.exo_next_track)?.apply {
            layoutParams.width = 0
            layoutParams.height = 0
        }

        binding.acVideoPlayer.findViewById<ImageButton>(R.id.exo_prev_track)?.apply {
            layoutParams.width = 0
            layoutParams.height = 0
        }

    }


    /**
     * Player controls and the media session go through this wrapper, so play, pause and seek first
     * check connectivity and show the no-internet dialog when offline. Pause still pauses then.
     */
    private val player: ForwardingPlayer by lazy {
        // Overriding here covers every caller that goes through the wrapper: the player view's
        // controls, the media session and this activity.
        object : ForwardingPlayer(exoPlayerInstance) {
            /**
             * When online, this calls playMedia instead of super.play, so playback goes through
             * the prepare-and-seek path.
             */
            override fun play() {
                if (isInternetAvaibable(this@VideoPlayerActivity)) {
                    playMedia()
                } else {
                    showNoInternetDialog(this@VideoPlayerActivity)
                }
            }

            /**
             * pauseMedia stops rather than pauses, which leaves the player in STATE_IDLE. The next
             * play then goes through prepare in playMedia.
             */
            override fun pause() {
                pauseMedia()
                if (isInternetAvaibable(this@VideoPlayerActivity).not()) {
                    showNoInternetDialog(this@VideoPlayerActivity)
                }
            }

            override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
                // Seek only while connected.
                if (isInternetAvaibable(this@VideoPlayerActivity).not()) {
                    showNoInternetDialog(this@VideoPlayerActivity)
                } else {
                    super.seekTo(mediaItemIndex, positionMs)
                }
            }
        }
    }

    /**
     * The session's launch intent reopens the app's launcher entry. FLAG_IMMUTABLE is used from
     * Android 12 on, where a mutability flag is required. The userAgent string also serves as the
     * session tag.
     */
    private val mMediaSession: MediaSessionCompat by lazy {

        val appContext = this
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val launchPendingIntent = if (launchIntent != null) {
            PendingIntent.getActivity(
                appContext,
                0,
                launchIntent,
                if (SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        } else {
            null
        }
        MediaSessionCompat(appContext, userAgent, null, launchPendingIntent)
    }
    /**
     * The connector maps session commands onto whichever player setPlayer attaches.
     */
    private val mMediaSessionConnector: MediaSessionConnector by lazy {
        MediaSessionConnector(mMediaSession)
    }
    /**
     * PlayerListener runs findViewById when it is constructed. It is first built together with
     * exoPlayerInstance, so the binding must already be inflated by then.
     */
    private val mPlayerListener: PlayerListener by lazy { PlayerListener() }
    /**
     * Connect and read give up after 8 s. Redirects between http and https are followed.
     */
    private val defaultHttpDataSourceFactory: DefaultHttpDataSource.Factory by lazy {
        DefaultHttpDataSource.Factory()
            .apply {
                setUserAgent(userAgent)
                setConnectTimeoutMs(8000)
                setReadTimeoutMs(8000)
                setAllowCrossProtocolRedirects(true)
            }
    }
    private val defaultMediaSourceFactory: DefaultMediaSourceFactory by lazy {
        // DefaultDataSource uses the HTTP factory for network URIs and also handles local schemes
        // such as file, asset and content.
        DefaultMediaSourceFactory(DefaultDataSource.Factory(this, defaultHttpDataSourceFactory))
    }

    /**
     * setHandleAudioBecomingNoisy pauses playback when audio output changes, for example when
     * headphones are unplugged.
     */
    private val exoPlayerInstance: ExoPlayer by lazy {
        ExoPlayer.Builder(this, defaultMediaSourceFactory)
            .build()
            .apply {
                setHandleAudioBecomingNoisy(true)
                addListener(mPlayerListener)
            }
    }
    private val userAgent: String by lazy {
        Util.getUserAgent(this, "${getString(R.string.app_name)}/Video")
    }

    /**
     * In full screen the first back press only returns to portrait; the next one closes the
     * activity.
     */
    private fun backButton() {
        if (viewModel.isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            finish()
        }
    }

    /**
     * This only requests a rotation. isFullScreen and the icon update later, in
     * onConfigurationChanged, once the orientation actually changes.
     */
    private fun changeDisplay() {
        requestedOrientation =
            if (!viewModel.isFullScreen) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Landscape counts as full screen and portrait does not. changeUI runs before super so the
     * icon and window flags match the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        viewModel.isFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        changeUI()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * stop moves the player to STATE_IDLE, so resuming needs a new prepare, which playMedia
     * supplies.
     */
    fun pauseMedia() {
        player.stop()
    }

    /**
     * The player is re-prepared when an error was recorded or the player is idle or ended. For
     * example, after a pause (which stops), the state is STATE_IDLE, so it prepares, seeks to the
     * default position with C.TIME_UNSET and plays. That seek goes through the wrapper, so it also
     * runs only while online.
     */
    fun playMedia() {
        if (viewModel.playerErrorType != null || isBehindLiveException(viewModel.playerErrorType) || player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED) {
            player.prepare()
        }
        player.seekTo(player.currentMediaItemIndex, C.TIME_UNSET)
        exoPlayerInstance.play()
    }

    /**
     * Returns true only for ERROR_CODE_BEHIND_LIVE_WINDOW and logs that case; null yields false.
     */
    private fun isBehindLiveException(sourceException: PlaybackException?): Boolean {
        val isExceptionBehindLiveWindow =
            sourceException != null && sourceException.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
        if (isExceptionBehindLiveWindow) {
            debug("BEHIND_LIVE_EXCEPTION_ERROR")
        }
        return isExceptionBehindLiveWindow
    }

    /**
     * Called from onPlayerError only while online. The player restarts only for a positive error
     * code, but retryCount grows on every call. For example, with a maximum of 3, three failures
     * in a row each retry, and a fourth returns at once.
     */
    private fun handleError(errorType: PlaybackException) {
        // Once retryCount equals maximumRetryCount no further retries are made. The count returns
        // to 0 when playback reaches READY with playWhenReady set.
        if (viewModel.retryCount == viewModel.maximumRetryCount)
            return
        if (errorType.errorCode > 0) {
            playMedia()
            // Reset player error type.
            viewModel.playerErrorType = null
            // Reset resume position.
            viewModel.resumePosition = 0L
        }
        viewModel.retryCount++
    }

    /**
     * The icon and the window's full-screen flag follow isFullScreen, so call this after that
     * value changes.
     */
    private fun changeUI() {
        val btnFullScreen = binding.acVideoPlayer.findViewById<ImageButton>(R.id.exo_fullscreen_icon)
        if (viewModel.isFullScreen) {
            btnFullScreen.setImageResource(R.drawable.ic_fullscreen_skrink)
            window.setFullScreen(true)
        } else {
            btnFullScreen.setImageResource(R.drawable.ic_fullscreen_expand)
            window.setFullScreen(false)
        }
    }

    private inner class PlayerListener : Player.Listener {

        /**
         * Both views are looked up once, when the listener is created, and reused for every state
         * change.
         */
        val playPauseContainer: RelativeLayout = binding
            .acVideoPlayer
            .findViewById(R.id.playPauseContainerInner)

        val buffering: ProgressBar = binding
            .acVideoPlayer
            .findViewById(R.id.exo_progress_buffering)

        /**
         * This deprecated callback is used because it delivers playWhenReady and the playback
         * state together.
         */
        @Suppress("OVERRIDE_DEPRECATION")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {

                // When idle or ended, the play/pause controls come back so the user can restart,
                // and the controller may be hidden by touch again.
                Player.STATE_IDLE, Player.STATE_ENDED -> {
                    playPauseContainer.show()
                    buffering.hide()
                    binding.acVideoPlayer.setControllerHideOnTouch(true)
                }

                // While buffering, the spinner replaces play/pause, and the controller is forced
                // visible and kept from hiding on touch.
                Player.STATE_BUFFERING ->  {
                    binding.acVideoPlayer.setControllerHideOnTouch(false)
                    buffering.show()
                    playPauseContainer.hide()
                    if (!binding.acVideoPlayer.isControllerVisible) {
                        binding.acVideoPlayer.showController()
                    }
                }

                // Only READY with playWhenReady counts as success. It restores the normal controls
                // and clears retryCount, so a later error gets the full retry budget again. READY
                // while paused changes nothing.
                Player.STATE_READY -> {
                    if (playWhenReady) {
                        binding.acVideoPlayer.setControllerHideOnTouch(true)
                        buffering.hide()
                        playPauseContainer.show()
                        viewModel.retryCount = 0
                    }
                }

            }

        }

        /**
         * The error is stored before handleError runs, so playMedia sees it and re-prepares.
         * Offline, the error is kept without retrying, and the next user play re-prepares because
         * of it.
         */
        override fun onPlayerError(error: PlaybackException) {
            viewModel.playerErrorType = error
            if (isInternetAvaibable(this@VideoPlayerActivity)) {
                handleError(error)
            }
        }

    }

    /**
     * The connector is detached before the session is released. Releasing through the wrapper
     * releases the underlying ExoPlayer.
     */
    override fun onDestroy() {
        mMediaSessionConnector.setPlayer(null)
        mMediaSession.run {
            release()
            isActive = false
        }
        player.run {
            removeListener(mPlayerListener)
            release()
        }
        super.onDestroy()
    }

    /**
     * Moves the highlight by setting playingIndex and redrawing every row. A null item id keeps
     * the old playingID, and an item with no media keeps the previous URL and share link. The new
     * item is set and prepared on the wrapper, but play is called on the raw player. When the
     * "adEnabled" preference is true, a local broadcast named "videoPlayerChannelChanged" carries
     * the new playingID.
     */
    override fun onItemClick(item: ModuleItemsForChannel, position: Int) {

        viewModel.playingID = mAdapter.run {
            playingIndex = position
            notifyDataSetChanged()
            item.id ?: viewModel.playingID
        }

        viewModel.title = item.name.toString()
        viewModel.mediaURL = item.media?.firstOrNull() ?: viewModel.mediaURL
        viewModel.shareURL = item.baseURL ?: viewModel.shareURL

        // Same HLS rule as in setViewModelData: only URLs that end in .m3u8 are tagged as HLS.
        viewModel.mediaItem = if (viewModel.mediaURL.endsWith(".m3u8")) {
            MediaItem.Builder()
                .setMimeType(MimeTypes.APPLICATION_M3U8).setUri(viewModel.mediaURL).build()
        } else {
            MediaItem.fromUri(viewModel.mediaURL)
        }

        player.run {
            setMediaItem(viewModel.mediaItem!!)
            prepare()
            exoPlayerInstance.play()
        }

        setTitleSubtitleInfo()

        val adEnabled = localDataManager.sharedPreference.getBoolean("adEnabled", false)
        if (adEnabled)
            localBroadcastManager.sendReceiver("videoPlayerChannelChanged") { intent ->
                intent.putExtra("playingID", viewModel.playingID)
            }
    }

    /**
     * The adapter reads mList directly, so it sees changes made through the view model's shared
     * channelList.
     */
    class CarouselAdapter(context: Context, private val mList: MutableList<ModuleItemsForChannel>,
                          private val listener : BaseListAdapter.CarouselListener): BaseListAdapter(context, mList) {

        /**
         * This is the position drawn with the selected overlay. Only onItemClick and getBundle
         * change it.
         */
        var playingIndex=0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = ItemRowHorizontalBinding.inflate(inflater, parent, false)
            return CarouselItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as CarouselItemViewHolder).bindItem(position)
        }

        inner class CarouselItemViewHolder(view: ItemRowHorizontalBinding): BaseViewHolder(view.root) {

            private val ivCover: ImageView = view.rowHorizontalItemIvCover
            private val txtName: TextView = view.rowHorizontalItemTvName

            /**
             * Names are always hidden. The playing row gets the selected overlay and every other
             * row the plain background colour. The click reports the item and position captured
             * when the row was bound. Images are requested at 180 × 180.
             */
            override fun bindItem(pos: Int) {
                val item = mList[pos]
                txtName.hide()

                if (playingIndex == pos){
                    ivCover.setBackgroundResource(R.drawable.overlay_selected_item)
                } else {
                    ivCover.setBackgroundColor(R.color.color_channel_image_bg.toColor(mActivityContext))
                }

                setImage(item.image, 180, 180, ivCover)
                ivCover.setOnClickListener {
                    listener.onItemClick(item, pos)
                    debug("iv")
                }

            }

        }

    }

}
