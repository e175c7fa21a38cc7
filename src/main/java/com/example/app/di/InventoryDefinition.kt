/*
 * Koin definition that creates an Inventory on the Saver<MutableMap<Int, Int>> bound under the
 * "Inventory" qualifier and restores its saved state before handing it out.
 */
package com.example.app.di

import com.example.app.data.common.Saver
import com.example.app.persistence.Inventory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object InventoryDefinition : (Scope, ParametersHolder) -> Inventory {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Inventory {
        val saver: Saver<MutableMap<Int, Int>> = scope.get(named("Inventory"))
        val inventory = Inventory(saver)
        inventory.restore()
        return inventory
    }
}
