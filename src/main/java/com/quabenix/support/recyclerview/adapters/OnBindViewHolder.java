/*
 * AutoRecyclerAdapterDelegate calls this after ViewHolder.bind, with the row's item and position.
 */
package com.quabenix.support.recyclerview.adapters;

/**
 * Called after the holder has bound its item.
 */
public interface OnBindViewHolder<T, VH extends ViewHolder<T>> {

    void onBindViewHolder(VH holder, T item, int position);
}
