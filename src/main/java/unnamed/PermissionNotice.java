package unnamed;

import java.io.Serializable;

/**
 * Asks the user to set up something an action needs (for a Tasker task: Tasker itself, or access
 * to it). BackgroundDialogActivity shows the dialog for its detail.
 */
public class PermissionNotice extends SettingRequest {

    /**
     * What is to be set up; PermissionDialogs makes the dialog for it.
     */
    public interface Detail extends Serializable {
    }

    /**
     * Equal to every notice, to find one in a list.
     */
    public static final PermissionNotice MARKER = new PermissionNotice(null);

    public final Detail detail;

    public PermissionNotice(Detail detail) {
        this.detail = detail;
    }

    public Serializable getDetail() {
        return detail;
    }
}
