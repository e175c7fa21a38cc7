/*
 * Resolves MainActivityViewModel through Koin's view model support when invoked. The instance is
 * kept in the ViewModelStore of whatever owner the owner function returns, so the same store
 * yields the same view model.
 */
package com.example.app.ui.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.app.ui.MainActivityViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MainActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is asked for on every invocation, so it must be available at the moment the
        // view model is first requested.
        val viewModelStore = owner().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields null
        val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions come from the fragment's Koin scope, even when the store belongs to a
        // different owner.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            MainActivityViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
