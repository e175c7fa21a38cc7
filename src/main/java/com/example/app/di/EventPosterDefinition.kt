/*
 * Koin definition that supplies the EventPoster abstraction with a new EventBusEventPoster, taking
 * nothing from the scope or the parameters.
 */
package com.example.app.di

import com.example.app.utility.viewmodel.EventPoster
import com.example.app.viewmodel.EventBusEventPoster
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventPosterDefinition : (Scope, ParametersHolder) -> EventPoster {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventPoster {
        return EventBusEventPoster()
    }
}
