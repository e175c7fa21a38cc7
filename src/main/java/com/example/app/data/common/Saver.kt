/*
 * Generic pair of calls that restore and persist one T value.
 */
package com.example.app.data.common

interface Saver<T> {

    fun restore(): T

    fun save(data: T)
}
