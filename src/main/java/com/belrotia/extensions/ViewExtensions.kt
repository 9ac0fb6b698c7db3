/*
 * Helpers for the system bars. Inset listeners add the status or navigation bar size to a view's
 * padding or margin, window calls set bar colours and icon contrast, and a list padding follows
 * the size of views laid over it. The inset helpers capture the starting value once and add the
 * current inset to it on each dispatch, so repeated dispatches do not stack.
 */
package com.belrotia.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R

/**
 * Edge to edge: the view keeps its own top padding plus the status bar height.
 */
fun View.applyStatusBarPadding() {
    // Example: a top padding of 8 and a status bar of 24 give 32 on every dispatch, not 56 after
    // the second.
    val initialPadding = paddingTop
    applyInsets { insets ->
        setPadding(paddingLeft, initialPadding + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, paddingRight, paddingBottom)
    }
}

fun View.applySystemNavigationBarPadding() {
    val initialPadding = paddingBottom
    applyInsets { insets ->
        setPadding(paddingLeft, paddingTop, paddingRight, initialPadding + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
    }
}

fun View.applySystemNavigationBarMargin() {
    // Falls back to 0 when the layout params carry no margins.
    val initialMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    applyInsets { insets ->
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            initialMargin + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // Changing the margin field alone does not trigger a layout, so one is requested here.
        requestLayout()
    }
}

// The insets are passed on untouched, so the other views get them too.
private fun View.applyInsets(apply: (WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        apply(insets)
        insets
    }
    // Asks for a dispatch now, so the listener runs even if insets were delivered before it was
    // set.
    ViewCompat.requestApplyInsets(this)
}

/**
 * Transparent bars over the content; a light bar gets dark icons.
 */
fun Activity.getSystemBarStyle(isLightMode: Boolean): SystemBarStyle =
    if (isLightMode) SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
    else SystemBarStyle.dark(Color.TRANSPARENT)

/**
 * lightStatusBar: a light bar with dark icons.
 */
@JvmOverloads
fun Activity.changeStatusBarColor(@ColorRes colorId: Int = R.color.midnightBlue, lightStatusBar: Boolean = true) {
    window.statusBarColor = ContextCompat.getColor(this, colorId)
    changeStatusBarIconTheme(lightStatusBar)
}

@JvmOverloads
fun Activity.changeSystemNavbarColor(@ColorRes colorId: Int, lightSystemNavbar: Boolean = true) {
    window.navigationBarColor = ContextCompat.getColor(this, colorId)
    changeSystemNavBarIconTheme(lightSystemNavbar)
}

fun Activity.changeStatusBarIconTheme(isLight: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
}

fun Activity.changeSystemNavBarIconTheme(isLight: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = isLight
}

/**
 * Pads the list bottom by the heights of the given views (e.g. a bottom menu over it), again on
 * each of their layouts, so its last rows can be scrolled clear of them.
 */
fun RecyclerView.setPaddingRecyclerViewBottom(otherView: View?, bottomView: View?) {
    val initialPadding = paddingBottom
    val update = {
        setPadding(paddingLeft, paddingTop, paddingRight, initialPadding + (otherView?.height ?: 0) + (bottomView?.height ?: 0))
    }
    // Applied once now, then again after each layout of either view. Example: an initial padding
    // of 16, an other view 56 px high and no bottom view give a bottom padding of 72.
    update()
    listOfNotNull(otherView, bottomView).forEach { it.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() } }
}
