/*
 * Tests the app's web-view screens and router pages against one stub back end that the whole class
 * shares. No page really loads in Robolectric's web view. finished calls the shadow's
 * WebViewClient.onPageFinished by hand with the last loaded URL, and link builds the main-frame
 * GET request with a user gesture that a tapped link produces. For router pages, route builds a
 * RouterController through createFragment with a route serviceUrl and hands it to
 * MainViewModel.changeFragmentOnUI. shown then waits for the child fragment in the router's
 * container and checks its class, and row waits for a list row to be bound. dialog and msg wait
 * for a newly shown MaterialDialog and read its message.
 */
package com.altaro.yerelmedya

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.KeyEvent
import android.view.View
import android.webkit.*
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.data.network.response.modules.generic.list.ListResponse
import com.altaro.yerelmedya.ui.generic_ui.category.GenericCategoryFragment
import com.altaro.yerelmedya.ui.generic_ui.list.GenericListFragment
import com.altaro.yerelmedya.ui.router.RouterController
import com.altaro.yerelmedya.ui.tv.MainTvActivity
import com.altaro.yerelmedya.ui.webview.WebViewActivity
import com.altaro.yerelmedya.utils.createFragment
import com.altaro.yerelmedya.utils.yerelMedyaLink
import com.bumptech.glide.Glide
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubServer
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.locks.LockSupport
import kotlin.concurrent.thread

