/*
 * A data-free marker type; it has no properties, methods or state.
 */
package com.example.app.eventbus

class NotifyInventoryChanged
