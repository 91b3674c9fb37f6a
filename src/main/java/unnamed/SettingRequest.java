package unnamed;

import java.io.Serializable;

/**
 * Something an action needs before it can run, other than a runtime permission: a system setting,
 * a companion app. EdgeOverlayController hands the missing ones to BackgroundDialogActivity as an
 * intent extra, so every kind is Serializable. Two requests of one kind are equal, which is how
 * BackgroundDialogActivity finds a kind in the list.
 */
public abstract class SettingRequest implements Serializable {

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
