// Stand-in for Kodein-DI's Android helpers (org.kodein.di.android), written for this project with
// only the members the app calls. It hands on to the served Kodein.
package org.kodein.di.android

import android.app.Activity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.properties.ReadOnlyProperty

/**
 * Delegate for an Activity's kodein property: the application's Kodein. The Application object
 * must implement KodeinAware.
 */
fun kodein(): ReadOnlyProperty<Activity, Kodein> =
    ReadOnlyProperty { activity, _ -> (activity.application as KodeinAware).kodein }
