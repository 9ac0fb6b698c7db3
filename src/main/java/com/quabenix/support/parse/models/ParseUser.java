package com.quabenix.support.parse.models;

/**
 * Base of the user model; the subclass is registered for "_User", so getCurrentUser returns it.
 */
public class ParseUser extends com.parse.ParseUser {

}
