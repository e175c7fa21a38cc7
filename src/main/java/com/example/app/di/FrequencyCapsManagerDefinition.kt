/*
 * Builds a FrequencyCapsManager on the saver qualified "FrequencyCapsManager" and restores its
 * saved state. It then registers a cap for the R.id.rc_remove_banner id before returning the
 * manager.
 */
package com.example.app.di

import com.example.app.R
import com.example.app.data.common.Saver
import com.example.app.persistence.FrequencyCapsManager
import java.util.Date
import java.util.concurrent.TimeUnit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FrequencyCapsManagerDefinition : (Scope, ParametersHolder) -> FrequencyCapsManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FrequencyCapsManager {
        val saver: Saver<MutableMap<Int, MutableList<Date>>> = scope.get(named("FrequencyCapsManager"))
        val frequencyCapsManager = FrequencyCapsManager(saver)
        frequencyCapsManager.restore()
        // The cap is added on every construction, after restore(). Its arguments are 1 and
        // TimeUnit.MINUTES.toMillis(1), which is 60,000 ms.
        frequencyCapsManager.addFrequencyCap(
            R.id.rc_remove_banner,
            FrequencyCapsManager.FrequencyCap(1, TimeUnit.MINUTES.toMillis(1))
        )
        return frequencyCapsManager
    }
}
