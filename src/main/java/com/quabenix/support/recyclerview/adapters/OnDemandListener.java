/*
 * Both paging adapters call this when binding their final position.
 */
package com.quabenix.support.recyclerview.adapters;

/**
 * Asked for more items when the list shows its last one.
 */
public interface OnDemandListener {

    void onLoadMore();
}
