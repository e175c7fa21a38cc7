/*
 * Groups the string keys for analytics event names and their parameters, such as a count of
 * discovered elements.
 */
package com.example.app.analitycs

object AnalyticsConstants {

    object Event {
        const val DISCOVERED_ELEMENTS = "discovered_elements"
    }

    object Param {
        const val COUNT = "count"
    }
}
