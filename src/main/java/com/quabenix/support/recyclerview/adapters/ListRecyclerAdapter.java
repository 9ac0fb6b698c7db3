/*
 * Keeps the items in one ArrayList that every accessor reads. Methods that change it either send
 * the matching notify call themselves or leave it to the caller, and getItemId derives ids from
 * the items' hash codes.
 */
package com.quabenix.support.recyclerview.adapters;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter backed by a list. add, remove, setList and clear notify the adapter;
 * addAll, subList and clearObjects change the list only, and the caller notifies.
 */
public abstract class ListRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> list = new ArrayList<>();

    /**
     * Observable whose observers can be listed, e.g. to dispatch an event to each.
     */
    public static class PlusObservable<O> extends Observable<O> {

        /**
         * A copy, so an observer may unregister while the list is walked.
         */
        public List<O> getObservers() {
            // android.database.Observable guards mObservers with the same lock when registering
            // and unregistering, so the copy is taken consistently.
            synchronized (mObservers) {
                return new ArrayList<>(mObservers);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The item's hash code, for adapters with stable ids.
     */
    @Override
    public long getItemId(int position) {
        // A position past the end yields NO_ID. Items with equal hash codes share an id.
        return position < list.size() ? list.get(position).hashCode() : RecyclerView.NO_ID;
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public T get(int position) {
        return list.get(position);
    }

    public int indexOf(T item) {
        return list.indexOf(item);
    }

    public void add(T item) {
        list.add(item);
        // After add, the new item sits at size-1, which is the inserted position.
        notifyItemInserted(list.size() - 1);
    }

    public boolean remove(T item) {
        // indexOf uses equals, so the first equal item is removed, not necessarily the same
        // instance.
        int position = list.indexOf(item);
        if (position < 0) {
            return false;
        }
        list.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    public void addAll(int position, Collection<? extends T> items) {
        list.addAll(position, items);
    }

    public List<T> subList(int fromIndex, int toIndex) {
        // This returns a view onto the list, so writes through it change the adapter's items
        // without notifying.
        return list.subList(fromIndex, toIndex);
    }

    public void setList(List<T> list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void clearObjects() {
        list.clear();
    }
}
