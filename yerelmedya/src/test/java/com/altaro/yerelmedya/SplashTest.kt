/*
 * Drives the launcher activity under Robolectric against a local stub back end, checking what it
 * fetches and which screen it opens next. Every test starts its own StubServer, and stop() ends
 * whichever server the test leaves in the field, so a test that swaps servers must reassign it.
 * The Ui helpers set the network state, start the launch activity, and wait for the next started
 * activity or dialog. fetched then compares the server's request log with the single route call
 * the splash is expected to make.
 */
package com.altaro.yerelmedya

import android.app.Dialog
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.altaro.yerelmedya.ui.tv.MainTvActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import stubs.backend.StubServer
import java.nio.file.Files
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private var server = StubServer.start(StubServer.defaultDataDir())
    @After fun stop() = server.stop()

    /**
     * A recorded request is the method, path and query, a newline, then the form body. A one-entry
     * list means that server saw exactly one fetch.
     */
    private fun fetched(lang: String) = assertEquals(listOf("POST /v1/Route/get?url=/tv\nlang=$lang&platform=1"), server.requests())

    @Test
    fun splashFetchesTheChannelRouteWithTheStoredLanguageAndOpensTheMainScreen() {
        // The language goes under the preference key before onCreate runs again, so the restarted
        // application reads it and the expected body carries lang=xx.
        Ui.app.getSharedPreferences(Ui.app.packageName, 0).edit().putString("Locale.Helper.Selected.Language", "xx").commit()
        (Ui.app as YerelMedyaApplication).onCreate() // the application's start, now with a stored language
        Ui.network(true)
        val splash = Ui.launch()
        val bar = splash.findViewById<View>(R.id.progressBar)
        assertTrue(bar.isShown)
        val next = Ui.next(splash)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("list_of_tv")!!.contains("\"name\":\"Kuzeykent TV\""))
        // The bar may still be shown when the next intent arrives, so the test waits for it to go
        // rather than asserting at once.
        Ui.until { bar.visibility == View.GONE }
        fetched("xx")
    }

    /** Each error shows its message in a dialog whose "Tekrar Dene" fetches again. */
    @Test
    fun offlineBackEndDownAndApiErrorShowADialogThatTriesAgain() {
        val noInternet = Ui.app.getString(R.string.txt_no_internet)
        var dialog: Dialog? = null
        fun shows(message: String) {
            dialog = Ui.dialog(dialog)
            assertTrue(Ui.texts(dialog!!.window!!.decorView).contains(message))
        }
        fun tryAgain() = (dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE)
            .also { assertEquals("Tekrar Dene", it.text.toString()) }.performClick()

        // The back end is down and the device is offline, so the first attempt must report no
        // internet.
        server.stop()
        Ui.network(false)
        val splash = Ui.launch()
        shows(noInternet)
        Ui.network(true)
        tryAgain()
        // Online again but with no server listening, the dialog still shows the no-internet text.
        shows(noInternet)
        // A server over an empty directory has no route data, so the retry gets a page-not-found
        // message naming /tv.
        server = StubServer.start(Files.createTempDirectory("no-pages"))
        tryAgain()
        shows("Sayfa bulunamadı: /tv")
        server.stop()
        server = StubServer.start(StubServer.defaultDataDir())
        tryAgain()
        assertEquals(MainActivity::class.java.name, Ui.next(splash).component!!.className)
        // No language is stored here, so the body carries the default locale's language. Only the
        // last server's single request is in its log.
        fetched(Locale.getDefault().language)
    }

    @Test
    fun aPlaymorePlm300OpensTheHotelTvScreenWithoutFetching() {
        ShadowBuild.setModel("PLM-300")
        ShadowBuild.setBrand("Playmore")
        val splash = Ui.launch()
        val next = Ui.next(splash)
        assertEquals(MainTvActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isHotelTv", false))
        assertTrue(splash.isFinishing)
        var idled = 0
        // Nine turns of Ui.until each idle 50 ms and park 25 ms. Only then is the log checked for
        // requests that never came.
        Ui.until { ++idled > 8 } // time for a fetch to reach the back end
        assertEquals(emptyList<String>(), server.requests())
    }
}
