/*
 * Mutable holder for a latitude, longitude and radius with no checks on range or sign. Every
 * setter stores its argument and returns the same instance, so calls can be chained. A field that
 * is never set stays 0.
 */
package com.belrotia.models;

/**
 * Centre and radius of a "near me" search; the setters return this so a search can be built in
 * one expression.
 */
public class Geolocation {

    private double latitude;
    private double longitude;
    private double radius;

    public double getLatitude() {
        return latitude;
    }

    public Geolocation setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public Geolocation setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    // Kilometres.
    public double getRadius() {
        return radius;
    }

    public Geolocation setRadius(double radius) {
        this.radius = radius;
        return this;
    }
}
