package unnamed;

/**
 * One stored value per rotation (index 0 to 3 is Surface.ROTATION_0 to ROTATION_270).
 */
public class EdgeMarginStore {
    public final int[] margins = new int[4];

    public void setMargin(int rotation, int margin) {
        margins[rotation] = margin;
    }

    public int getMargin(int rotation) {
        return margins[rotation];
    }
}
