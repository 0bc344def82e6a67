/*
 * Exercises VideoPlayerActivity under Robolectric with one stub back end, started before and
 * stopped after the whole class. open sets the network online and builds the activity through
 * setup. openFrom reaches it the way the app does: it calls openVideoPlayer on a MainActivity with
 * the tv route and opens the intent that call started. The a, pv and p getters re-read the
 * activity, its PlayerView and its player on every use, so they follow the current state. rv shows
 * the controller first, since the channel carousel sits inside it. close tears down any activity a
 * test has not destroyed itself.
 */
package com.altaro.yerelmedya

import android.content.Intent
import android.content.pm.ActivityInfo
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altaro.yerelmedya.ui.videoplayer.VideoPlayerActivity
import com.altaro.yerelmedya.utils.openVideoPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = StubServer.start(StubServer.defaultDataDir()) }
        @AfterClass @JvmStatic fun stop() = server.stop()
        /**
         * fetched looks for these stream URLs in the stub server's log, as GET
         * /live/<slug>/index.m3u8.
         */
        const val LIVE = "https://media.example/live/"
    }

    /**
     * close checks isInitialized, so a test that fails before open does not throw again at
     * teardown.
     */
    private lateinit var c: ActivityController<VideoPlayerActivity>
    private val a get() = c.get()
    private val pv get() = a.findViewById<PlayerView>(R.id.ac_video_player)
    private val p get() = pv.player!!
    private fun click(id: Int) = a.findViewById<View>(id).performClick()
    private fun title() = a.findViewById<TextView>(R.id.exo_txt_channel_name).text.toString()
    private fun uri() = p.currentMediaItem!!.localConfiguration!!.uri.toString()
    /**
     * Showing the controller and idling two looper turns lets the carousel lay out before its rows
     * are looked up.
     */
    private fun rv(): RecyclerView { pv.showController(); Ui.idle(2); return a.findViewById(R.id.channelListRv) }
    /**
     * A row counts as highlighted when its cover's background was built from
     * overlay_selected_item, which the drawable's shadow records.
     */
    private fun lit(pos: Int) = shadowOf(rv().findViewHolderForAdapterPosition(pos)!!.itemView
        .findViewById<ImageView>(R.id.row_horizontal_item_iv_cover).background).createdFromResId == R.drawable.overlay_selected_item
    private fun open(i: Intent) { Ui.network(true); c = Robolectric.buildActivity(VideoPlayerActivity::class.java, i).setup() }
    private fun openFrom(title: String, url: String, share: String?, id: Int) {
        val base = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openVideoPlayer(base, title, url, share, Ui.route("tv"), id)
        open(shadowOf(base).nextStartedActivity)
    }
    private fun fetched(slug: String) = Ui.until { "GET /live/$slug/index.m3u8" in server.requests() }

    /**
     * The error test destroys the activity itself, so teardown skips an activity that is already
     * destroyed.
     */
    @After fun close() { if (::c.isInitialized && !a.isDestroyed) c.pause().stop().destroy() }

    @Test
    fun aGridTapPlaysTheChannelWithItsCarouselTracksAndShare() {
        Ui.network(true)
        val main = Ui.mainScreen(Ui.route("tv"))
        Ui.tapGrid(main, 0)
        open(shadowOf(main).nextStartedActivity)
        // The view's player is a ForwardingPlayer; the error test later unwraps the ExoPlayer
        // inside it.
        assertTrue(p is ForwardingPlayer)
        assertEquals(LIVE + "kuzeykent/index.m3u8", uri())
        assertEquals(MimeTypes.APPLICATION_M3U8, p.currentMediaItem!!.localConfiguration!!.mimeType)
        assertTrue(p.playWhenReady)
        fetched("kuzeykent")
        // Either READY or ENDED counts as loaded, so the wait does not hang on one state.
        Ui.until { p.playbackState == Player.STATE_READY || p.playbackState == Player.STATE_ENDED }
        assertEquals("Kuzeykent TV", title())
        // The tv route has three channels, and only the one tapped in the grid is highlighted.
        assertEquals(3, rv().adapter!!.itemCount)
        assertTrue(lit(0)); assertFalse(lit(1))

        // The carousel buttons scroll the list: its horizontal offset grows after next and returns
        // to zero after prev.
        click(R.id.btn_carousel_next)
        Ui.until { rv().computeHorizontalScrollOffset() > 0 }
        click(R.id.btn_carousel_prev)
        Ui.until { rv().computeHorizontalScrollOffset() == 0 }

        // The next-track button moves to the following channel in route order, changing both the
        // title and the stream.
        click(R.id.exo_next_track)
        assertEquals("Güneyova TV", title())
        assertEquals(LIVE + "guneyova/index.m3u8", uri())
        fetched("guneyova")

        // Tapping a carousel cover plays that channel and moves the highlight from the first row
        // to the third.
        rv().findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.row_horizontal_item_iv_cover).performClick()
        assertEquals("Doğuvadi TV", title())
        assertEquals(LIVE + "doguvadi/index.m3u8", uri())
        assertTrue(lit(2)); assertFalse(lit(0))
        // Share opens a chooser whose wrapped intent carries the channel's page link as its text.
        click(R.id.exo_btn_share)
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("https://www.media.example/kanal/doguvadi",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun trackButtonsStopAtTheListEndsAndShareHidesWithoutAURL() {
        // Opened at the last of three channels with no share URL, so share is hidden and next
        // track stays put. Three prev clicks land on the first channel and go no further.
        openFrom("Doğuvadi TV", LIVE + "doguvadi/index.m3u8", null, 3)
        assertEquals(View.GONE, a.findViewById<View>(R.id.exo_btn_share).visibility)
        click(R.id.exo_next_track)
        assertEquals("Doğuvadi TV", title())
        assertEquals(LIVE + "doguvadi/index.m3u8", uri())
        repeat(3) { click(R.id.exo_prev_track) }
        assertEquals("Kuzeykent TV", title())
        assertEquals(LIVE + "kuzeykent/index.m3u8", uri())
    }

    @Test
    fun fullscreenFollowsTheOrientationAndBackLeavesLandscapeFirst() {
        openFrom("Kuzeykent TV", LIVE + "kuzeykent/index.m3u8", null, 1)
        val icon = a.findViewById<ImageButton>(R.id.exo_fullscreen_icon)
        click(R.id.exo_fullscreen_icon)
        // Robolectric does not rotate by itself, so the test switches the qualifiers and delivers
        // the configuration change to drive the icon swap.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        c.configurationChange(Ui.app.resources.configuration)
        assertEquals(R.drawable.ic_fullscreen_skrink, shadowOf(icon.drawable).createdFromResId)
        // Back in landscape only asks for portrait and keeps the activity. A second back, once in
        // portrait, finishes it.
        click(R.id.exo_btn_back)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        assertFalse(a.isFinishing)
        RuntimeEnvironment.setQualifiers("+port")
        c.configurationChange(Ui.app.resources.configuration)
        assertEquals(R.drawable.ic_fullscreen_expand, shadowOf(icon.drawable).createdFromResId)
        click(R.id.exo_btn_back)
        assertTrue(a.isFinishing)
    }

    @Test
    fun pauseWhileOfflineStopsThePlaybackAndAsksForTheNetwork() {
        openFrom("Kuzeykent TV", LIVE + "kuzeykent/index.m3u8", null, 1)
        // Once playback is loaded the network drops; a pause must then stop the player and add
        // exactly one dialog.
        Ui.until { p.playbackState == Player.STATE_READY || p.playbackState == Player.STATE_ENDED }
        Ui.network(false)
        val shown = ShadowDialog.getShownDialogs().size
        p.pause()
        assertEquals(Player.STATE_IDLE, p.playbackState)
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun anErrorIsRetriedOnceAndOfflineControlsAskForTheNetwork() {
        // The stub has no stream for this slug, so playback fails. Exactly two errors mean the
        // first failure plus one retry, and twenty more idles confirm no third.
        openFrom("Yok TV", LIVE + "yok/index.m3u8", null, 9)
        // The player is captured once, so the listener and the assertions refer to the same
        // instance.
        val p = p
        var errors = 0
        p.addListener(object : Player.Listener { override fun onPlayerError(error: PlaybackException) { errors++ } })
        Ui.until { errors == 2 }
        Ui.idle(20)
        assertEquals(2, errors)
        assertEquals(Player.STATE_IDLE, p.playbackState)

        // Kotlin keeps a by-lazy property in a field named after it with $delegate; reading that
        // field gives the activity's media session.
        @Suppress("UNCHECKED_CAST")
        val session = (VideoPlayerActivity::class.java.getDeclaredField("mMediaSession\$delegate")
            .apply { isAccessible = true }.get(a) as Lazy<MediaSessionCompat>).value
        Ui.network(false)
        val shown = ShadowDialog.getShownDialogs().size
        // Offline, play, seekTo and the session's onPause together add three dialogs, and the
        // player stays idle.
        p.play(); p.seekTo(0, 0)
        // what a media controller's pause reaches: the session callback the connector set
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
        (impl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback).onPause()
        Ui.idle(2)
        assertEquals(shown + 3, ShadowDialog.getShownDialogs().size)
        assertEquals(Player.STATE_IDLE, p.playbackState)

        // The ExoPlayer is unwrapped before destroy so its playback thread can still be watched
        // afterwards.
        val exo = (p as ForwardingPlayer).wrappedPlayer as ExoPlayer
        c.pause().stop().destroy()
        assertFalse(session.isActive)
        // After destroy, the session is inactive and the playback thread ends within five seconds,
        // which shows the player was released.
        exo.playbackLooper.thread.join(5000)
        assertFalse(exo.playbackLooper.thread.isAlive)
    }
}
