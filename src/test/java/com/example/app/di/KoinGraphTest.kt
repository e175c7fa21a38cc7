/*
 * Resolves every bean definition in the global Koin container and collects the ones that throw, so
 * that one assertion lists every broken dependency. GlobalContext.get() needs Koin to be started
 * already, and tearDown stops it so the next test can start it again.
 */
package com.example.app.di

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDeclaredTypeResolves() {
        val koin = GlobalContext.get()
        // distinct collapses a definition that is registered under several keys into one check.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()

        val failures = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { "$definition: $it" }
        }

        assertEquals(emptyList<String>(), failures)
    }
}
