/*
 * Koin definition that builds an ElementViewFactory. All four constructor arguments come from the
 * scope, and each one is resolved by the type expected at its position.
 */
package com.example.app.di

import com.example.app.ui.views.workspace.impl.ElementViewFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ElementViewFactoryDefinition : (Scope, ParametersHolder) -> ElementViewFactory {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ElementViewFactory {
        return ElementViewFactory(
            scope.get(),
            context = scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
