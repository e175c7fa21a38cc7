/*
 * Koin definition that builds ToastCreatorImpl with a values object resolved by type from the
 * scope; MessengerDefinition wraps the resulting ToastCreator.
 */
package com.example.app.di

import com.example.app.ui.common.messager.ToastCreator
import com.example.app.ui.common.messager.ToastCreatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToastCreatorDefinition : (Scope, ParametersHolder) -> ToastCreator {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ToastCreator {
        return ToastCreatorImpl(values = scope.get())
    }
}
