/*
 * Defines a fixed set of system actions, each with a numeric id, a title and an icon. perform
 * starts a worker thread that builds an ActionRunner with this object as its listener and passes
 * it a TaggedResult carrying the id and the context. When the runner calls onExecute with success,
 * the kill-app action stops the foreground package unless it is on an excluded list. Any other
 * action asks the runner to run the command named by getKey. On failure, a root-denied toast is
 * posted to the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridatia.navigation.gesture.control.R;

public class SystemAction extends NavAction implements ActionRunner.Listener {

    public static final SystemAction POWER_OFF, REBOOT_SYSTEM, REBOOT_RECOVERY,
            REBOOT_BOOTLOADER, SCREEN_OFF, SCREENSHOT, MENU, KILL_APP;

    /**
     * Lookup table for fromId, so any new constant must also be added here to be found by id.
     */
    public static final SystemAction[] VALUES;

    static {
        POWER_OFF = new SystemAction(2, R.string.power_off)
                .setIconRes(R.drawable.ic_power_settings_new_black_24dp);
        REBOOT_SYSTEM = new SystemAction(3, R.string.reboot_system)
                .setIconRes(R.drawable.ic_replay_black_24dp);
        REBOOT_RECOVERY = new SystemAction(4, R.string.reboot_recovery)
                .setIconRes(R.drawable.ic_replay_black_24dp);
        REBOOT_BOOTLOADER = new SystemAction(5, R.string.reboot_bootloader)
                .setIconRes(R.drawable.ic_replay_black_24dp);
        SCREEN_OFF = new SystemAction(1, R.string.screen_off)
                .setIconRes(R.drawable.ic_visibility_off_black_24dp).setEnabled(true);
        SCREENSHOT = new SystemAction(6, R.string.action_screenshot_root)
                .setIconRes(R.drawable.ic_photo_black_24dp).setEnabled(true);
        MENU = new SystemAction(7, R.string.action_menu)
                .setIconRes(R.drawable.ic_menu_black_24dp);
        KILL_APP = new SystemAction(8, R.string.kill_app)
                .setIconRes(R.drawable.ic_pause_black_24dp).setEnabled(true);

        VALUES = new SystemAction[] {POWER_OFF, REBOOT_SYSTEM, REBOOT_RECOVERY, REBOOT_BOOTLOADER,
                SCREEN_OFF, SCREENSHOT, MENU, KILL_APP};
    }

    /**
     * Stored id used by getId, fromId, getKey and the kill-app check; the ids are 1 to 8 and none
     * repeats.
     */
    public final int actionId;

    public SystemAction(int actionId, int titleId) {
        super(titleId);
        this.actionId = actionId;
    }

    /**
     * Parses the id and scans VALUES in order, so "6" returns SCREENSHOT; a non-numeric string
     * throws NumberFormatException from parseInt before the scan starts.
     */
    public static SystemAction fromId(String id) throws ShortcutException {
        int intId = Integer.parseInt(id);
        for (SystemAction action : VALUES) {
            if (action.actionId == intId) return action;
        }
        throw new ShortcutException(StringDecoder.decode(-9346393333935L) + id);
    }

    /**
     * Maps ids 1 to 7 to command keys; id 8, KILL_APP, has no case and would throw, but onExecute
     * never calls this for KILL_APP.
     */
    public final String getKey() {
        switch (actionId) {
            case 1: return StringDecoder.decode(-9419407777967L);
            case 2: return StringDecoder.decode(-9496717189295L);
            case 3: return StringDecoder.decode(-9625566208175L);
            case 4: return StringDecoder.decode(-9655630979247L);
            case 5: return StringDecoder.decode(-9724350455983L);
            case 6: return StringDecoder.decode(-9801659867311L);
            case 7: return StringDecoder.decode(-9883264245935L);
            default: throw new IllegalArgumentException(StringDecoder.decode(-9960573657263L));
        }
    }

    private void runAction(AppContext context) {
        // The same object is both the runner's action and its listener, so the runner calls back
        // into onExecute and onResult here.
        new ActionRunner(this).start(this, new TaggedResult(actionId, context));
    }

    public static void showRootDeniedMessage(Context context) {
        ToastUtils.showToast(context, R.string.root_access_denied);
    }

    @Override
    public void onExecute(ActionRunner runner, boolean success, TaggedResult result) {
        if (success) {
            if (actionId == KILL_APP.actionId) {
                Context context = (Context) result.getPayload();
                if (context instanceof AppContext) {
                    NavigationService service = ((AppContext) context).getController();
                    // Needs a live controller and an enabled navigation service to find the
                    // foreground package.
                    if (service != null && NavigationService.isEnabled()) {
                        String curPkg = service.getCurrentPackage();
                        // Skips this app's own package, the default launcher and two fixed package
                        // names, so killing never targets any of them.
                        if (!curPkg.equals(StringDecoder.decode(-10033588101295L)) && !curPkg.equals(context.getPackageName()) &&
                                !curPkg.equals(ProPreferenceWriter.getDefaultLauncher(context.getPackageManager())) &&
                                !curPkg.equals(StringDecoder.decode(-10037883068591L)))
                        {
                            ActionCatalog.killAction.perform((AppContext) context, service);
                            runner.reportMessage(StringDecoder.decode(-10128077381807L).concat(curPkg));
                        }
                    }
                }
            } else {
                // For the success path of every action except kill-app, passes the same
                // TaggedResult on with the command key.
                runner.requestAction(getKey(), this, result);
            }
        } else {
            final Context context = (Context) result.getPayload();
            if (context != null) {
                // The toast is posted to the main looper because this callback may run off the
                // main thread.
                new Handler(Looper.getMainLooper()).post(() -> showRootDeniedMessage(context));
            }
        }
    }

    @Override
    public void onResult(final ActionRunner runner, String extra, boolean success, TaggedResult result) {

    }

    @Override
    public String[] getPermissions() {
        // No extra permissions are requested for these actions.
        return new String[0];
    }

    @Override
    public boolean perform(final AppContext context, SettingsListener target) {
        // Runs on a new thread so the caller is not blocked, and returns true before the action
        // finishes.
        new Thread(() -> runAction(context)).start();
        return true;
    }

    @Override
    public String getId() {
        // Gives the decimal form that fromId parses back, for example 3 becomes "3".
        return Integer.toString(actionId);
    }

    @Override
    public String getTitle() {
        return StringDecoder.decode(-9333508432047L);
    }

    @Override
    public SdkRequirement getCategory() {
        return SystemActions.SYSTEM;
    }
}
