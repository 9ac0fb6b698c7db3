/*
 * Keeps accessibility focus on the newest fragment that has a view. After each back-stack change
 * it hides the view trees of all the other fragments.
 */
package com.belrotia.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.handleForAccessibilityFocus() {
    this.addOnBackStackChangedListener {
        val activeFragment = this.fragments.findLast { it.view != null }
        // If no fragment has a view, every fragment keeps its current accessibility setting.
        if (activeFragment != null) {
            this.fragments.forEach { fragment ->
                fragment.view?.importantForAccessibility =
                    if (fragment == activeFragment) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }
}
