/*
 * Callback that receives the clicked item itself, typed as T.
 */
package com.quabenix.support.core.listeners;

public interface OnClickListener<T> {

    void onClick(T object);
}
