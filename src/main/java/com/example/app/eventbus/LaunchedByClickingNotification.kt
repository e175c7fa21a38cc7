/*
 * Carries no fields, so every instance holds the same empty state.
 */
package com.example.app.eventbus

class LaunchedByClickingNotification
