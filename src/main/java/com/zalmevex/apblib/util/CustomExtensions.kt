/*
 * Shows the view when true and otherwise uses GONE, so it takes no layout space.
 */
package com.zalmevex.apblib.util

import android.view.View

fun View.setViewVisibility(isVisible:Boolean){
    visibility = if(isVisible) View.VISIBLE else View.GONE
}
