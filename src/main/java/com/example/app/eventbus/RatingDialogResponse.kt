/*
 * Posted on the event bus to deliver a dialog's integer result.
 */
package com.example.app.eventbus

class RatingDialogResponse(val result: Int)
