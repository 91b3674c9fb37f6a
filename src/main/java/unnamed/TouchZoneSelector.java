/*
 * Splits a strip of a given length into one to five consecutive zones sized by weight, and maps a
 * touch coordinate to a LabelPosition slot. setLayout must run before any lookup, because the
 * ranges array holds nulls until then. findZone demands a zone that contains the value and throws
 * otherwise, while nearestZone always picks the closest zone. The reversed flag mirrors the slot
 * order, and all lookups and setLayout synchronize on the instance.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class TouchZoneSelector implements HitTester {
    public final int[] weights;
    public final ZoneRange[] ranges;
    public float position;
    public int axis = 0;
    public boolean reversed;

    public TouchZoneSelector(int... weightsIn) {
        // Accepts 1 to 5 weights; null or any other count throws IllegalArgumentException. The
        // array is kept as passed, and ranges gets one slot per weight.
        if (weightsIn == null || weightsIn.length < 1 || weightsIn.length > 5)
            throw new IllegalArgumentException();

        weights = weightsIn;
        ranges = new ZoneRange[weights.length];
    }

    @Override
    public synchronized LabelPosition resolve(@NonNull final MotionEvent me) {
        // Axis 0 reads X; any other value reads Y.
        return findZone(axis == 0 ? me.getX() : me.getY(), me.getAction());
    }

    public ZoneRange[] getRanges() {
        return ranges;
    }

    @Override
    public int size() {
        return ranges.length;
    }

    public int getAxis() {
        return axis;
    }

    /**
     * @param value     The Position on the touch zone.
     * @param eventCode The action code passed to the exception.
     * @return The zone containing the position.
     */
    public synchronized LabelPosition findZone(float value, int eventCode) {
        for (int i = 0; i < ranges.length; i++) {
            // The first range in index order whose contains accepts the value wins. With reversed
            // set, index i maps to slot length-i-1: with 3 zones, index 0 maps to slot 2.
            if (ranges[i].contains(value))
                return reversed ? LabelPosition.slotsFor(ranges.length)[ranges.length - i - 1] : LabelPosition.slotsFor(ranges.length)[i];
        }
        throw new ZoneNotFoundException(value, eventCode, this);
    }

    public float getPosition() {
        return position;
    }

    public synchronized LabelPosition resolveEvent(@NonNull final MotionEvent me) {
        return nearestZone(axis == 0 ? me.getX() : me.getY());
    }

    public synchronized LabelPosition nearestZone(final float position) {
        // The strict less-than keeps the earlier zone on a tie. If no distance is below
        // Float.MAX_VALUE, index stays -1 and the slot lookup throws.
        int index = -1;
        float currentDistance = Float.MAX_VALUE;
        for (int i = 0; i < ranges.length; i++) {
            final float checkDist = ranges[i].distanceTo(position);
            if (checkDist < currentDistance) {
                currentDistance = checkDist;
                index = i;
            }
        }
        return reversed ? LabelPosition.slotsFor(ranges.length)[ranges.length - index - 1] : LabelPosition.slotsFor(ranges.length)[index];
    }

    public synchronized void setLayout(float length, int axisPos, boolean reversed) {
        float currentStart = 0;
        int weightSum = 0;
        // Each zone spans length / weightSum * weight. Weights 1, 2, 1 over length 400 give
        // [0,100], [100,300] and [300,401]; the last end gets one extra so the far edge still
        // falls inside a zone. A weight sum of 0 makes the float division produce infinite or NaN
        // bounds.
        for (int weight : weights) weightSum += weight;

        for (int i = 0; i < weights.length; i++) {
            if (i == weights.length - 1) {
                ranges[i] = new ZoneRange(currentStart, currentStart + length / weightSum * weights[i] + 1); // One more to include the far edge
            } else {
                ranges[i] = new ZoneRange(currentStart, currentStart + length / weightSum * weights[i]);
                currentStart = ranges[i].end;
            }
        }
        // Axis, reversed and position are stored after the ranges; position keeps the full strip
        // length.
        axis = axisPos;
        this.reversed = reversed;
        position = length;
    }
}
