/*
 * Marks a ViewGroup-rooted view that also forwards and intercepts touch events.
 */
package com.soldalio.trebuchetview.containers

interface TrebuchetContentView : IViewGroup, Touchable
