// Stand-in for com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener (thoughtbot expandable-recycler-view).
package com.thoughtbot.expandablerecyclerview.listeners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {

    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
