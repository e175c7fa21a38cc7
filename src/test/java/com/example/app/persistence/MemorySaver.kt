/*
 * Saver that holds its value in memory; restore returns whatever save last stored.
 */
package com.example.app.persistence

import com.example.app.data.common.Saver

class MemorySaver<T>(var value: T) : Saver<T> {
    override fun restore(): T = value

    override fun save(data: T) {
        value = data
    }
}
