/*
 * Marker annotation for fields, kept at runtime so reflection can detect it.
 */
package com.example.app.data.util

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Exclude
