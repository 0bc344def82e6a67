/*
 * Calls the repository bound in the app's Kodein container against the stub back end, once online
 * and once offline, and checks which of the app's exceptions each call turns into.
 */
package com.altaro.yerelmedya

import com.altaro.yerelmedya.base.BaseRepository
import com.altaro.yerelmedya.utils.ApiException
import com.altaro.yerelmedya.utils.NoInternetException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubServer

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /** The container's repository: a failed answer is an ApiException with the back end's message, no network a NoInternetException. */
    @Test
    fun failedAnswerAndNoNetworkBecomeTheAppsExceptions() {
        val server = StubServer.start(StubServer.defaultDataDir())
        try {
            val repository = (Ui.app as KodeinAware).kodein.direct.instance<BaseRepository>()
            // For url=/yok the stub looks for route/yok.json, finds none and answers 404 with a
            // JSON message, which must become the ApiException's message.
            fun get() = runBlocking { repository.getDataFromURL("v1/Route/get?url=/yok", hashMapOf()) }
            Ui.network(true)
            assertEquals("Sayfa bulunamadı: /yok", assertThrows(ApiException::class.java) { get() }.message)
            Ui.network(false)
            assertThrows(NoInternetException::class.java) { get() }
            // A single logged request means the offline call never reached the server.
            assertEquals(1, server.requests().size)
        } finally {
            server.stop()
        }
    }
}
