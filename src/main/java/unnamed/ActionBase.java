/*
 * Abstract navigation action base that also provides a description.
 */
package unnamed;

public abstract class ActionBase extends NavAction implements Described {

    public ActionBase() {}

    public ActionBase(AccessMarker marker) {
        this();
    }

}
