/*
 * The application; Hilt builds the app's singleton component from it.
 */
package de.valnevel.tuner

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(android.app.Application::class)
class TunerApplication : Hilt_TunerApplication()
