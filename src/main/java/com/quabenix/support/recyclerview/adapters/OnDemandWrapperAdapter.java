/*
 * Wraps another adapter and shows its rows unchanged, asking a listener for more items whenever
 * the last row is bound. Every count, view type, view holder and bind call is passed to the
 * wrapped adapter, and the wrapped adapter's change events are re-sent through a private observer,
 * so the list redraws when the inner data changes. The RecyclerView seen in the attach callback is
 * kept so that a later adapter swap can detach the old adapter and attach the new one to the same
 * list.
 */
package com.quabenix.support.recyclerview.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a wrapped adapter, forwarding its rows and change events, and asks the OnDemandListener
 * for more items when the last row binds.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class OnDemandWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Passes each change event of the wrapped adapter on to this adapter's own observers, with the
    // same positions, since rows map one to one.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition, toPosition);
        }
    };

    // Must not be null once constructed; every count, type and bind call dereferences it.
    private RecyclerView.Adapter wrappedAdapter;
    private OnDemandListener onDemandListener;
    // Set only while attached, so a swap attaches the new adapter only when there is a list to
    // attach it to.
    private RecyclerView recyclerView;

    public OnDemandWrapperAdapter(RecyclerView.Adapter wrappedAdapter) {
        setWrappedAdapter(wrappedAdapter);
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    /**
     * Swaps the adapter shown; the new one is attached to the list the wrapper is attached to.
     */
    public void setWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
        // On the first call from the constructor this is still null, so there is nothing to
        // unregister or detach.
        if (this.wrappedAdapter != null) {
            this.wrappedAdapter.unregisterAdapterDataObserver(observer);
            if (recyclerView != null) {
                this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
            }
        }
        this.wrappedAdapter = wrappedAdapter;
        // A null adapter fails here, because it is dereferenced without a check.
        wrappedAdapter.registerAdapterDataObserver(observer);
        if (recyclerView != null) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
        // Row counts and types may differ completely between the two adapters, so a full refresh
        // is sent rather than ranged events.
        notifyDataSetChanged();
    }

    public void setOnDemandListener(OnDemandListener onDemandListener) {
        this.onDemandListener = onDemandListener;
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
        // With 20 items, only the bind of position 19 fires the listener. Rebinding that row fires
        // it again. With zero items the target is -1, which no position matches.
        if (onDemandListener != null && position == getItemCount() - 1) {
            onDemandListener.onLoadMore();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        // Cleared after the inner detach so a later swap does not attach to a list this wrapper
        // has left.
        this.recyclerView = null;
    }
}
