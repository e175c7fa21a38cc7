/*
 * Refers to trebuchetview's IView by the same name here.
 */
package com.example.app.ui.common

typealias IView = com.soldalio.trebuchetview.common.IView
