/*
 * Static helpers that add or replace a fragment in a container view, one transaction per call,
 * using the open transition and optionally recording the change on the back stack. The activity
 * overload of add uses the activity's support fragment manager and never adds to the back stack.
 */
package com.belrotia.app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class FragmentTransactionHelper private constructor() {

    init {
        // Throws if the private constructor is ever reached, for example through reflection, so
        // instances cannot be created.
        throw UnsupportedOperationException("This is a pure static class!")
    }

    companion object {

        @JvmStatic
        fun addFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment) {
            val supportFragmentManager = activity.supportFragmentManager
            addFragment(supportFragmentManager, containerViewId, fragment, false)
        }

        @JvmStatic
        fun addFragment(
            fragmentManager: FragmentManager,
            containerViewId: Int,
            fragment: Fragment,
            withBackStack: Boolean
        ) {
            val transaction = fragmentManager.beginTransaction()
            // The back stack entry is named after the fragment's toString, so popping by name
            // depends on that string.
            if (withBackStack) transaction.addToBackStack(fragment.toString())
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction
                .add(containerViewId, fragment)
                .commit()
        }

        @JvmStatic
        fun replaceFragment(
            fragmentManager: FragmentManager,
            containerViewId: Int,
            fragment: Fragment,
            withBackStack: Boolean
        ) {
            val transaction = fragmentManager.beginTransaction()
            if (withBackStack) transaction.addToBackStack(fragment.toString())
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction
                .replace(containerViewId, fragment)
                .commit()
        }
    }
}
