/*
 * Event-bus message carrying one integer result from a dialog.
 */
package com.example.app.eventbus

class LikeDialogResponse(val result: Int)
