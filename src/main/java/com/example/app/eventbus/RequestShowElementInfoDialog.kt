/*
 * A data class holding one element id; equal ids mean equal instances.
 */
package com.example.app.eventbus

data class RequestShowElementInfoDialog(val elementId: Int)
