/*
 * Overrides equals and hashCode together. Blank objects compare and hash by class alone, and the
 * rest by class and objectId, so equal objects always share a hash code.
 */
package com.quabenix.support.parse.models;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Base of the Parse models; each subclass names its class with @ParseClassName and is registered
 * with ParseObject.registerSubclass before use. Objects of one class with the same objectId are
 * equal, so copies fetched by different queries are one item in sets and lists; blank objects
 * (no data, such as Vacancy.EMPTY_VACANCY and a new Vacancy()) are alike whatever their id: the
 * SDK gives a static sentinel the id of the pointer whose decoding first loads its class.
 */
public class ParseObject extends com.parse.ParseObject {

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // This is an exact class match, not instanceof, so a model never equals an object of a
        // subclass or parent class.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        ParseObject object = (ParseObject) other;
        if (keySet().isEmpty() || object.keySet().isEmpty()) {
            return keySet().isEmpty() && object.keySet().isEmpty();
        }
        // Two loaded objects without an objectId, such as unsaved ones, are equal only when they
        // are the same instance.
        return getObjectId() != null && getObjectId().equals(object.getObjectId());
    }

    @Override
    public int hashCode() {
        return keySet().isEmpty() ? getClassName().hashCode() : Objects.hash(getClassName(), getObjectId());
    }
}
