/*
 * Holds one read-only Element reference and has no other behavior.
 */
package com.example.app.eventbus

import com.example.app.data.models.Element

class ConsumeAdForUnlockElement(val element: Element)
