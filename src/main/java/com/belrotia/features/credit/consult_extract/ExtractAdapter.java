/*
 * Shows monthly statement groups as an expandable list that grows page by page inside an on-demand
 * wrapper adapter. Each call to addMonthGroups appends the incoming groups to the accumulated
 * monthGroupList, first folding the first incoming group into the last stored one when their
 * titles match. It then builds a fresh inner expandable adapter over the whole list and swaps it
 * into the wrapper. The expand/collapse listener lives on the outer adapter, so every rebuilt
 * inner adapter receives it. clear resets both the list and the wrapped adapter to an empty
 * placeholder.
 */
package com.belrotia.features.credit.consult_extract;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.support.recyclerview.adapters.AutoRecyclerAdapter;
import com.quabenix.support.recyclerview.adapters.OnDemandWrapperAdapter;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.belrotia.databinding.ItemExtractBinding;
import com.belrotia.databinding.RefillContentBinding;
import com.belrotia.models.Transaction;

import java.util.ArrayList;
import java.util.List;

public class ExtractAdapter extends OnDemandWrapperAdapter {

    /**
     * Renders month groups as headers and their transactions as children; a new instance is built
     * on every append rather than an existing one being updated.
     */
    private static final class ExtractAdapterInternal
            extends ExpandableRecyclerViewAdapter<MonthViewHolder, TransactionViewHolder> {

        public ExtractAdapterInternal(List<? extends ExpandableGroup> groups) {
            super(groups);
        }

        /**
         * Set only while attached to a RecyclerView; both create methods inflate through it, so
         * holders must be created between attach and detach.
         */
        private LayoutInflater layoutInflater;

        /**
         * The inflater is taken from the RecyclerView's context before the superclass runs, so it
         * is ready for any holder created afterwards.
         */
        @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            layoutInflater = LayoutInflater.from(recyclerView.getContext());
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            // Drops the context-bound inflater once this adapter is no longer attached.
            layoutInflater = null;
        }

        @Override public MonthViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            return new MonthViewHolder(ItemExtractBinding.inflate(layoutInflater, parent, false));
        }

        @Override public TransactionViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            return new TransactionViewHolder(RefillContentBinding.inflate(layoutInflater, parent, false));
        }

        @Override public void onBindChildViewHolder(TransactionViewHolder holder,
                                                    int flatPosition,
                                                    ExpandableGroup group,
                                                    int childIndex) {
            // Groups here are MonthGroup instances from the presenter or the merge step, so the
            // cast holds; the month's size goes to the holder so it can pick a first, middle or
            // last marker.
            List<Transaction> transactions = ((MonthGroup) group).getItems();
            holder.bind(transactions.get(childIndex), childIndex, transactions.size());
        }

        @Override public void onBindGroupViewHolder(MonthViewHolder holder,
                                                    int flatPosition,
                                                    ExpandableGroup group) {
            // Makes this adapter the click target so a header tap toggles its group; bind receives
            // the current expanded state.
            holder.setOnGroupClickListener(this);
            holder.bind(((MonthGroup) group), isGroupExpanded((MonthGroup) group));
        }
    }

    /**
     * Every group loaded so far, across all pages; each inner adapter is created over this same
     * list.
     */
    private final List<MonthGroup> monthGroupList = new ArrayList<>();

    /**
     * Held here rather than on the inner adapter so it survives the replacements made in
     * addMonthGroups.
     */
    private GroupExpandCollapseListener onGroupExpandCollapseListener;

    public ExtractAdapter() {
        // Starts with an empty placeholder until the first page arrives.
        super(new AutoRecyclerAdapter(null));
    }

    public void addMonthGroups(List<MonthGroup> list) {
        RecyclerView.Adapter adapter = getWrappedAdapter();

        // Detaches the listener from the outgoing inner adapter before it is replaced.
        if (adapter instanceof ExtractAdapterInternal ) {
            ((ExtractAdapterInternal) adapter).setOnGroupExpandCollapseListener(null);
        }

        // Must run before addAll: it may remove the last stored group and prepend a merged group
        // to the incoming list, so after addAll the month appears only once.
        list = mergeMonthGroupIfNeeded(list);

        monthGroupList.addAll(list);

        // A fresh inner adapter over the full accumulated list is built and swapped in for every
        // page.
        ExtractAdapterInternal extractAdapterInternal = new ExtractAdapterInternal(monthGroupList);
        extractAdapterInternal.setOnGroupExpandCollapseListener(onGroupExpandCollapseListener);

        setWrappedAdapter(extractAdapterInternal);
    }

    public void clear() {
        monthGroupList.clear();
        // Returns to the same empty placeholder the constructor uses.
        setWrappedAdapter(new AutoRecyclerAdapter(null));
    }

    public GroupExpandCollapseListener getOnGroupExpandCollapseListener() {
        return onGroupExpandCollapseListener;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener onGroupExpandCollapseListener) {
        this.onGroupExpandCollapseListener = onGroupExpandCollapseListener;
    }

    /**
     * Joins a month split across two pages. Example: stored groups end with a group of 3
     * transactions and the new page starts with a group of 2 under the same title; the stored
     * group is removed and one group of 5 built by MonthGroup.create, older page first, replaces
     * the incoming first group. Differing titles or an empty side leave both lists unchanged. When
     * a merge happens the incoming list is changed in place, so it must be mutable.
     */
    private List<MonthGroup> mergeMonthGroupIfNeeded(List<MonthGroup> list) {
        if (!monthGroupList.isEmpty() && !list.isEmpty()) {
            int lastIndex = monthGroupList.size() - 1;

            if (monthGroupList.get(lastIndex).getTitle().equals(list.get(0).getTitle())) {
                // Copied so the merged group gets its own list rather than the stored group's.
                List<Transaction> transactions = new ArrayList<>(monthGroupList.get(lastIndex).getItems());
                transactions.addAll(list.get(0).getItems());

                monthGroupList.remove(lastIndex);
                list.remove(0);

                MonthGroup monthGroup = MonthGroup.create(transactions);
                list.add(0, monthGroup);
            }
        }

        return list;
    }
}
