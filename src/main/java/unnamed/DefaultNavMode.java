package unnamed;

/**
 * Draws a dot under the finger in the bar's animation view while it is down. With the option on,
 * the dot stays on the bar's handle line: it follows the finger along the bar only.
 */
public class DefaultNavMode extends NavigationMode {
    public boolean optionEnabled;

    public DefaultNavMode(EdgeOverlayController controller) {
        super(controller);
    }

    public DefaultNavMode setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
        return this;
    }

    @Override
    public void onStart(float rawX, float rawY, float x, float y) {
        draw(x, y);
    }

    @Override
    public void onMove(float rawX, float rawY, float x, float y) {
        draw(x, y);
    }

    @Override
    public void onEnd() {
        reset();
    }

    @Override
    public void reset() {
        AnimatedPathView view = controller.getAnimationView();
        if (view != null) {
            view.path.reset();
            view.invalidate();
        }
    }

    public final void draw(float x, float y) {
        AnimatedPathView view = controller.getAnimationView();
        if (view == null) return;
        float radius = Math.max(controller.handleRadius, DisplayUtils.dpToPx(4));
        if (optionEnabled) {
            if (view.getWidth() >= view.getHeight()) y = view.getHeight() / 2f;
            else x = view.getWidth() / 2f;
        }
        view.path.reset();
        view.path.addCircle(x, y, radius, android.graphics.Path.Direction.CW);
        view.invalidate();
    }
}
