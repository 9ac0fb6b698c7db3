/*
 * Routes RecyclerView's create and bind calls to an AutoRecyclerAdapterDelegate and takes items
 * from the ListRecyclerAdapter list. The delegate never receives onAttachedToRecyclerView here, so
 * it always inflates with the parent's context.
 */
package com.quabenix.support.recyclerview.adapters;

import android.view.ViewGroup;

/**
 * List adapter whose holders come from an OnCreateViewHolder and bind themselves.
 */
public class AutoRecyclerAdapter<T, VH extends ViewHolder<T>> extends ListRecyclerAdapter<T, VH> {

    private final AutoRecyclerAdapterDelegate<T, VH> delegate;

    public AutoRecyclerAdapter(OnCreateViewHolder<T, VH> onCreateViewHolder) {
        delegate = new AutoRecyclerAdapterDelegate<>(onCreateViewHolder);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        delegate.onBindViewHolder(holder, get(position), position);
    }
}
