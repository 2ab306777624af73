package io.fenvanex.geo.models;

/**
 * A circle around a centre point, the radius in metres.
 */
public class Circle {

    private final Point point;
    private final Integer radius;

    public Circle(Point point, Integer radius) {
        this.point = point;
        this.radius = radius;
    }

    public Point getPoint() {
        return point;
    }

    public Integer getRadius() {
        return radius;
    }
}
