/*
 * Holds the create-and-bind logic an adapter forwards to. Creation goes through the
 * OnCreateViewHolder with a cached or per-call inflater. Binding stores the item in the holder and
 * then runs the optional OnBindViewHolder.
 */
package com.quabenix.support.recyclerview.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates holders through an OnCreateViewHolder and binds them with ViewHolder.onBind, for
 * adapters of different bases.
 */
public class AutoRecyclerAdapterDelegate<T, VH extends ViewHolder<T>> {

    private final OnCreateViewHolder<T, VH> onCreateViewHolder;
    private OnBindViewHolder<T, VH> onBindViewHolder;
    private LayoutInflater layoutInflater;

    public AutoRecyclerAdapterDelegate(OnCreateViewHolder<T, VH> onCreateViewHolder) {
        this.onCreateViewHolder = onCreateViewHolder;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        layoutInflater = LayoutInflater.from(recyclerView.getContext());
    }

    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Until onAttachedToRecyclerView has run, the inflater comes from the parent's context on
        // each call.
        LayoutInflater inflater = layoutInflater != null ? layoutInflater : LayoutInflater.from(parent.getContext());
        return onCreateViewHolder.onCreateViewHolder(inflater, parent, viewType);
    }

    public void onBindViewHolder(VH holder, T item, int position) {
        // bind runs first, so the hook sees a holder whose getObject already returns this item.
        holder.bind(item);
        // The hook is optional; with none set, only the holder's own onBind runs.
        if (onBindViewHolder != null) {
            onBindViewHolder.onBindViewHolder(holder, item, position);
        }
    }

    public OnBindViewHolder<T, VH> getOnBindViewHolder() {
        return onBindViewHolder;
    }

    public void setOnBindViewHolder(OnBindViewHolder<T, VH> onBindViewHolder) {
        this.onBindViewHolder = onBindViewHolder;
    }
}
