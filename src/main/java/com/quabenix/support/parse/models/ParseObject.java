package com.quabenix.support.parse.models;

/**
 * Base of the Parse models; each subclass names its class with @ParseClassName and is registered
 * with ParseObject.registerSubclass before use.
 */
public class ParseObject extends com.parse.ParseObject {

}
