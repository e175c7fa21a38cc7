/*
 * Holds app constants: one boxed array of four element ids.
 */
package com.example.app.data

object Constants {
    val BASE_ELEMENTS_IDS = arrayOf(
        120,
        368,
        1,
        103
    )
}
