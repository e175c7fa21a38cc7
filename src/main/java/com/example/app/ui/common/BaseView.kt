/*
 * Exposes trebuchetview's BaseView under this package by alias.
 */
package com.example.app.ui.common

typealias BaseView = com.soldalio.trebuchetview.common.BaseView
