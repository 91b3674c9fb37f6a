package unnamed;

public abstract class ActionBase extends BaseSupport implements Labeled {

    public ActionBase() {}

    /**
     * The marker is ignored; this behaves exactly like the no-arg constructor.
     */
    public ActionBase(AccessMarker marker) {
        this();
    }

}
