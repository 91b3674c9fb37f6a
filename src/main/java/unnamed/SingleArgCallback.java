/*
 * Callback base whose invoke receives one argument of type S.
 */
package unnamed;

public abstract class SingleArgCallback<S> {

    public abstract void invoke(S arg);
}
