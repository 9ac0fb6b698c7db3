// Stand-in for com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener (thoughtbot expandable-recycler-view).
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {

    /** Returns whether the group is expanded after the click. */
    boolean onGroupClick(int flatPos);
}
