/*
 * Builds the TaskScheduler from a dependency resolved by type and the saver registered under the
 * TaskScheduler name.
 */
package com.example.app.di

import com.example.app.data.common.Saver
import com.example.app.persistence.TaskScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TaskSchedulerDefinition : (Scope, ParametersHolder) -> TaskScheduler {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TaskScheduler {
        val saver: Saver<MutableMap<Int, TaskScheduler.Task>> = scope.get(named("TaskScheduler"))
        val taskScheduler = TaskScheduler(scope.get(), saver)
        // Runs before the scheduler is handed out, so no consumer sees it unrestored.
        taskScheduler.restore()
        return taskScheduler
    }
}
