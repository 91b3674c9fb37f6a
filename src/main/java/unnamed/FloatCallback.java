/*
 * Receives a single float value through accept, returning no result.
 */
package unnamed;

public interface FloatCallback {
    void accept(float value);
}
