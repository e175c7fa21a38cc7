/*
 * Pairs an element id with whether that element has been discovered.
 */
package com.example.app.ui.encyclopedia

data class Item(
    val elementId: Int,
    val discovered: Boolean
)
