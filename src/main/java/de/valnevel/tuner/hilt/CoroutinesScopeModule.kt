/*
 * Provides the application-wide CoroutineScope, which outlives view models, so that work such as
 * saving settings is not cancelled when a screen closes.
 */
package de.valnevel.tuner.hilt

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesScopeModule {
    @Singleton
    @Provides
    fun providesCoroutineContext(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
