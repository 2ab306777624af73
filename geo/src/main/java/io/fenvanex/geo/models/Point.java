package io.fenvanex.geo.models;

/**
 * A point in degrees: latitude in -90..90, longitude in -180..180 (Validator checks the bounds).
 */
public class Point {

    public final Double latitude;
    public final Double longitude;

    public Point(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "Point{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
