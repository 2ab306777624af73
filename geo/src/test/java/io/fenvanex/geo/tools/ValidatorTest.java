/*
 * Tests that Validator accepts shapes exactly at their bounds and rejects anything just outside
 * them with an IllegalArgumentException. Each rejection message has to contain a given fragment,
 * such as a bound, a ring index or the offending value.
 */
package io.fenvanex.geo.tools;

import io.fenvanex.geo.models.Circle;
import io.fenvanex.geo.models.Point;
import io.fenvanex.geo.models.Polygon;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ValidatorTest {
    /**
     * The corners sit at the extreme latitudes and longitudes, so passing it proves the bounds are
     * inclusive.
     */
    private final List<Point> triangle = Arrays.asList(new Point(90d, 180d), new Point(-90d, -180d), new Point(0d, 0d));

    /**
     * Any other exception type escapes and errors the test. The message is passed as the assertion
     * text so a mismatch shows it.
     */
    private static void assertRejected(Runnable validation, String messagePart) {
        try {
            validation.run();
            fail("accepted, expected: " + messagePart);
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(messagePart));
        }
    }

    @Test
    public void validShapesPassWithTheBoundsIncluded() {
        Polygon polygon = new Polygon(triangle);
        polygon.addRing(triangle);
        assertTrue(Validator.validate(polygon));
        assertTrue(Validator.validate(triangle));
        assertTrue(Validator.validate(new Point(-90d, 180d)));
        assertTrue(Validator.validate(new Circle(new Point(0d, 0d), 1)));
        // 1 and 20,000,000 are the radius bounds, both accepted.
        assertTrue(Validator.validate(new Circle(new Point(0d, 0d), 20_000_000)));
    }

    @Test
    public void polygonNeedsOneTo255RingsOfThreePointsOrMore() {
        assertRejected(() -> Validator.validate(new Polygon()), "1 ring or more");

        Polygon tooMany = new Polygon();
        // 256 rings, one past the 255 limit. The same triangle list can be added for every ring.
        for (int i = 0; i < 256; i++) {
            tooMany.addRing(triangle);
        }
        assertRejected(() -> Validator.validate(tooMany), "255 ring or less");

        Polygon shortRing = new Polygon(triangle);
        // Ring 1 keeps only the first 2 points, and the message reports that index and that count.
        shortRing.addRing(triangle.subList(0, 2));
        assertRejected(() -> Validator.validate(shortRing), "ring with index: 1 contain 2 points");
    }

    @Test
    public void coordinatesAndRadiusOutsideTheirBoundsAreRejected() {
        // Exceeds the bound by only 0.000001, so the comparison is exact rather than rounded.
        assertRejected(() -> Validator.validate(new Point(90.000001, 0d)), "latitude");
        // A list is rejected when any one point is out of range, not only the first.
        assertRejected(() -> Validator.validate(Arrays.asList(new Point(0d, 0d), new Point(-90.1, 0d))), "latitude");
        assertRejected(() -> Validator.validate(new Point(0d, 180.000001)), "longitude");
        assertRejected(() -> Validator.validate(new Point(0d, -180.1)), "longitude");
        assertRejected(() -> Validator.validate(new Circle(new Point(0d, 0d), 0)), "But got: 0");
        assertRejected(() -> Validator.validate(new Circle(new Point(0d, 0d), 20_000_001)), "But got: 20000001");
    }
}
