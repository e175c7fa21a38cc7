/*
 * Holds one immutable integer lock mode and nothing else besides it.
 */
package com.example.app.eventbus

class LockDrawerLayoutEvent(val lockMode: Int)
