/*
 * Builds a DailyResponseProvider from the saver bound under the "DailyResponseProvider" qualifier
 * and a TimeProvider, then restores its state before handing it out.
 */
package com.example.app.di

import com.example.app.data.common.Saver
import com.example.app.persistence.DailyResponseProvider
import com.example.app.utility.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DailyResponseProviderDefinition : (Scope, ParametersHolder) -> DailyResponseProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DailyResponseProvider {
        // The qualifier must match a Saver<MutableMap<Int, Long>> binding, because StatusEffect
        // has a saver of the same type under another name.
        val saver: Saver<MutableMap<Int, Long>> = scope.get(named("DailyResponseProvider"))
        val timeProvider: TimeProvider = scope.get()
        val dailyResponseProvider = DailyResponseProvider(saver, timeProvider)
        // restore() runs before the return, so every consumer starts from previously saved state.
        dailyResponseProvider.restore()
        return dailyResponseProvider
    }
}
