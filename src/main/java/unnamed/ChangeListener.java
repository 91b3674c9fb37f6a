/*
 * Callback that reports a size change and an offset change, each as two integers.
 */
package unnamed;

public interface ChangeListener {
   void onSizeChanged(int width, int height);
    void onOffsetChanged(int x, int y);
}
