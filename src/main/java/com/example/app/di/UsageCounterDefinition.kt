/*
 * Builds a UsageCounter whose saver holds a map from Int keys to maps of String to Int values. The
 * saver is found under the "UsageCounter" qualifier, and saved state is restored before the
 * counter is returned.
 */
package com.example.app.di

import com.example.app.data.common.Saver
import com.example.app.persistence.UsageCounter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UsageCounterDefinition : (Scope, ParametersHolder) -> UsageCounter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UsageCounter {
        val saver: Saver<MutableMap<Int, MutableMap<String, Int>>> = scope.get(named("UsageCounter"))
        val usageCounter = UsageCounter(saver)
        usageCounter.restore()
        return usageCounter
    }
}
