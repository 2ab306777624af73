/*
 * Tests Converter's mapping between degree coordinates and BigInteger lists, which the contract
 * code stores as integers. Degrees are scaled by a million and rounded, point lists flatten into
 * latitude, longitude pairs, and polygons and circles get fixed number layouts.
 */
package io.fenvanex.geo.tools;

import io.fenvanex.geo.models.Circle;
import io.fenvanex.geo.models.Point;
import io.fenvanex.geo.models.Polygon;
import org.junit.Test;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import static org.junit.Assert.assertEquals;

public class ConverterTest {

    /**
     * Builds an expected list of BigIntegers from long literals.
     */
    private static List<BigInteger> numbers(long... values) {
        return LongStream.of(values).mapToObj(BigInteger::valueOf).collect(Collectors.toList());
    }

    @Test
    public void coordinatesBecomeIntegersScaledByAMillionAndBack() {
        assertEquals(numbers(55755800, -37617300), Converter.toNumbers(new Point(55.7558, -37.6173)));
        // 12.3456785 scales to 12345678.5 and is expected as 12345679. −0.0000025 scales to −2.5
        // and is expected as −3, so halves round away from zero. 1.9999999 rounds up to 2000000.
        assertEquals(numbers(12345679, -3, 2000000, 0),
                Converter.toNumbers(Arrays.asList(new Point(12.3456785, -0.0000025), new Point(1.9999999, 0d))));

        // Five numbers give two pairs, and the unpaired trailing 5 is dropped. The second point is
        // (−1, 90000000), that is latitude −0.000001 and longitude 90.
        List<Point> points = Converter.toPoints(numbers(55755800, -37617300, -1, 90000000, 5));
        assertEquals(2, points.size());
        assertEquals(-37.6173, points.get(0).longitude, 0);
        assertEquals(-0.000001, points.get(1).latitude, 0);
        assertEquals(-12.345678, Converter.toPoint(BigInteger.valueOf(-12345678), BigInteger.ONE).latitude, 0);
        assertEquals(-89.5, Converter.toLatitude(BigInteger.valueOf(-89500000)), 0);
        assertEquals(179.999999, Converter.toLongitude(BigInteger.valueOf(179999999)), 0);
    }

    @Test
    public void gisLayoutIsCountsThenRingSizesThenPairsInRingOrder() {
        Polygon polygon = new Polygon(Arrays.asList(new Point(1d, 2d), new Point(3d, 4d), new Point(5d, 6d)));
        polygon.addRing(Arrays.asList(new Point(-1d, -2d), new Point(-3d, -4d), new Point(-5d, -6d), new Point(-7d, -8d)));

        // Layout: ring count 2, total points 7, ring sizes 3 and 4, then each point's scaled
        // latitude and longitude in ring order.
        assertEquals(numbers(2, 7, 3, 4, 1000000, 2000000, 3000000, 4000000, 5000000, 6000000,
                -1000000, -2000000, -3000000, -4000000, -5000000, -6000000, -7000000, -8000000),
                Converter.toGis(polygon));
    }

    @Test
    public void circleDataGivesBackTheCentreAndTheRadius() {
        List<BigInteger> data = Converter.toCircleData(new Circle(new Point(-33.8688, 151.2093), 1500));
        // Only the centre is scaled. The radius in metres stays 1500.
        assertEquals(numbers(-33868800, 151209300, 1500), data);

        Circle circle = Converter.toCircle(data);
        assertEquals(-33.8688, circle.getPoint().latitude, 0);
        assertEquals(151.2093, circle.getPoint().longitude, 0);
        assertEquals(Integer.valueOf(1500), circle.getRadius());
    }
}
