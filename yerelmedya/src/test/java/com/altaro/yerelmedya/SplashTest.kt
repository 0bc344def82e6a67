package com.altaro.yerelmedya

import android.content.Intent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubServer

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = StubServer.start(StubServer.defaultDataDir()) }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun splashFetchesTheChannelRouteAndOpensTheMainScreen() {
        Ui.network(true)
        val splash = Ui.launch()
        var next: Intent? = null
        Ui.until { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getStringExtra("list_of_tv")!!.contains("Channels"))
    }
}
