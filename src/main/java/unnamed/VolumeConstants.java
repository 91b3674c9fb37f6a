package unnamed;

import com.pridatia.navigation.gesture.control.R;

/**
 * The warning shown before a volume action that turns a stream up to its maximum is picked.
 */
public final class VolumeConstants {

    public static final DialogAction HANDLER = new DialogAction("maxVolumeWarning", R.string.max_volume_warning, true, true)
            .setPositiveTextRes(R.string.actions_continue);

    private VolumeConstants() {
    }
}
