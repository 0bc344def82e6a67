package com.altaro.yerelmedya

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.StubServer
import java.time.Duration
import java.util.concurrent.locks.LockSupport

/** The device as the tests want it, the launcher's start, and bounded waits for background work. */
object Ui {
    val app: Context get() = RuntimeEnvironment.getApplication()

    /** Wi-Fi connected (online) or no active network (offline). */
    fun network(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val nc = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(nc).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, nc)
    }

    /** Starts the activity the package manager's launch intent names. */
    fun launch(): Activity {
        val i = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val c = Class.forName(i.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(c, i).setup().get()
    }

    /** Idles the main looper until ok holds, 10 s at most. */
    fun until(ok: () -> Boolean) {
        var i = 0
        while (!ok()) {
            assertTrue("timed out", i++ < 400)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            LockSupport.parkNanos(25_000_000)
        }
    }

    /** The activity a starts next, waiting for it. */
    fun next(a: Activity): Intent {
        var i: Intent? = null
        until { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!
    }

    /** The launcher followed to the main screen it opens with the splash's intent. */
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, next(launch())).setup().get()

    /** The next shown dialog other than old, waiting for it. */
    fun dialog(old: Dialog? = null): Dialog {
        until { ShadowDialog.getLatestDialog()?.let { it !== old && it.isShowing } == true }
        return ShadowDialog.getLatestDialog()
    }

    /** The texts of the shown TextViews under v, in drawing order. */
    fun texts(v: View): List<String> = if (!v.isShown) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    /** A route JSON of stubs/data/route, e.g. "tv". */
    fun route(name: String) = StubServer.defaultDataDir().resolve("route/$name.json").toFile().readText()

    /** The main screen as the splash opens it, with a route JSON. */
    fun mainScreen(json: String): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("list_of_tv", json)).setup().get()

    /** Taps the cover of the channel grid's item at pos, once the grid shows it. */
    fun tapGrid(main: Activity, pos: Int) {
        var rv: RecyclerView? = null
        until { rv = main.findViewById(R.id.fr_category_and_list_rv); rv?.findViewHolderForAdapterPosition(pos) != null }
        rv!!.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.item_row_grid_iv).performClick()
    }

    /** Idles the main looper n times (50 ms each). */
    fun idle(n: Int) { var i = 0; until { ++i > n } }
}
