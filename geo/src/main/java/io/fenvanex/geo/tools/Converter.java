/*
 * Converts between decimal-degree geometry and lists of BigInteger values scaled by one million.
 * Points become latitude/longitude integer pairs, and those pairs are turned back into points by
 * dividing and rounding to six places. Polygons are encoded with a header followed by the
 * coordinates. Circles are encoded as a point pair followed by the radius. All methods are static
 * and keep no state apart from the two scale constants.
 */
package io.fenvanex.geo.tools;

import io.fenvanex.geo.models.Circle;
import io.fenvanex.geo.models.Point;
import io.fenvanex.geo.models.Polygon;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Converter {

    private static final int decimals = 6;
    /**
     * Equals 1,000,000, so six decimal places of a degree fit in the integer part; toNumbers
     * multiplies by this value and toPoints, toPoint and toCoordinate divide by it.
     */
    private static final int multiplicator = (int) Math.pow(10, decimals);

    public static List<BigInteger> toNumbers(final List<Point> points) {
        return points.stream()
                .flatMap(p -> toNumbers(p).stream())
                .collect(Collectors.toList());
    }

    public static List<BigInteger> toNumbers(final Point point) {
        // Scaled coordinates are rounded to whole numbers before longValue, so longValue does not
        // simply truncate them; for example a latitude of 55.7558 becomes 55755800.
        Double latitude = round(point.latitude * multiplicator, 0);
        Double longitude = round(point.longitude * multiplicator, 0);
        return new ArrayList<>(Arrays.asList(BigInteger.valueOf(latitude.longValue()), BigInteger.valueOf(longitude.longValue())));
    }

    public static List<Point> toPoints(final List<BigInteger> points) {
        List<Point> result = new ArrayList<>(points.size() / 2);
        // Values are read in latitude/longitude pairs; because the loop stops at size minus one,
        // an odd trailing value is ignored.
        for (int i = 0; i < points.size() - 1; i += 2) {
            final Double latitude = round((points.get(i).doubleValue() / multiplicator), decimals);
            final Double longitude = round((points.get(i + 1).doubleValue() / multiplicator), decimals);
            result.add(new Point(latitude, longitude));
        }
        return result;
    }

    public static Point toPoint(final BigInteger lat, final BigInteger lon) {
        final Double latitude = round((lat.doubleValue() / multiplicator), decimals);
        final Double longitude = round((lon.doubleValue() / multiplicator), decimals);
        return new Point(latitude, longitude);
    }

    public static List<BigInteger> toGis(final Polygon polygon) {
        List<BigInteger> gisData = new ArrayList<>();
        int ringsAmount = polygon.getRingsAmount();
        gisData.add(BigInteger.valueOf(ringsAmount));
        int totalPointsAmount = polygon.getPointsAmount();
        gisData.add(BigInteger.valueOf(totalPointsAmount));
        // The layout is ring count, total point count, one count per ring, then every ring's
        // coordinates in order; a single triangle gives [1, 3, 3, lat1, lon1, lat2, lon2, lat3,
        // lon3]. Ring keys must run from 0 to count minus one, since each of those keys is looked
        // up.
        for (int i = 0; i < ringsAmount; i++) {
            int pointsAmount = polygon.getPointsByRing(i).size();
            gisData.add(BigInteger.valueOf(pointsAmount));
        }
        for (int i = 0; i < ringsAmount; i++) {
            List<Point> points = polygon.getPointsByRing(i);
            gisData.addAll(toNumbers(points));
        }
        return gisData;
    }

    /**
     * Expects the layout written by toCircleData: latitude, longitude, then radius in the third
     * slot.
     */
    public static Circle toCircle(final List<BigInteger> data) {
        BigInteger latitude = data.get(0);
        BigInteger longitude = data.get(1);
        int radius = data.get(2).intValue();

        Point point = toPoint(latitude, longitude);
        return new Circle(point, radius);
    }

    public static List<BigInteger> toCircleData(final Circle circle) {
        Point point = circle.getPoint();
        Integer radius = circle.getRadius();

        List<BigInteger> data = toNumbers(point);
        data.add(BigInteger.valueOf(radius));

        return data;
    }

    public static Double toLatitude(final BigInteger lat) {
        return toCoordinate(lat);
    }

    public static Double toLongitude(final BigInteger lon) {
        return toCoordinate(lon);
    }

    public static Double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // The BigDecimal keeps the exact binary value of the double, so HALF_UP works on that
        // value; a negative places count is rejected before this.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    private static Double toCoordinate(BigInteger coordinate) {
        return round((coordinate.doubleValue() / multiplicator), decimals);
    }

}
