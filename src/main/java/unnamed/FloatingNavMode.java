package unnamed;

/**
 * The bar's window follows the finger while it is down and returns to its place when the touch
 * ends.
 */
public class FloatingNavMode extends NavigationMode {
    public int width;
    public int height;
    public boolean moving;
    public float lastX;
    public float lastY;
    public int movedX;
    public int movedY;

    public FloatingNavMode(EdgeOverlayController controller) {
        super(controller);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onStart(float rawX, float rawY, float x, float y) {
        moving = true;
        lastX = rawX;
        lastY = rawY;
        movedX = 0;
        movedY = 0;
    }

    @Override
    public void onMove(float rawX, float rawY, float x, float y) {
        if (!moving) return;
        // moveOverlayBy takes y upwards, screen coordinates grow downwards.
        int dx = (int) (rawX - lastX);
        int dy = (int) (lastY - rawY);
        if (dx == 0 && dy == 0) return;
        lastX += dx;
        lastY -= dy;
        movedX += dx;
        movedY += dy;
        controller.moveOverlayBy(dx, dy);
    }

    @Override
    public void onEnd() {
        if (moving && (movedX != 0 || movedY != 0)) {
            controller.moveOverlayBy(-movedX, -movedY);
        }
        moving = false;
        movedX = 0;
        movedY = 0;
    }

    /**
     * Forgets the offset without moving the window back; the caller lays it out anew.
     */
    @Override
    public void reset() {
        moving = false;
        movedX = 0;
        movedY = 0;
    }
}
