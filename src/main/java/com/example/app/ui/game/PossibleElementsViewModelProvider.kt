/*
 * Resolves PossibleElementsViewModel, imported from the possiblelements package, through Koin when
 * invoked. The store is looked up from the owner producer on every call.
 */
package com.example.app.ui.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.app.ui.possiblelements.PossibleElementsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PossibleElementsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Creation extras fall back to the fragment's defaults when no extras producer is given.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The qualifier and parameters pass straight through, so the Koin definition receives
        // exactly what the caller supplied.
        return resolveViewModel(
            PossibleElementsViewModel::class, viewModelStore, null, creationExtras, qualifier, scope, parameters
        )
    }
}
