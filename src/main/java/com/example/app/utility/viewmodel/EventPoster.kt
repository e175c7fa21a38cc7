/*
 * Declares a single operation that publishes an event object of any type.
 */
package com.example.app.utility.viewmodel

interface EventPoster {
    fun post(event: Any)
}
