/*
 * Checks the main screen's tabs, back handling, recreation and channel grid against the stub back
 * end, which starts afresh for each test because JUnit builds the class once per test method. The
 * helpers read state through the fragment manager and Robolectric shadows: shown requires exactly
 * one visible fragment, which also checks that every other fragment is kept hidden, and url reads
 * the last URL handed to a page's WebView.
 */
package com.altaro.yerelmedya

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altaro.yerelmedya.ui.videoplayer.VideoPlayerActivity
import com.altaro.yerelmedya.ui.webview.WebViewFragment
import com.altaro.yerelmedya.utils.createFragment
import com.altaro.yerelmedya.utils.yerelMedyaLink
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubServer

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val server = StubServer.start(StubServer.defaultDataDir())
    @After fun stop() {
        server.stop()
        Glide.tearDown() // its memory cache outlives the test
    }

    private fun MainActivity.shown(): Fragment = supportFragmentManager.fragments.single { it.isVisible }
    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * requireView throws unless the fragment has a view, so this only works on a created page.
     */
    private fun Fragment.url() = shadowOf(requireView().findViewById<WebView>(R.id.fr_deep_link_wv)).lastLoadedUrl

    @Test
    fun threeTabsShowTheirRootsAndShareOpensTheChooser() {
        Ui.network(true)
        val main = Ui.main()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(listOf(R.id.menu_channels, R.id.menu_about_us, R.id.menu_contact_us), (0..2).map { nav.menu.getItem(it).itemId })
        assertEquals(R.id.menu_channels, nav.selectedItemId)
        assertTrue(main.shown() is ChannelListFragment)
        main.tap(R.id.menu_about_us)
        // The about and contact tabs load their pages with client=app appended.
        assertEquals("$yerelMedyaLink/sayfalar/hakkimizda?client=app", main.shown().url())
        main.tap(R.id.menu_contact_us)
        assertEquals("$yerelMedyaLink/iletisim?client=app", main.shown().url())
        main.tap(R.id.menu_channels)
        assertTrue(main.shown() is ChannelListFragment)

        main.tap(R.id.btn_toolbar_share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent as EXTRA_INTENT, and the shared text is the app's
        // store page.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.altaro.yerelmedya", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Re-selection resets the tab, back pops the stack or moves the task back, offline keeps the tab. */
    @Test
    fun reselectBackAndOfflineTabChange() {
        Ui.network(true)
        val main = Ui.main()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        // Hands a new page to the view model for the current tab and waits until it is the one
        // shown.
        fun push() = createFragment(Bundle().apply { putString("fullDeepLinkURL", "$yerelMedyaLink/x") }, WebViewFragment())
            .also { vm.changeFragmentOnUI(it); Ui.until { main.shown() === it } }
        main.tap(R.id.menu_about_us)
        val root = main.shown()
        push()
        // Tapping the selected tab again drops the pushed page and brings back the same root
        // instance.
        main.tap(R.id.menu_about_us)
        assertSame(root, main.shown())
        push()
        // Back pops the second pushed page, again down to the same root.
        main.onBackPressed()
        assertSame(root, main.shown())

        Ui.network(false)
        // Offline the tab change is refused: the no-internet dialog appears, while the selection
        // and the shown fragment stay on about.
        main.tap(R.id.menu_contact_us)
        assertTrue(Ui.texts(Ui.dialog().window!!.decorView).contains(main.getString(R.string.txt_no_internet)))
        assertEquals(R.id.menu_about_us, nav.selectedItemId)
        assertSame(root, main.shown())

        Ui.network(true)
        // At the root of a tab other than channels, back switches to channels instead of leaving,
        // as the stub navigator's goBack does.
        main.onBackPressed()
        assertTrue(main.shown() is ChannelListFragment)
        assertEquals(R.id.menu_channels, nav.selectedItemId)
        assertFalse(shadowOf(main).isTaskMovedToBack)
        // At the channels root, back moves the task to the background, and the activity must not
        // finish.
        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }

    @Test
    fun aRecreatedMainScreenDoesNotStartTheLastPageAgain() {
        Ui.network(true)
        val c = Robolectric.buildActivity(MainActivity::class.java, Ui.next(Ui.launch())).setup()
        val page = createFragment(Bundle().apply { putString("fullDeepLinkURL", "$yerelMedyaLink/x") }, WebViewFragment())
        ViewModelProvider(c.get())[MainViewModel::class.java].changeFragmentOnUI(page)
        Ui.until { c.get().shown() === page }
        // The MainViewModel outlives recreate, so this requires that the new activity is not
        // handed the earlier page again; the stub navigator's initialize removes the restored
        // fragments and shows the first tab's root.
        c.recreate()
        Ui.idle(2)
        assertTrue(c.get().shown() is ChannelListFragment)
    }

    @Test
    fun channelGridShowsTheStubsChannelsAndATapOpensThePlayer() {
        Ui.network(true)
        val main = Ui.main()
        val rv = main.findViewById<RecyclerView>(R.id.fr_category_and_list_rv)
        // The stub route data holds three channels, laid out in a grid of three columns.
        Ui.until { rv.childCount == 3 }
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        val items = (0..2).map { rv.getChildAt(it) }
        assertEquals(listOf("Kuzeykent TV", "Güneyova TV", "Doğuvadi TV"), items.map { it.findViewById<TextView>(R.id.item_row_grid_name).text.toString() })
        val covers = items.map { it.findViewById<ImageView>(R.id.item_row_grid_iv) }
        Ui.until { covers.all { (it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request).isComplete } }
        // The server logs the method and the raw path, adding the query only when there is one, so
        // these exact strings require cover requests with no query.
        for (n in listOf("kuzeykent", "guneyova", "doguvadi")) assertTrue(server.requests().contains("GET /images/channels/${n}_500x500"))

        covers[0].performClick()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        val b = player.getBundleExtra("bundle")!!
        assertEquals("Kuzeykent TV", b.getString("title"))
        assertEquals("https://media.example/live/kuzeykent/index.m3u8", b.getString("mediaUrl"))
        assertEquals("https://www.media.example/kanal/kuzeykent", b.getString("shareURL"))
        // The player gets the whole channel list JSON the main screen was started with, and
        // playingID 1 for grid position 0.
        assertEquals(main.intent.getStringExtra("list_of_tv"), b.getString("channelListResponseAsJson"))
        assertEquals(1, b.getInt("playingID"))
    }
}
