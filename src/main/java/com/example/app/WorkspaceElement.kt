/*
 * Pairs an integer id with a mutable 2D center point.
 */
package com.example.app

import org.mini2Dx.gdx.math.Vector2

class WorkspaceElement(val elementId: Int) {
    val center = Vector2()

    /**
     * Copies center's values into the new element's own vector, so the two stay unshared.
     */
    fun cpy(): WorkspaceElement = WorkspaceElement(elementId).also { it.center.set(center) }

    override fun toString(): String {
        return "WorkspaceElement(elementId=$elementId, center=$center)"
    }
}
