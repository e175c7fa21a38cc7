/*
 * No fields are declared, so this type itself is the message.
 */
package com.example.app.eventbus

class RequestShowAdForUnlockElement
