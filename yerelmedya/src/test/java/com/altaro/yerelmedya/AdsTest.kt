package com.altaro.yerelmedya

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.altaro.yerelmedya.ui.channels.ChannelsViewModel
import com.altaro.yerelmedya.ui.videoplayer.VideoPlayerActivity
import com.google.android.gms.ads.AdView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubServer

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * One stub back end serves every test of the class, so its ports are bound once and freed
     * after the last test.
     */
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = StubServer.start(StubServer.defaultDataDir()) }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * playingID from the intent's bundle extra, or null when there is no intent or bundle, so a
     * missing start fails assertEquals instead of throwing; grid position 0 is expected to give 1.
     */
    private fun id(i: Intent?) = i?.getBundleExtra("bundle")?.getInt("playingID")
    private fun banner(main: Activity) = main.findViewById<ViewGroup>(R.id.adViewContainer)
    /**
     * Taps the player's next-track button, then takes the player through pause, stop and destroy
     * so it does not stay alive into the next step.
     */
    private fun nextChannelInPlayer(i: Intent) = Robolectric.buildActivity(VideoPlayerActivity::class.java, i).setup()
        .also { it.get().findViewById<View>(R.id.exo_next_track).performClick(); Ui.idle(1) }.pause().stop().destroy()

    @Test
    fun withAdsABannerShowsAndEverySecondTapOrChannelChangeShowsTheInterstitialFirst() {
        Ui.network(true)
        // With frequency 2 the changes count 1, 2, 3, 4: counts 1 and 3 start the player at once,
        // counts 2 and 4 show the interstitial first and start nothing until it is dismissed.
        val main = Ui.mainScreen(Ui.route("tv-reklamli")) // interstitialFreq 2
        Ui.until { banner(main)?.visibility == View.VISIBLE }
        assertEquals("test-banner", (banner(main).getChildAt(0) as AdView).adUnitId)
        Ui.tapGrid(main, 0)
        assertEquals(1, id(shadowOf(main).nextStartedActivity))
        Ui.tapGrid(main, 1)
        assertNull(shadowOf(main).nextStartedActivity)
        val second = Ui.next(main) // on the ad's dismissal
        assertEquals(2, id(second))
        nextChannelInPlayer(second) // the 3rd
        // Count 4, since the player's next-track made count 3.
        Ui.tapGrid(main, 2)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(3, id(Ui.next(main)))
    }

    @Test
    fun aDestroyedChannelListNoLongerCountsChannelChanges() {
        Ui.network(true)
        val c = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Ui.app, MainActivity::class.java).putExtra("list_of_tv", Ui.route("tv-reklamli"))).setup()
        // Taken before destroy so its counter can still be read once the activity is gone.
        val vm = ViewModelProvider(c.get().supportFragmentManager.fragments.single { it is ChannelListFragment })[ChannelsViewModel::class.java]
        c.pause().stop().destroy()
        // Sent synchronously, so every registered receiver has run before the assertion; a count
        // of 0 requires the destroyed list to have stopped listening.
        LocalBroadcastManager.getInstance(Ui.app).sendBroadcastSync(Intent("videoPlayerChannelChanged"))
        assertEquals(0, vm.interstitialAdCounter)
    }

    @Test
    fun withAdsOffOrAnAdUnitIdMissingNoAdLoadsAndTapsOpenThePlayer() {
        Ui.network(true)
        var broadcasts = 0
        LocalBroadcastManager.getInstance(Ui.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { broadcasts++ }
        }, IntentFilter("videoPlayerChannelChanged"))
        val off = Ui.mainScreen(Ui.route("tv")) // enabled false, interstitialFreq 3
        var last: Intent? = null
        // Every tap, the repeated position 0 included, must start the player at once with that
        // position's channel.
        for (pos in listOf(0, 1, 2, 0)) { Ui.tapGrid(off, pos); last = shadowOf(off).nextStartedActivity; assertEquals(pos + 1, id(last)) }
        nextChannelInPlayer(last!!)
        assertEquals(0, broadcasts)

        // The ads-on route with only the interstitial unit id emptied.
        val noId = Ui.mainScreen(Ui.route("tv-reklamli").replace("\"test-interstitial\"", "\"\""))
        for (pos in listOf(0, 1)) { Ui.tapGrid(noId, pos); assertEquals(pos + 1, id(shadowOf(noId).nextStartedActivity)) }
        Ui.idle(5)
        // The banner container must stay hidden and empty even after the extra idle time.
        assertEquals(View.GONE, banner(noId).visibility)
        assertEquals(0, banner(noId).childCount)
    }
}
