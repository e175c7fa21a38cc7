/*
 * Registers one Koin singleton for each piece of app state, each a Saver that stores its value as
 * JSON in its own private app file and reads it back. Each saver gets a Context and a Gson from
 * the container once, when it is first resolved. save serializes the whole value and replaces the
 * file; restore parses it with a TypeToken that matches the declared generic type. Any failure
 * during restore, including a file that was never written, yields an empty collection, and callers
 * pick a saver by its named qualifier.
 */
package com.example.app.di

import android.content.Context
import com.example.app.data.IOTools
import com.example.app.data.common.Saver
import com.example.app.persistence.TaskScheduler
import com.example.app.ui.views.workspace.impl.Item
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.util.Date
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val saverModule: Module = module {
    // The qualifier, not the type, selects an instance here, since DailyResponseProvider and
    // StatusEffect below share the type Saver<Map<Int, Long>>.
    single<Saver<Map<Int, TaskScheduler.Task>>>(named("TaskScheduler")) {
        object : Saver<Map<Int, TaskScheduler.Task>> {
            /**
             * Resolved once when the singleton is created, so every save and restore reuses the
             * same Context and Gson.
             */
            private val context: Context = get()
            private val gson: Gson = get()

            /**
             * MODE_PRIVATE truncates the file, so each save replaces the previous snapshot instead
             * of merging, and callers must pass the complete map. Gson writes the Int keys as JSON
             * strings; for example, mapOf(3 to task) becomes {"3":{...}}.
             */
            override fun save(data: Map<Int, TaskScheduler.Task>) {
                IOTools.write(
                    context.openFileOutput("task_scheduler_state", Context.MODE_PRIVATE),
                    gson.toJson(data).toByteArray()
                )
            }

            override fun restore(): Map<Int, TaskScheduler.Task> {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which
                // Gson needs to turn "3" keys back into Int and values back into Task objects.
                val type = object : TypeToken<Map<Int, TaskScheduler.Task>>() {}.type
                return try {
                    // use closes the reader, and with it the file stream, even when parsing
                    // throws.
                    JsonReader(
                        InputStreamReader(context.openFileInput("task_scheduler_state"))
                    ).use {
                        gson.fromJson(it, type)
                    }
                } catch (t: Throwable) {
                    // Reached when the file is missing on first launch, unreadable, or holds JSON
                    // that no longer fits the type; the state is then treated as empty, and the
                    // next save overwrites the file.
                    emptyMap()
                }
            }
        }
    }
    // save and restore must name the same file, "usage_counter_state_3"; changing the name in only
    // one place leaves the existing data unreadable.
    single<Saver<Map<Int, Map<String, Int>>>>(named("UsageCounter")) {
        object : Saver<Map<Int, Map<String, Int>>> {
            private val context: Context = get()
            private val gson: Gson = get()

            override fun save(data: Map<Int, Map<String, Int>>) {
                IOTools.write(
                    context.openFileOutput("usage_counter_state_3", Context.MODE_PRIVATE),
                    gson.toJson(data).toByteArray()
                )
            }

            override fun restore(): Map<Int, Map<String, Int>> {
                // A stored {"7":{"open":2}} restores as 7 to mapOf("open" to 2); only the outer
                // keys go through string-to-Int conversion.
                val type = object : TypeToken<Map<Int, Map<String, Int>>>() {}.type
                return try {
                    JsonReader(
                        InputStreamReader(context.openFileInput("usage_counter_state_3"))
                    ).use {
                        gson.fromJson(it, type)
                    }
                } catch (t: Throwable) {
                    emptyMap()
                }
            }
        }
    }
    // Follows the same write-then-read pattern, keeping one Int count per Int key in
    // "inventory_state".
    single<Saver<Map<Int, Int>>>(named("Inventory")) {
        object : Saver<Map<Int, Int>> {
            private val context: Context = get()
            private val gson: Gson = get()

            override fun save(data: Map<Int, Int>) {
                IOTools.write(
                    context.openFileOutput("inventory_state", Context.MODE_PRIVATE),
                    gson.toJson(data).toByteArray()
                )
            }

            override fun restore(): Map<Int, Int> {
                val type = object : TypeToken<Map<Int, Int>>() {}.type
                return try {
                    JsonReader(
                        InputStreamReader(context.openFileInput("inventory_state"))
                    ).use {
                        gson.fromJson(it, type)
                    }
                } catch (t: Throwable) {
                    emptyMap()
                }
            }
        }
    }
    single<Saver<Map<Int, List<Date>>>>(named("FrequencyCapsManager")) {
        object : Saver<Map<Int, List<Date>>> {
            private val context: Context = get()
            private val gson: Gson = get()

            override fun save(data: Map<Int, List<Date>>) {
                IOTools.write(
                    context.openFileOutput("frequency_caps_manager_state_2", Context.MODE_PRIVATE),
                    gson.toJson(data).toByteArray()
                )
            }

            override fun restore(): Map<Int, List<Date>> {
                // Dates are written and parsed with whatever date format the shared Gson uses, so
                // changing that configuration can make older files fail to parse, which restore
                // turns into an empty map.
                val type = object : TypeToken<Map<Int, List<Date>>>() {}.type
                return try {
                    JsonReader(
                        InputStreamReader(
                            context.openFileInput(
                                "frequency_caps_manager_state_2"
                            )
                        )
                    ).use {
                        gson.fromJson(it, type)
                    }
                } catch (t: Throwable) {
                    emptyMap()
                }
            }
        }
    }
    // Shares its type with StatusEffect; only the qualifier and the distinct file name keep the
    // two from reading each other's data.
    single<Saver<Map<Int, Long>>>(named("DailyResponseProvider")) {
        object : Saver<Map<Int, Long>> {
            private val context: Context = get()
            private val gson: Gson = get()

            override fun save(data: Map<Int, Long>) {
                IOTools.write(
                    context.openFileOutput(
                        "daily_response_provider_state",
                        Context.MODE_PRIVATE
                    ),
                    gson.toJson(data).toByteArray()
                )
            }

            override fun restore(): Map<Int, Long> {
                // JSON numbers are read back as Long through this type; for example, {"2":42}
                // restores as 2 to 42L.
                val type = object : TypeToken<Map<Int, Long>>() {}.type
                return try {
                    JsonReader(
                        InputStreamReader(
                            context.openFileInput(
                                "daily_response_provider_state"
                            )
                        )
                    ).use {
                        gson.fromJson(it, type)
                    }
                } catch (t: Throwable) {
                    emptyMap()
                }
            }
        }
    }
    // Same type as DailyResponseProvider but a separate file, "status_effect_state", so the two
    // states never overwrite each other.
    single<Saver<Map<Int, Long>>>(named("StatusEffect")) {
        object : Saver<Map<Int, Long>> {
            private val context: Context = get()
            private val gson: Gson = get()

            override fun save(data: Map<Int, Long>) {
                IOTools.write(
                    context.openFileOutput("status_effect_state", Context.MODE_PRIVATE),
                    gson.toJson(data).toByteArray()
                )
            }

            override fun restore(): Map<Int, Long> {
                val type = object : TypeToken<Map<Int, Long>>() {}.type
                return try {
                    JsonReader(InputStreamReader(context.openFileInput("status_effect_state"))).use {
                        gson.fromJson(it, type)
                    }
                } catch (t: Throwable) {
                    emptyMap()
                }
            }
        }
    }
    // The file name, "cheated_elements", differs from the qualifier; the file name alone decides
    // where the data lives.
    single<Saver<Set<Int>>>(named("ElementsAcquiredOtherwiseRepository")) {
        object : Saver<Set<Int>> {
            private val context: Context = get()
            private val gson: Gson = get()

            override fun save(data: Set<Int>) {
                IOTools.write(
                    context.openFileOutput(
                        "cheated_elements",
                        Context.MODE_PRIVATE
                    ),
                    gson.toJson(data).toByteArray()
                )
            }

            override fun restore(): Set<Int> {
                // A Set is stored as a JSON array; for example, setOf(4, 9) becomes [4,9], and
                // repeated values in the file collapse into one element on restore.
                val type = object : TypeToken<Set<Int>>() {}.type
                return try {
                    JsonReader(
                        InputStreamReader(
                            context.openFileInput(
                                "cheated_elements"
                            )
                        )
                    ).use {
                        gson.fromJson(it, type)
                    }
                } catch (t: Throwable) {
                    // Falls back to an empty set on any failure, matching the other savers.
                    emptySet()
                }
            }
        }
    }
    // Here the qualifier and the file name are the same string, "workspace_state".
    single<Saver<List<Item>>>(
        named("workspace_state")
    ) {
        object : Saver<List<Item>> {
            private val context: Context = get()
            private val gson: Gson = get()

            override fun save(data: List<Item>) {
                // The list becomes a JSON array in its current order, so restore returns the items
                // in the order they were saved.
                val json = gson.toJson(data)
                IOTools.write(
                    context.openFileOutput("workspace_state", Context.MODE_PRIVATE),
                    json!!.toByteArray()
                )
            }

            override fun restore(): List<Item> {
                return try {
                    JsonReader(InputStreamReader(context.openFileInput("workspace_state"))).use {
                        // The TypeToken is built inline rather than in a local val, with the same
                        // effect of keeping the Item element type for Gson.
                        gson.fromJson(it, object : TypeToken<List<Item>>() {}.type)
                    }
                } catch (t: Throwable) {
                    // Yields an empty workspace when the file is absent or cannot be parsed as a
                    // list of Item.
                    emptyList()
                }
            }
        }
    }
}
