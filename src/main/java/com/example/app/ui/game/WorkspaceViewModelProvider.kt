/*
 * Resolves WorkspaceViewModel via Koin on invoke. The ViewModelStore is re-fetched from the owner
 * producer on every call, so the owner chosen by the producer decides which instance is shared.
 */
package com.example.app.ui.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WorkspaceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Without an extras producer, the fragment's default creation extras are used.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Runs in the fragment's Koin scope with the caller's qualifier and parameters.
        return resolveViewModel(
            WorkspaceViewModel::class, viewModelStore, null, creationExtras, qualifier, scope, parameters
        )
    }
}
