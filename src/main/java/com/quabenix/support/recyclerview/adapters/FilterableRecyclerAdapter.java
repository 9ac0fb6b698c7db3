/*
 * Hooks the payload form of onBindViewHolder, whose base version calls the two-argument one, then
 * asks for more items when the bound position is the last.
 */
package com.quabenix.support.recyclerview.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter that asks its OnDemandListener for more items when the last item binds.
 */
public abstract class FilterableRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends ListRecyclerAdapter<T, VH> {

    private OnDemandListener onDemandListener;

    public void setOnDemandListener(OnDemandListener onDemandListener) {
        this.onDemandListener = onDemandListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // With 20 items, binding position 19 triggers onLoadMore. It fires again each time that
        // row rebinds, and never on an empty list.
        if (onDemandListener != null && position == getItemCount() - 1) {
            onDemandListener.onLoadMore();
        }
    }
}
