/*
 * Holds an immutable index paired with a float start and end, all set once by the constructor.
 */
package unnamed;

public class IndexedRange {
    public final int index;
    public final float start;
    public final float end;

    public IndexedRange(int index, float start, float end) {
        this.index = index;
        this.start = start;
        this.end = end;
    }
}
