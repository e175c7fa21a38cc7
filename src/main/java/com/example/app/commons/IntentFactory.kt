/*
 * Declares builders for intents that open store pages of three apps.
 */
package com.example.app.commons

import android.content.Intent

interface IntentFactory {
    fun createShowAlchemyIntent(): Intent
    fun createShowGreatAlchemy2Intent(): Intent
    fun createShowColorByNumberIntent(): Intent
}
