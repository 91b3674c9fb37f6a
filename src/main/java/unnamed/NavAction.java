package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * An action a gesture can run. Its stored value is the type id, SEPARATOR and the argument; an
 * entry of ActionCatalog has no type id and is stored as its id alone.
 * <p>
 * The subclass files spell several members in different ways (the type id, the argument, the
 * title, the parent group, the permissions). Each spelling here falls through to the next one, so
 * a subclass overrides whichever spelling its file uses and every caller sees it.
 */
public abstract class NavAction extends SdkRequirement {

    /**
     * Joins the type id and the argument of a stored value. Type ids never contain it; the
     * argument may.
     */
    public static final String SEPARATOR = ":";

    /**
     * The permission RotationSetting asks for (its id); granted when the app may write system
     * settings.
     */
    public static final String WRITE_SETTINGS = StringDecoder.decode(-11261948747951L);

    /**
     * The permission VolumeAction's ringer actions ask for (its id); granted when the app has
     * notification policy access.
     */
    public static final String NOTIFICATION_POLICY = StringDecoder.decode(-12919806124207L);

    /**
     * The title's string resource, or 0.
     */
    public final int titleRes;

    /**
     * The group the action list showed this action in, when the action names none itself.
     */
    public SdkRequirement parent;

    public NavAction() {
        this(0);
    }

    public NavAction(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Runs the action.
     *
     * @param context The accessibility service
     * @param target  The bar or the service the gesture came from
     * @return False when the action did not run
     */
    public abstract boolean perform(AppContext context, SettingsListener target);

    // The type id of the stored value; null for an entry of ActionCatalog.

    public String getTypeId() {
        return getType();
    }

    public String getType() {
        return getIdentifier();
    }

    public String getIdentifier() {
        return getTitle();
    }

    public String getTitle() {
        return getLabel();
    }

    public String getLabel() {
        return null;
    }

    // The argument of the stored value.

    public String getArgument() {
        return getId();
    }

    public String getId() {
        return getKey();
    }

    public String getKey() {
        return encode();
    }

    public String encode() {
        return getTaskName();
    }

    public String getTaskName() {
        return null;
    }

    // The title.

    public String getLabel(Context context) {
        return getTitle(context);
    }

    @Override
    public String getTitle(Context context) {
        return describe(context);
    }

    public String describe(Context context) {
        int res = getRequestCode();
        return res == 0 ? "" : context.getString(res);
    }

    @Override
    public String getDescription(Context context) {
        return getSummary(context);
    }

    public String getSummary(Context context) {
        return getTitle(context);
    }

    // The string resource of the title.

    @Override
    public int getRequestCode() {
        return getTitleResId();
    }

    public int getTitleResId() {
        return getLabelRes();
    }

    public int getLabelRes() {
        return titleRes;
    }

    // The group the action belongs to; the action list goes back to it.

    @Override
    public SdkRequirement copy() {
        return getCategory();
    }

    public SdkRequirement getCategory() {
        return getGroup();
    }

    public SdkRequirement getGroup() {
        return getResultType();
    }

    public SdkRequirement getResultType() {
        return parent;
    }

    @Override
    public NavAction getAction() {
        return this;
    }

    @Override
    public SdkRequirement[] getSubRequirements(Context context) {
        return new SdkRequirement[0];
    }

    /**
     * An action is picked, not opened.
     */
    @Override
    public boolean isRequired() {
        return true;
    }

    // Permissions: all the action asks for.

    public String[] getPermissions() {
        return requiredPermissions();
    }

    public String[] requiredPermissions() {
        return getExtraStrings();
    }

    public String[] getExtraStrings() {
        return new String[0];
    }

    public String[] getMissingPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : getPermissions()) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * Writing system settings and the notification policy are granted in the system settings,
     * not at runtime, so they are checked there.
     */
    public static boolean isGranted(Context context, String permission) {
        if (WRITE_SETTINGS.equals(permission)) {
            return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
        }
        if (NOTIFICATION_POLICY.equals(permission)) {
            if (Build.VERSION.SDK_INT < 23) {
                return true;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager != null && manager.isNotificationPolicyAccessGranted();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Other dependencies.

    public ActionType[] getActionTypes() {
        return new ActionType[0];
    }

    /**
     * What the action still needs besides permissions.
     *
     * @throws UnsupportedOperationException when a dependency is in a state the user cannot fix
     */
    public SettingRequest[] getRequiredSettings(Context context) {
        List<SettingRequest> missing = new ArrayList<>();
        for (ActionType type : getActionTypes()) {
            SettingRequest request = type.check(context);
            if (request != null) {
                missing.add(request);
            }
        }
        return missing.toArray(new SettingRequest[0]);
    }

    public int getMinSdk() {
        return getSdkVersion();
    }

    /**
     * A pro action runs only with a valid licence.
     */
    public boolean requiresLicense() {
        return isEnabled();
    }

    // The stored value.

    public String serialize() {
        String type = getTypeId();
        return type == null ? getId() : type.concat(SEPARATOR).concat(getArgument());
    }

    /**
     * Reads a stored value back into its action.
     *
     * @throws ActionNotFoundException when the value names no action, or its action cannot be
     *                                 built here
     */
    public static NavAction fromKey(String value, Context context) throws ActionNotFoundException {
        if (value == null) {
            throw new ActionNotFoundException(String.valueOf(value));
        }
        int split = value.indexOf(SEPARATOR);
        if (split < 0) {
            NavAction entry = ActionCatalog.find(value);
            if (entry == null) {
                throw new ActionNotFoundException(value);
            }
            return entry;
        }
        String type = value.substring(0, split);
        String argument = value.substring(split + 1);
        try {
            if (type.equals(new LaunchAppItem("", "").getTypeId())) {
                return LaunchAppItem.createVerified(argument, context);
            } else if (type.equals(new LaunchSettingsShortcut("", null).getTypeId())) {
                return LaunchSettingsShortcut.parse(argument);
            } else if (type.equals(RotationSetting.AUTO_ROT_ON.getTypeId())) {
                return RotationSetting.fromCode(argument);
            } else if (type.equals(SystemAction.POWER_OFF.getTypeId())) {
                return SystemAction.fromId(argument);
            } else if (type.equals(new TaskerLaunchItem("", null).getTypeId())) {
                return TaskerLaunchItem.createForTask(argument, context);
            } else if (type.equals(GestureNavOption.DISABLE.getTypeId())) {
                return GestureNavOption.parse(argument);
            } else if (type.equals(TriggerType.INVISIBLE_TOUCH.getTypeId())) {
                return TriggerType.parse(argument);
            } else if (type.equals(VolumeAction.SHOW_VOLUME_CONTROL.getTypeId())) {
                return VolumeAction.fromKey(argument);
            } else if (type.equals(new IntentItem("", new Intent()).getTypeId())) {
                return IntentItem.parseIntent(argument);
            } else if (type.equals(PluginParams.TYPE)) {
                return PluginParams.parse(argument, context);
            }
        } catch (ActionNotFoundException e) {
            throw e;
        } catch (RuntimeException e) {
            // A malformed argument (a bad number, a missing part) names no action either.
            throw new ActionNotFoundException(value);
        }
        throw new ActionNotFoundException(value);
    }

    /**
     * Two actions are equal when they store the same value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavAction)) {
            return false;
        }
        String value = serialize();
        return value != null && value.equals(((NavAction) o).serialize());
    }

    @Override
    public int hashCode() {
        String value = serialize();
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return serialize();
    }
}
