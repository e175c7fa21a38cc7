/*
 * A data-free class; only the type distinguishes it from other events.
 */
package com.example.app.eventbus

class RequestUpdatePossibleElementsList
