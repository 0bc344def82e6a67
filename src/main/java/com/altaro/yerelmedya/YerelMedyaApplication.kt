/*
 * Sets up app-wide dependencies with Kodein and, at startup, picks the app language and hands it
 * to the shared post parameters. onCreate reads a stored language code, falls back to the device
 * language, enables Stetho, then calls setPostParams with that language.
 */
package com.altaro.yerelmedya

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LifecycleObserver
import com.facebook.stetho.Stetho
import com.google.gson.Gson
import com.altaro.yerelmedya.base.BaseRepository
import com.altaro.yerelmedya.data.network.NetworkConnectionInterceptor
import com.altaro.yerelmedya.data.network.PowerApi
import com.altaro.yerelmedya.data.repository.SimpleRepository
import com.altaro.yerelmedya.ui.channels.ChannelsViewModel
import com.altaro.yerelmedya.ui.router.RouterViewModel
import com.altaro.yerelmedya.ui.splash.SplashViewModel
import com.altaro.yerelmedya.ui.videoplayer.VideoPlayerViewModel
import com.altaro.yerelmedya.utils.PostParams
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import java.util.Locale

class YerelMedyaApplication : Application(), LifecycleObserver, KodeinAware {

    var inFocusApp = false
    private var wasInBackground = false
    val appContainer by lazy { AppContainer(this) }
    private lateinit var lang: String;


    /**
     * Kodein.lazy builds the container on first access, so no binding below is created until
     * something injects it.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@YerelMedyaApplication))

        // Singleton bindings are created once per container and then reused by every later
        // injection.
        bind<NetworkConnectionInterceptor>() with singleton {
            NetworkConnectionInterceptor(instance())
        }
        bind<PowerApi>() with singleton {
            PowerApi(
                instance()
            )
        }

        // PostParams and Gson come from appContainer rather than being constructed here.
        bind<PostParams>() with singleton {
            appContainer.providePostParams()
        }

        bind<Gson>() with singleton {
            appContainer.provideGSON()
        }

        // Anything asking for BaseRepository receives a SimpleRepository.
        bind<BaseRepository>() with singleton {
            SimpleRepository(instance())
        }

        // Provider bindings build a new factory on every injection, with each constructor argument
        // resolved from the bindings above.
        bind() from provider { SplashViewModel.SplashViewModelFactory(instance(), instance(),instance()) }
        bind() from provider { MainViewModel.MainViewModelFactory(instance()) }
        bind() from provider { VideoPlayerViewModel.VideoPlayerViewModelFactory(instance(), instance(),instance()) }
        bind() from provider { ChannelsViewModel.ChannelsViewModelFactory(instance(), instance(),instance()) }
        bind() from provider { RouterViewModel.RouterViewModelFactory(instance(), instance(),instance()) }
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        val prefs = appContainer.provideLocalDataManager().sharedPreference
        val  code = prefs.getString("Locale.Helper.Selected.Language", "").toString()
        // A stored language choice overrides the device language
        lang = Locale.getDefault().language
        // For example, a stored "tr" on an "en" device sets lang to "tr", while an empty stored
        // value keeps "en".
        if (code.isNotEmpty() && code != lang) {
            lang = code
        }
        Stetho.initializeWithDefaults(this);
        val post = appContainer.providePostParams()
        // Runs after lang is settled, so the post parameters carry the chosen language rather than
        // the device default.
        post.setPostParams("1", lang)
    }
}
