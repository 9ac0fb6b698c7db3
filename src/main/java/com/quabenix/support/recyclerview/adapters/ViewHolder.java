/*
 * Pairs each row with its item. bind stores the item and then calls the subclass's onBind, so
 * getObject returns what the row shows, and the context helpers read from itemView.
 */
package com.quabenix.support.recyclerview.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row that binds one item of type T and keeps it for its click handlers.
 */
public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    private T object;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onBind(T item);

    /**
     * This is package-private, so binding goes through the adapters' delegate rather than callers
     * outside the package.
     */
    void bind(T item) {
        object = item;
        onBind(item);
    }

    /**
     * The item last bound to this row.
     */
    public T getObject() {
        return object;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public CharSequence getText(@StringRes int resId) {
        return getContext().getText(resId);
    }
}
