package unnamed;

/**
 * A range [start, end) on one axis, used for one touch zone of a split bar.
 */
public class ZoneRange {
    public final float start;
    public final float end;

    public ZoneRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(float value) {
        return value >= start && value < end;
    }

    /**
     * 0 inside the range, else the distance to the nearer end.
     */
    public float distanceTo(float value) {
        if (value < start) return start - value;
        if (value >= end) return value - end;
        return 0;
    }

    @Override
    public String toString() {
        return "[" + start + ", " + end + ")";
    }
}
