/*
 * Holds one value and notifies observers of this object only when a setValue call actually changes
 * it.
 */
package br.com.quabenix.shared.databinding;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A value that bound views observe: setting a different value notifies them (property id 0).
 */
public class BindableField<T> extends BaseObservable implements Serializable {
    public static final long serialVersionUID = 1L;

    private T value;

    public BindableField(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        // Objects.equals counts two nulls as equal, so setting null over null notifies nothing.
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        notifyChange();
    }
}
