/*
 * No fields or methods, so an instance is a bare type signal.
 */
package com.example.app.eventbus

class OnDiscoveredElementsListChanged
