package io.fenvanex.geo.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rings are keyed by index, and pointsAmount caches the total point count of all rings. Every
 * mutator below must keep that total in step with the map.
 */
public class Polygon {

    private Map<Integer, List<Point>> data = new HashMap<>();
    private int pointsAmount;

    public Polygon() {
    }

    public Polygon(List<Point> points) {
        // Copies the caller's list, so later changes to that list do not reach the ring.
        data.put(0, new ArrayList<>(points));
        pointsAmount += points.size();
    }

    /**
     * If target ring exists then points will be added to the end of this ring, else new ring will be created.
     */
    public void addPoints(List<Point> points, Integer ringIndex) {
        List<Point> existPoints = data.get(ringIndex);
        if (existPoints == null) {
            existPoints = new ArrayList<>();
            data.put(ringIndex, existPoints);
        }
        existPoints.addAll(points);

        pointsAmount += points.size();
    }

    /**
     * If target ring exists then points will be inserted into this ring at the given index, else error will be thrown.
     */
    public void addPoints(List<Point> points, Integer ringIndex, Integer index) {
        List<Point> existPoints = data.get(ringIndex);
        if (existPoints == null) {
            throw new IllegalArgumentException("Ring does not exist. ringIndex: " + ringIndex);
        }

        // The index must lie in 0..ring size. Otherwise addAll throws IndexOutOfBoundsException
        // before the count changes.
        existPoints.addAll(index, points);
        pointsAmount += points.size();
    }

    public void removePoint(int ringIndex, int index) {
        List<Point> existPoints = data.get(ringIndex);
        if (existPoints == null) {
            throw new IllegalArgumentException("Ring does not exist. ringIndex: " + ringIndex);
        }
        existPoints.remove(index);
        // A ring emptied by this removal is dropped from the map, so getRingsAmount falls by one.
        if (existPoints.size() == 0) {
            data.remove(ringIndex);
        }
        pointsAmount--;
    }

    public void removeRing(int ringIndex) {
        List<Point> existPoints = data.get(ringIndex);
        int removedPointsAmount = 0;
        if (existPoints != null) {
            removedPointsAmount = existPoints.size();

        }
        // Removing an absent ring leaves the map unchanged and subtracts 0 from the total.
        data.remove(ringIndex);
        pointsAmount -= removedPointsAmount;
    }

    public void addRing(List<Point> points) {
        // The new ring's key is the current ring count, or the next free key above it. For example,
        // with rings 0 and 1 the new ring gets key 2, and with rings 0 and 2 it gets key 3.
        Integer newRingIndex = data.size();
        while (data.containsKey(newRingIndex)) {
            newRingIndex++;
        }
        data.put(newRingIndex, new ArrayList<>(points));
        pointsAmount += points.size();
    }

    public void putRing(List<Point> points, int ringIndex) {
        List<Point> oldPoints = data.get(ringIndex);
        int removedPoints = 0;
        if (oldPoints != null) {
            removedPoints = oldPoints.size();
        }
        data.put(ringIndex, new ArrayList<>(points));
        // The old ring's size is swapped out of the total. For example, a total of 10 with an old
        // ring of 4 and a new one of 6 gives 12.
        pointsAmount = pointsAmount - removedPoints + points.size();
    }

    public List<Point> getPointsByRing(int ringIndex) {
        // Returns the stored list itself, or null for an absent ring. Edits through it bypass
        // pointsAmount.
        return data.get(ringIndex);
    }

    public int getPointsAmount() {
        return pointsAmount;
    }

    public int getRingsAmount() {
        return data.size();
    }

    @Override
    public String toString() {
        return "Polygon{" +
                data +
                '}';
    }
}
