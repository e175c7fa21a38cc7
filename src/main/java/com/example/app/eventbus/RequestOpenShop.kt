/*
 * A marker type with no properties, so instances are fully interchangeable.
 */
package com.example.app.eventbus

class RequestOpenShop
