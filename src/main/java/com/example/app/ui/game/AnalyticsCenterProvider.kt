/*
 * Looks up AnalyticsCenter in the Koin scope of the given component on every call, forwarding the
 * optional qualifier and parameters; the result is typed Any, so callers must cast it.
 */
package com.example.app.ui.game

import android.content.ComponentCallbacks
import com.example.app.analitycs.AnalyticsCenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AnalyticsCenterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    override fun invoke(): Any = callbacks.getKoinScope().get(AnalyticsCenter::class, qualifier, parameters)
}
