/*
 * Builds a row holder from the inflater the delegate picks and RecyclerView's parent and view
 * type.
 */
package com.quabenix.support.recyclerview.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface OnCreateViewHolder<T, VH extends ViewHolder<T>> {

    VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}