/** The site's pages in web views, WebViewActivity, the TV portal and the generic pages. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = StubServer.start(StubServer.defaultDataDir()) }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun main() = Ui.mainScreen(Ui.route("tv"))

    /**
     * Waits for the started intent, checks its target class, then builds that activity from the
     * same intent so its extras reach it.
     */
    private fun <T : Activity> next(from: Activity, c: Class<T>): T {
        val i = Ui.next(from)
        assertEquals(c.name, i.component!!.className)
        return Robolectric.buildActivity(c, i).setup().get()
    }

    /**
     * The URL passed is the last one loaded, as if that page had just finished.
     */
    private fun finished(wv: WebView) = shadowOf(wv).webViewClient.onPageFinished(wv, shadowOf(wv).lastLoadedUrl)

    /**
     * Main frame, not a redirect, and with a gesture: the request shape shouldOverrideUrlLoading
     * sees for a user's tap.
     */
    private fun link(u: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(u)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * The hotel flag travels in the isHotelTv extra, the same one the splash sets for that device.
     */
    private fun tv(hotel: Boolean) = Robolectric.buildActivity(MainTvActivity::class.java,
        Intent(Ui.app, MainTvActivity::class.java).putExtra("isHotelTv", hotel)).setup().get()

    private fun msg(d: MaterialDialog) = d.view.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()

    /** The next dialog shown after prev, waiting up to 20 s (a time-out takes OkHttp's 10 s). */
    private fun dialog(prev: Dialog?): MaterialDialog {
        // d keeps any dialog found earlier; the loop only stops once a showing dialog other than
        // prev appears.
        var d: Dialog? = null
        // 401 rounds of 50 ms idle plus 50 ms park make the 20 s bound. If it runs out, d is still
        // null and the cast fails.
        for (i in 0..400) {
            d = ShadowDialog.getLatestDialog()?.takeIf { it !== prev && it.isShowing } ?: d
            if (d != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            LockSupport.parkNanos(50_000_000)
        }
        return d as MaterialDialog
    }

    /**
     * The arguments name the route endpoint, a title and a navigation origin; the router is
     * returned after it is handed to the view model.
     */
    private fun route(main: MainActivity, page: String) = createFragment(bundleOf("serviceUrl" to "v1/Route/get?url=/$page",
        "pageTitle" to page, "from" to "navigation"), RouterController())
        .also { ViewModelProvider(main)[MainViewModel::class.java].changeFragmentOnUI(it) }

    /**
     * Waits until the router's container holds a fragment with a view, then checks its class.
     */
    private fun shown(r: RouterController, c: Class<*>): View {
        var f: Fragment? = null
        Ui.until { f = r.childFragmentManager.findFragmentById(R.id.fr_empty_view_container); f?.view != null }
        assertEquals(c, f!!.javaClass)
        return f!!.requireView()
    }

    /**
     * Accepts a RecyclerView itself or a page that holds the shared list id, and waits until the
     * row at pos is bound.
     */
    private fun row(v: View, pos: Int = 0): View {
        val rv = v as? RecyclerView ?: v.findViewById(R.id.fr_category_and_list_rv)
        var h: View? = null
        Ui.until { h = rv.findViewHolderForAdapterPosition(pos)?.itemView; h != null }
        return h!!
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * The list page's header TextView is found by its "subtitle" tag, not by id.
     */
    private fun header(v: View) = v.findViewWithTag<TextView>("subtitle").text.toString()

    @Test
    fun aboutAndContactTabsShowTheSitePagesAndOpenTheirLinksInWebViewActivity() {
        Ui.network(true)
        val main = main()
        val bar = main.findViewById<View>(R.id.ac_main_progress_bar)
        // Each tab loads the site's page with ?client=app appended.
        for ((tab, path) in listOf(R.id.menu_about_us to "/sayfalar/hakkimizda?client=app", R.id.menu_contact_us to "/iletisim?client=app")) {
            main.findViewById<View>(tab).performClick()
            // Only the selected tab's fragment is visible, and it holds the web view.
            val wv = main.supportFragmentManager.fragments.single { it.isVisible }.requireView().findViewById<WebView>(R.id.fr_deep_link_wv)
            assertEquals(yerelMedyaLink + path, shadowOf(wv).lastLoadedUrl)
            assertTrue(wv.settings.javaScriptEnabled)
            // The progress bar stays up until the page reports it has finished.
            assertEquals(View.VISIBLE, bar.visibility)
            finished(wv)
            assertEquals(View.GONE, bar.visibility)
            // A site link is taken over (true) and opened in WebViewActivity with the same URL.
            assertTrue(shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, link("$yerelMedyaLink/kanal/1")))
            assertEquals("$yerelMedyaLink/kanal/1", shadowOf(next(main, WebViewActivity::class.java).webView).lastLoadedUrl)
        }
    }

    @Test
    fun webViewActivityShowsTitleAndHostAndFollowsTheHistory() {
        val main = main()
        main.openWebView("$yerelMedyaLink/haber/1", "Haber")
        val a = next(main, WebViewActivity::class.java)
        val b = a.binding
        val sw = shadowOf(a.webView)
        assertNotNull(a.supportActionBar)
        assertEquals("$yerelMedyaLink/haber/1", sw.lastLoadedUrl)
        // The title is the one given, and the subtitle is only the URL's host.
        assertEquals(listOf("Haber", "www.media.example"), listOf(b.acWebviewTxtTitle.text.toString(), b.acWebviewTxtSubtitle.text.toString()))
        fun buttons() = listOf(b.acWebviewBtnGoBack, b.acWebviewBtnGoForward).map { it.isEnabled to it.alpha }
        // Two history entries put the shadow on the second page, so back is enabled at full alpha
        // and forward is dimmed to 0.2.
        sw.pushEntryToHistory(sw.lastLoadedUrl)
        sw.pushEntryToHistory("$yerelMedyaLink/haber/2")
        finished(a.webView)
        assertEquals(listOf(true to 1f, false to 0.2f), buttons())
        b.acWebviewBtnGoBack.performClick()
        finished(a.webView)
        // After going back, the states swap, and the title still shows the name it was opened
        // with.
        assertEquals(listOf(false to 0.2f, true to 1f), buttons())
        assertEquals("Haber", b.acWebviewTxtTitle.text.toString())
        b.acWebviewBtnGoForward.performClick()
        b.acWebviewBtnRefresh.performClick()
        // Forward, refresh and the earlier back each reach the web view once.
        assertEquals(listOf(1, 1, 1), listOf(sw.goBackInvocations, sw.goForwardInvocations, sw.reloadInvocations))
        b.acWebviewBtnClose.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun webViewActivityClosesWithoutUrlAndGivesABareHostHttpAndThePageTitle() {
        val main = main()
        // An empty URL makes the activity finish at once.
        main.openWebView("")
        assertTrue(next(main, WebViewActivity::class.java).isFinishing)
        main.openWebView("www.media.example")
        val a = next(main, WebViewActivity::class.java)
        assertEquals("http://www.media.example", shadowOf(a.webView).lastLoadedUrl)
        assertEquals("www.media.example", a.binding.acWebviewTxtSubtitle.text.toString())
        finished(a.webView)
        // With no name given, the title comes from the web view's own page title once loading
        // finishes.
        assertEquals(a.webView.title, a.binding.acWebviewTxtTitle.text.toString())
    }

    @Test
    fun tvPortalTalksToThePageAndAsksBeforeExit() {
        val a = tv(false)
        val wv = a.findViewById<WebView>(R.id.ac_main_tv_wv)
        val sw = shadowOf(wv)
        val loader = a.findViewById<View>(R.id.ac_main_tv_loader_first_time)
        assertEquals("https://tv-portal.example", sw.lastLoadedUrl)
        assertTrue(wv.settings.javaScriptEnabled && wv.settings.domStorageEnabled)
        // Cache first, then network, with JavaScript and DOM storage on.
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, wv.settings.cacheMode)
        finished(wv)
        val dm = a.resources.displayMetrics
        // Finishing the page passes the screen's pixel size to it through a javascript: URL.
        assertEquals("javascript:updateScreenSize(${dm.widthPixels},${dm.heightPixels});", sw.lastLoadedUrl)
        // The loader stays up until the page calls documentReady.
        assertEquals(View.VISIBLE, loader.visibility)
        val js = sw.getJavascriptInterface("powerJsInterface")
        val ready = js.javaClass.getMethod("documentReady").apply { isAccessible = true }
        assertNotNull(ready.getAnnotation(JavascriptInterface::class.java))
        // The callback runs off the main thread, and the loader only hides once the main looper
        // runs, so Ui.until idles it.
        thread { ready.invoke(js) }.join() // the page calls it on the browser's own thread
        Ui.until { loader.visibility == View.GONE }
        fun release(key: Int) = a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        // Each media key release is consumed (true) and forwarded as a call to the page's matching
        // function.
        mapOf(KeyEvent.KEYCODE_MEDIA_STOP to "nativeStopButton", KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE to "nativePlayPauseButton",
            KeyEvent.KEYCODE_MEDIA_PAUSE to "nativePauseButton", KeyEvent.KEYCODE_MEDIA_PLAY to "nativePlayButton",
            KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD to "nativeSkipForward", KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD to "nativeSkipBackWard")
            .forEach { (key, f) -> assertTrue(release(key)); assertEquals("javascript:$f();", sw.lastLoadedUrl) }
        val seen = mutableListOf<Int>()
        // keys go to the focused view; Robolectric's web view has no size to take focus, its parent does
        val focused = wv.parent as View
        focused.isFocusableInTouchMode = true
        assertTrue(focused.requestFocus())
        focused.setOnKeyListener { _, _, e -> seen += e.action; false }
        // DPAD_CENTER is not consumed by the activity, so both its press and its release reach the
        // focused view.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        release(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), seen)
        // While the page has history, back is handed to the page's mobileBackButton.
        sw.setCanGoBack(true)
        release(KeyEvent.KEYCODE_BACK)
        assertEquals("javascript:mobileBackButton();", sw.lastLoadedUrl)
        sw.setCanGoBack(false)
        // With no history, back asks before exiting. "Hayır" closes the dialog and keeps the
        // activity, while "Evet" finishes it.
        for ((button, label) in listOf(WhichButton.NEGATIVE to "Hayır", WhichButton.POSITIVE to "Evet")) {
            release(KeyEvent.KEYCODE_BACK)
            val d = ShadowDialog.getLatestDialog() as MaterialDialog
            assertEquals(a.getString(R.string.exit_app), msg(d))
            assertEquals(label, d.getActionButton(button).text.toString())
            d.getActionButton(button).performClick()
            assertFalse(d.isShowing)
            assertEquals(button == WhichButton.POSITIVE, a.isFinishing)
        }
        // Leaving by the home action finishes the portal activity.
        val home = Robolectric.buildActivity(MainTvActivity::class.java).setup()
        home.userLeaving()
        assertTrue(home.get().isFinishing)
    }

    @Test
    fun hotelTvHidesTheLoaderWhenThePageFinishes() {
        val a = tv(true)
        val wv = a.findViewById<WebView>(R.id.ac_main_tv_wv)
        // In hotel mode the loader is hidden as soon as the page finishes, with no documentReady
        // call. No screen-size script is loaded either, so the last URL is still the portal.
        finished(wv)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ac_main_tv_loader_first_time).visibility)
        assertEquals("https://tv-portal.example", shadowOf(wv).lastLoadedUrl)
    }

    @Test
    fun routerLoadsACategoryPageWithItsModules() {
        Ui.network(true)
        val main = main()
        val bar = main.findViewById<View>(R.id.ac_main_progress_bar)
        val r = route(main, "kategori")
        // One idle starts the fetch, so the bar shows before the page arrives and hides after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, bar.visibility)
        val f = shown(r, GenericCategoryFragment::class.java)
        Ui.until { bar.visibility == View.GONE }
        fun module(pos: Int, title: String, orientation: Int, itemName: Int, first: String) {
            val v = row(f, pos)
            assertEquals(title, text(v, R.id.row_module_tv_title_name))
            val items = v.findViewById<RecyclerView>(R.id.row_module_recyclerview)
            assertEquals(orientation, (items.layoutManager as LinearLayoutManager).orientation)
            assertEquals(first, text(row(items), itemName))
        }
        // The category's first module lays its items out horizontally and the second vertically,
        // each with its own item layout.
        module(0, "Öne Çıkanlar", RecyclerView.HORIZONTAL, R.id.row_horizontal_item_tv_name, "Karadeniz Haberleri")
        module(1, "Yerel Programlar", RecyclerView.VERTICAL, R.id.row_vertical_item_tv_name, "Sahil Sohbetleri")
    }

    @Test
    fun routerShowsListChannelAndEmptyPages() {
        // Tearing Glide down forces the cover to be requested again, so the wait on the server log
        // below can succeed.
        Glide.tearDown() // an earlier test's memory cache would answer the cover without a request
        Ui.network(true)
        val main = main()
        val r = route(main, "liste")
        val list = shown(r, GenericListFragment::class.java)
        assertEquals("Yerel haberler", header(list))
        assertEquals("Liman Gündemi", text(row(list), R.id.row_vertical_item_tv_name))
        // The list fragment's arguments go through a Parcel and back. The nested "bundle" must
        // still hold the parcelled ListResponse with its first item.
        val saved = Parcel.obtain().apply { writeBundle(r.childFragmentManager.fragments.single().requireArguments()); setDataPosition(0) }
        val restored = saved.readBundle(ListResponse::class.java.classLoader)!!.getBundle("bundle")!!
        assertEquals("Liman Gündemi", restored.getParcelable<ListResponse<ModuleItems>>("listResponse")!!.data!!.getList()!![0].name)
        Ui.until { server.requests().any { it.startsWith("GET /images/channels/kuzeykent_180x180") } }
        // The tv route opens the channel grid, and the bos route gives an empty list whose header
        // shows the not-found text.
        assertEquals("Kuzeykent TV", text(row(shown(route(main, "tv"), ChannelListFragment::class.java)), R.id.item_row_grid_name))
        assertEquals(main.getString(R.string.txt_not_found), header(shown(route(main, "bos"), GenericListFragment::class.java)))
    }

    @Test
    fun routerErrorsShowADialogThatTriesAgainOrGoesBack() {
        Ui.network(true)
        val main = main()
        var d: MaterialDialog? = null
        // A route with no class gives the technical-problem text, and a missing route gives
        // page-not-found with its path.
        for ((page, message) in listOf("sinifsiz" to main.getString(R.string.txt_technical_problem), "yok" to "Sayfa bulunamadı: /yok")) {
            val r = route(main, page)
            d = dialog(d)
            assertEquals(message, msg(d))
            // Retry sends exactly one more request for the page and shows a new dialog. Cancel
            // then removes the router.
            val calls = server.requests().count { it.contains("url=/$page") }
            d.getActionButton(WhichButton.POSITIVE).performClick()
            d = dialog(d)
            assertEquals(calls + 1, server.requests().count { it.contains("url=/$page") })
            d.getActionButton(WhichButton.NEGATIVE).performClick()
            assertFalse(r.isAdded)
        }
        // Offline, the router does not reach the back end and reports no internet.
        Ui.network(false)
        route(main, "kategori")
        d = dialog(d)
        assertEquals(main.getString(R.string.txt_no_internet), msg(d))
        d.dismiss()
        Ui.network(true)
        // With the stub stopped, this listener leaves connections waiting in its backlog of 50
        // unanswered. The client's time-out must then show the technical-problem text.
        server.stop() // a back end that accepts the connection and never answers
        try {
            ServerSocket(443, 50, InetAddress.getByName("127.0.0.1")).use {
                route(main, "kategori")
                assertEquals(main.getString(R.string.txt_technical_problem), msg(dialog(d)))
            }
        } finally { server = StubServer.start(StubServer.defaultDataDir()) }
    }
}
