package com.example.app.persistence

import com.example.app.data.common.Saver
import com.example.app.utility.TimeProvider
import java.io.IOException
import java.util.NoSuchElementException

class TaskScheduler(
    private val timeProvider: TimeProvider,
    private val saver: Saver<MutableMap<Int, TaskScheduler.Task>>
) {

    /**
     * time is an absolute timestamp compared against timeProvider.currentTimeMillis().
     */
    data class Task(val id: Int, val time: Long)

    /**
     * If true, scheduling a task directly stores the map
     * using the saver's save() method.
     * If false, the map has to be manually saved via save() to store
     * the changes that have been made.
     */
    var autoSave = true

    private val data = LinkedHashMap<Int, Task>()

    /**
     * Requests the information about whether a task that was scheduled before is ready.
     * This function is to be used for tasks that should be consumed once they are ready.
     * For example a scheduled reward that should be claimed only once.
     * @return Returns true if the task is ready but has not been consumed yet, otherwise false
     * and if it isn't ready yet.
     */
    fun request(taskId: Int): Boolean {
        val task = data[taskId]
        // A task that is not ready yet stays in the map, so later calls can still return true once
        // its time arrives.
        return if (task != null && timeProvider.currentTimeMillis() >= task.time) {
            data.remove(taskId)
            true
        } else false
    }

    /**
     * Requests the information about whether a task has been scheduled and whether it is ready.
     * It does not consume the information about the readiness of the task.
     * Use this function when the task should not be consumed.
     */
    fun checkIfItIsTimeForThisTask(taskId: Int): Boolean {
        val task = data[taskId]
        return task != null && timeProvider.currentTimeMillis() >= task.time
    }

    /**
     * Schedules a task to be ready once the current time reaches `mills`
     */
    fun schedule(taskId: Int, mills: Long) {
        // Scheduling an existing id replaces its time.
        data[taskId] = Task(taskId, mills)
        if (autoSave) save()
    }

    fun isScheduled(taskId: Int): Boolean {
        return data[taskId] != null
    }

    /**
     * Removes a task from the map
     * @throws NoSuchElementException if there is no such entry.
     */
    fun consume(taskId: Int) {
        // Neither consume() nor request() saves, even with autoSave on, so a removal is lost
        // unless save() is called.
        if (!data.containsKey(taskId)) {
            throw NoSuchElementException()
        }

        data.remove(taskId)
    }

    fun save() {
        saver.save(data)
    }

    fun restore() {
        // Cleared first, so an IOException leaves no scheduled tasks.
        data.clear()
        try {
            data.putAll(saver.restore())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
