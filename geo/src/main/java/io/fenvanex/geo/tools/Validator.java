/*
 * Checks polygons, point lists, single points and circles against fixed limits. Each check throws
 * IllegalArgumentException with a descriptive message at the first value that breaks a limit, and
 * otherwise returns true. The polygon check tests the ring count, then each ring's size, and then
 * delegates to the list check, which in turn checks each point.
 */
package io.fenvanex.geo.tools;

import io.fenvanex.geo.models.Circle;
import io.fenvanex.geo.models.Point;
import io.fenvanex.geo.models.Polygon;

import java.util.List;

public class Validator {
    public static final int MAX_RINGS_AMOUNT = 255;
    public static final int MIN_POINTS_AMOUNT_PER_RING = 3;
    public static final int MIN_RINGS_AMOUNT = 1;

    public static final Double MIN_LATITUDE = -90d;
    public static final Double MAX_LATITUDE = 90d;

    public static final Double MIN_LONGITUDE = -180d;
    public static final Double MAX_LONGITUDE = 180d;

    public static final Integer MAX_RADIUS = 20_000_000;
    public static final Integer MIN_RADIUS = 1;

    /**
     * The ring count must be between 1 and 255 inclusive, and each ring must have at least three
     * points; only then are the coordinates checked.
     */
    public static boolean validate(Polygon polygon) {
        final Integer ringsAmount = polygon.getRingsAmount();
        if (ringsAmount < MIN_RINGS_AMOUNT) {
            throw new IllegalArgumentException("Polygon must have 1 ring or more.");
        }
        if (ringsAmount > MAX_RINGS_AMOUNT) {
            throw new IllegalArgumentException("Polygon must have 255 ring or less.");
        }

        for (int i = 0; i < ringsAmount; i++) {
            // Rings are fetched by keys 0 to count minus one, so the polygon's ring keys are
            // expected to be contiguous from zero.
            List<Point> points = polygon.getPointsByRing(i);
            if (MIN_POINTS_AMOUNT_PER_RING > points.size()) {
                throw new IllegalArgumentException("Minimum allowed points amount in one ring is: "+MIN_POINTS_AMOUNT_PER_RING +" But in ring with index: "+ i +" contain "+ points.size() +" points.");
            }
            validate(points);
        }

        return true;
    }

    public static boolean validate(List<Point> points) {
        for (Point point : points) {
            validate(point);
        }
        return true;
    }

    public static boolean validate(Point point) {
        // The bounds are inclusive, so exactly -90 or 90 for latitude and -180 or 180 for
        // longitude pass.
        if (point.latitude < MIN_LATITUDE || point.latitude > MAX_LATITUDE) {
            throw new IllegalArgumentException("Points latitude " +
                    "min value: " + MIN_LATITUDE + " " +
                    "max value: " + MAX_LATITUDE + " " +
                    "But point is: " + point);
        }

        if (point.longitude < MIN_LONGITUDE || point.longitude > MAX_LONGITUDE) {
            throw new IllegalArgumentException("Points longitude " +
                    "min value: " + MIN_LONGITUDE + " " +
                    "max value: " + MAX_LONGITUDE + " " +
                    "But point is: " + point);
        }
        return true;
    }

    public static boolean validate(Circle circle) {
        // The centre point is checked first, so a bad coordinate is reported before a bad radius.
        validate(circle.getPoint());
        Integer radius = circle.getRadius();
        // Radius must lie between 1 and 20,000,000 inclusive; zero or a negative value fails the
        // lower bound.
        if (radius > MAX_RADIUS || radius < MIN_RADIUS) {
            throw new IllegalArgumentException("Circle radius " +
                    "min value: " + MIN_RADIUS + " " +
                    "max value: " + MAX_RADIUS + " " +
                    "But got: " + radius);
        }
        return true;
    }

}
