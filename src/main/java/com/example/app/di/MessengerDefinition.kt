/*
 * Wraps the ToastCreator resolved from the scope in the Messenger interface. Messenger calls are
 * therefore backed by whichever ToastCreator is bound, which ToastCreatorDefinition supplies.
 */
package com.example.app.di

import com.example.app.ui.common.messager.Messenger
import com.example.app.ui.common.messager.ToastCreatorAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessengerDefinition : (Scope, ParametersHolder) -> Messenger {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Messenger {
        return ToastCreatorAdapter(toastCreator = scope.get())
    }
}
