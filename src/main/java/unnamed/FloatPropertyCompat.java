/*
 * Named float property whose subclasses read and write its value on a T.
 */
package unnamed;

public abstract class FloatPropertyCompat<T> {
    public final String name;
    public abstract void setValue(T object, float value);
    public abstract float getValue(T object);

    public FloatPropertyCompat(String name) {
        this.name = name;
    }
}
