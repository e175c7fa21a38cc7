/*
 * Lets code refer to WorkspaceElement as Item, one type under two names.
 */
package com.example.app.ui.views.workspace.impl

import com.example.app.WorkspaceElement

typealias Item = WorkspaceElement
