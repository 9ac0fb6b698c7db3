// Stand-in for com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter (thoughtbot expandable-recycler-view).
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.BitSet;
import java.util.List;

/**
 * Flattens the groups into rows: each group row is followed by its children while it is expanded.
 * Groups start collapsed.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {

    private static final int CHILD = 1;
    private static final int GROUP = 2;

    protected final List<? extends ExpandableGroup> groups;
    private final BitSet expanded = new BitSet();
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The thoughtbot adapter passes itself to each new group holder through
        // setOnGroupClickListener and throws on an unknown view type; this stub does neither, so
        // group rows never toggle unless a subclass wires the listener, and any other type gets a
        // child holder.
        return viewType == GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] groupAndChild = unflatten(position);
        ExpandableGroup group = groups.get(groupAndChild[0]);
        if (groupAndChild[1] < 0) {
            // After binding a group row, the library also calls expand() or collapse() on the
            // holder to match the group's state; this stub skips that step.
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, groupAndChild[1]);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (expanded.get(i) ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    /** Toggles the group whose row is at flatPos; returns whether it is now expanded. */
    @Override
    public boolean onGroupClick(int flatPos) {
        int groupIndex = unflatten(flatPos)[0];
        ExpandableGroup group = groups.get(groupIndex);
        int itemCount = group.getItemCount();
        boolean expand = !expanded.get(groupIndex);
        expanded.set(groupIndex, expand);
        notifyItemChanged(flatPos);
        if (expand) {
            notifyItemRangeInserted(flatPos + 1, itemCount);
            if (expandCollapseListener != null) expandCollapseListener.onGroupExpanded(group);
        } else {
            notifyItemRangeRemoved(flatPos + 1, itemCount);
            if (expandCollapseListener != null) expandCollapseListener.onGroupCollapsed(group);
        }
        return expand;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = groups.indexOf(group);
        return index >= 0 && expanded.get(index);
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    /** {group index, child index or -1 for the group row} of a flat position. */
    private int[] unflatten(int flatPos) {
        int position = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            int children = expanded.get(i) ? groups.get(i).getItemCount() : 0;
            if (position <= children) {
                return new int[]{i, position - 1};
            }
            position -= children + 1;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPos);
    }
}
