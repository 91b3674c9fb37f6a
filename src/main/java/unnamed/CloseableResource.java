/*
 * Abstract Closeable Resource with a shared Factory that hands Resource.factory and
 * TypeCaster.instance to CompanionBase; the marker constructor only delegates.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableResource extends Resource implements Closeable {
    public static final Factory factory = new Factory(null);

    public static final class Factory extends CompanionBase<Resource, CloseableResource> {
        public Factory() {
            super(Resource.factory, TypeCaster.instance);
        }

        public Factory(DefaultMarker marker) {
            this();
        }
    }
}
