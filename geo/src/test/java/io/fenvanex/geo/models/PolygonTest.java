/*
 * Tests that Polygon keeps its rings in a map keyed by ring index and keeps a running point total
 * in step with every add, insert, remove and replace, including failed calls that must leave the
 * total unchanged.
 */
package io.fenvanex.geo.models;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class PolygonTest {
    private final Point a = new Point(1d, 1d);
    private final Point b = new Point(2d, 2d);
    private final Point c = new Point(3d, 3d);

    @Test
    public void constructorCopiesAndAddRingIsKeyedByTheRingCount() {
        List<Point> points = new ArrayList<>(Arrays.asList(a, b, c));
        Polygon polygon = new Polygon(points);
        // Adding to the caller's list afterwards does not reach ring 0, so the constructor stores
        // a copy.
        points.add(a);
        // The new ring takes key 1, the ring count at that moment. The total becomes 3 + 2 = 5.
        polygon.addRing(Arrays.asList(c, b));

        assertEquals(Arrays.asList(a, b, c), polygon.getPointsByRing(0));
        assertEquals(Arrays.asList(c, b), polygon.getPointsByRing(1));
        assertEquals(5, polygon.getPointsAmount());
    }

    @Test
    public void addPointsAppendsOrInsertsAndKeepsTheTotal() {
        Polygon polygon = new Polygon(Arrays.asList(a));
        // A two-argument call appends, giving [a, c]. The call below inserts b at index 1, giving
        // [a, b, c].
        polygon.addPoints(Arrays.asList(c), 0);
        polygon.addPoints(Arrays.asList(b), 0, 1);
        // Appending to ring 1, which does not exist yet, creates it.
        polygon.addPoints(Arrays.asList(a, b), 1);
        assertEquals(Arrays.asList(a, b, c), polygon.getPointsByRing(0));
        assertEquals(Arrays.asList(a, b), polygon.getPointsByRing(1));
        assertEquals(5, polygon.getPointsAmount());

        try {
            // Inserting into an absent ring throws IllegalArgumentException, unlike appending.
            polygon.addPoints(Arrays.asList(a), 2, 0);
            fail("inserted into an absent ring");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Ring 0 holds 3 points, so index 3 is the last valid insert position and index 4 is
            // out of bounds.
            polygon.addPoints(Arrays.asList(a), 0, 4);
            fail("inserted past the end of the ring");
        } catch (IndexOutOfBoundsException expected) {
        }
        assertEquals(5, polygon.getPointsAmount());
    }

    @Test
    public void removalsSubtractWhatTheyRemove() {
        Polygon polygon = new Polygon(Arrays.asList(a, b, c));
        polygon.addRing(Arrays.asList(a));
        polygon.addRing(Arrays.asList(a, b));
        // Totals: 3 + 1 + 2 = 6 points, then this removal and the next leave 4.
        polygon.removePoint(0, 1);
        polygon.removePoint(1, 0);
        assertEquals(Arrays.asList(a, c), polygon.getPointsByRing(0));
        // Removing the only point of ring 1 removes the ring itself.
        assertNull(polygon.getPointsByRing(1));
        polygon.addRing(Arrays.asList(c));
        // Ring 2 still holds [a, b] after the addRing above, so that ring was not overwritten.
        assertEquals(Arrays.asList(a, b), polygon.getPointsByRing(2));

        polygon.removeRing(2);
        polygon.removeRing(7);
        assertEquals(2, polygon.getRingsAmount());
        // 5 after the addRing, minus ring 2's 2 points, gives 3. Removing the absent ring 7
        // changes nothing.
        assertEquals(3, polygon.getPointsAmount());
    }

    @Test
    public void putRingSwapsTheOldRingsSizeForTheNewOnes() {
        Polygon polygon = new Polygon(Arrays.asList(a, b, c));
        // Replacing 3 points with 4 gives 3 − 3 + 4 = 4. The put at the unused index 5 then adds
        // 1, giving 5.
        polygon.putRing(Arrays.asList(a, b, c, a), 0);
        polygon.putRing(Arrays.asList(c), 5);

        assertEquals(Arrays.asList(c), polygon.getPointsByRing(5));
        assertEquals(5, polygon.getPointsAmount());
    }
}
