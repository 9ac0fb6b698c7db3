package com.quabenix.support.parse.models;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Base of the Parse models; each subclass names its class with @ParseClassName and is registered
 * with ParseObject.registerSubclass before use. Objects of one class with the same objectId are
 * equal, so copies fetched by different queries are one item in sets and lists; without ids only
 * blank objects (such as Vacancy.EMPTY_VACANCY and a new Vacancy()) are alike.
 */
public class ParseObject extends com.parse.ParseObject {

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        ParseObject object = (ParseObject) other;
        return getObjectId() != null ? getObjectId().equals(object.getObjectId())
                : object.getObjectId() == null && keySet().isEmpty() && object.keySet().isEmpty();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClassName(), getObjectId());
    }
}
