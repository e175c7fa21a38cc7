/*
 * Creates a StatusEffect on the Saver<MutableMap<Int, Long>> qualified "StatusEffect" and restores
 * it. The qualifier keeps it apart from DailyResponseProvider's saver, which has the same type.
 */
package com.example.app.di

import com.example.app.data.common.Saver
import com.example.app.persistence.StatusEffect
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object StatusEffectDefinition : (Scope, ParametersHolder) -> StatusEffect {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StatusEffect {
        val saver: Saver<MutableMap<Int, Long>> = scope.get(named("StatusEffect"))
        val statusEffect = StatusEffect(saver)
        statusEffect.restore()
        return statusEffect
    }
}
