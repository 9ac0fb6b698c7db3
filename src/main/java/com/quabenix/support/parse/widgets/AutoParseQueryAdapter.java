/*
 * Paged Parse query adapter that hands view-holder creation and binding to an
 * AutoRecyclerAdapterDelegate built from the supplied OnCreateViewHolder. ParseQueryAdapter
 * supplies the loading and the item list. onBindViewHolder looks up the item at the position and
 * passes holder, item and position to the delegate. The bind callback set through
 * setOnBindViewHolder is held by the delegate, not here.
 */
package com.quabenix.support.parse.widgets;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.support.recyclerview.adapters.AutoRecyclerAdapterDelegate;
import com.quabenix.support.recyclerview.adapters.OnBindViewHolder;
import com.quabenix.support.recyclerview.adapters.OnCreateViewHolder;
import com.quabenix.support.recyclerview.adapters.ViewHolder;
import com.parse.ParseObject;

public class AutoParseQueryAdapter<T extends ParseObject, VH extends ViewHolder<T>> extends ParseQueryAdapter<T ,VH> {

    private final AutoRecyclerAdapterDelegate<T, VH> delegate;

    /**
     * Without a factory, setParseQueryFactory or load(factory) must run before loading, or
     * ParseQueryAdapter throws IllegalStateException.
     */
    public AutoParseQueryAdapter(OnCreateViewHolder<T, VH> onCreateViewHolder) {
        delegate = new AutoRecyclerAdapterDelegate<>(onCreateViewHolder);
    }

    public AutoParseQueryAdapter(ParseQueryFactory<T> parseQueryFactory,OnCreateViewHolder<T, VH> onCreateViewHolder) {
        super(parseQueryFactory);
        delegate = new AutoRecyclerAdapterDelegate<>(onCreateViewHolder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int itemType) {
        return delegate.onCreateViewHolder(parent, itemType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The item is resolved here from the adapter's list, so the delegate receives the object
        // ready rather than only a position.
        delegate.onBindViewHolder(holder, get(position), position);
    }

    public OnBindViewHolder<T, VH> getOnBindViewHolder() {
        return delegate.getOnBindViewHolder();
    }

    /**
     * define listener invoked when need bind view
     * @param onBindViewHolder listener
     */
    public void setOnBindViewHolder(OnBindViewHolder<T, VH> onBindViewHolder) {
        delegate.setOnBindViewHolder(onBindViewHolder);
    }

}
