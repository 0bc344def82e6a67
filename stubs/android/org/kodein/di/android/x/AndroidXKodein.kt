// Stand-in for Kodein-DI's AndroidX helpers (org.kodein.di.android.x), written for this project
// with only the members the app calls. It hands on to the served Kodein.
package org.kodein.di.android.x

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import kotlin.properties.ReadOnlyProperty

/**
 * Delegate for a Fragment's kodein property: the application's Kodein, reached through the
 * fragment's context, so it can only be read while the fragment is attached. The Application
 * object must implement KodeinAware.
 */
fun kodein(): ReadOnlyProperty<Fragment, Kodein> =
    ReadOnlyProperty { fragment, _ ->
        (fragment.requireContext().applicationContext as KodeinAware).kodein
    }

/** Binds the application as both Application and Context. */
fun androidXModule(app: Application) = Kodein.Module("androidXModule") {
    bind<Application>() with instance(app)
    bind<Context>() with instance(app)
}
