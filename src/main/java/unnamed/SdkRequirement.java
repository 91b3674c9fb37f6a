package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.pridatia.navigation.gesture.control.R;

/**
 * Base class for actions, which may require a minimum Android SDK version.
 */
public abstract class SdkRequirement implements Described {

    public static final String label = StringDecoder.decode(-2126553309359L);

    /**
     * The resource id of the icon or 0, if a drawable is used instead.
     */
    public int iconRes;

    /**
     * The icon, which is used, if no resource id is set.
     */
    public Drawable iconDrawable;

    /**
     * The handler of this requirement.
     */
    public DialogAction handler;

    /**
     * The minimum SDK version a device must run at. A value of 0 matches all SDK versions.
     */
    public int sdkVersion;

    /**
     * Whether this requirement is enabled.
     */
    public boolean enabled;

    /**
     * Returns, whether this requirement is enabled.
     *
     * @return True, if the requirement is enabled, false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns a hint, that the action is not available, if the device runs an older SDK than
     * required, or a fixed string otherwise.
     *
     * @param requestContext The context, which is used to retrieve string resources
     * @param maxCount       Not used
     * @return The resulting text
     */
    public String describeSdkRequirement(final Context requestContext, final int maxCount) {
        if (getSdkVersion() > Build.VERSION.SDK_INT) {
            String action = getDescription(requestContext);
            return requestContext.getString(R.string.action_not_available_sdk, action);
        }
        return StringDecoder.decode(-2109373440175L);
    }

    /**
     * Returns the title of the requirement.
     *
     * @param context The context, which is used to retrieve string resources
     * @return The title
     */
    public abstract String getTitle(Context context);

    /**
     * Returns the description of the requirement.
     *
     * @param context The context, which is used to retrieve string resources
     * @return The description
     */
    @Override
    public abstract String getDescription(Context context);

    public abstract NavAction getAction();

    public abstract SdkRequirement[] getSubRequirements(Context context);

    /**
     * Sets the resource id of the icon and removes a previously set drawable.
     *
     * @param iconRes The resource id of the icon
     * @return This requirement
     */
    public <T extends SdkRequirement> T setIconRes(final int iconRes) {
        this.iconDrawable = null;
        this.iconRes = iconRes;
        return (T) this;
    }

    /**
     * Sets the icon as a drawable and removes a previously set resource id.
     *
     * @param iconDrawable The icon, which should be set
     * @return This requirement
     */
    public <T extends SdkRequirement> T setIconDrawable(final Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        this.iconRes = 0;
        return (T) this;
    }

    /**
     * Sets the handler of this requirement.
     *
     * @param handler The handler, which should be set, or null
     * @return This requirement
     */
    public <T extends SdkRequirement> T setHandler(final DialogAction handler) {
        this.handler = handler;
        return (T) this;
    }

    public <T extends SdkRequirement> T setSdkVersion(final int sdkVersion) {
        this.sdkVersion = sdkVersion;
        return (T) this;
    }

    public <T extends SdkRequirement> T setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return (T) this;
    }

    /**
     * Returns a copy of this requirement.
     *
     * @return The copy
     */
    public abstract SdkRequirement copy();

    /**
     * Returns the minimum SDK version a device must run at.
     *
     * @return The minimum SDK version or 0, if every SDK version is supported
     */
    public int getSdkVersion() {
        return sdkVersion;
    }

    public abstract boolean isRequired();

    /**
     * Returns the badge for the required SDK version or null, if there is none for it.
     */
    public Drawable getSdkIcon(final Context context) {
        switch (sdkVersion) {
            case 21:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_5);
            case 23:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_6);
            case 24:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_7);
            case 26:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_8);
            case 28:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_9);
            case 29:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_10);
            case 30:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_11);
            case 31:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_12);
            case 33:
                return context.getResources().getDrawable(R.drawable.ic_sdk_req_13);
        }

        return null;
    }

    /**
     * Returns the icon of the requirement. The resource id is preferred; if it is not set or
     * cannot be found, the drawable is returned, which may be null.
     *
     * @param context The context, which is used to retrieve the resource
     * @return The icon or null
     */
    public Drawable getIcon(final Context context) {
        if (iconRes != 0) {
            try {
                return context.getResources().getDrawable(iconRes);
            } catch (Resources.NotFoundException ignored) {

            }
        }

        return iconDrawable;
    }

    /**
     * Returns the handler of the requirement.
     *
     * @return The handler or null, if none is set
     */
    public DialogAction getHandler() {
        return handler;
    }

    /**
     * Returns the request code of this action.
     *
     * @return The request code
     */
    public abstract int getRequestCode();

    /**
     * Whether the icon is drawn as it is (an app's own icon) rather than tinted like the
     * resource icons.
     */
    public boolean customIcon;

    public <T extends SdkRequirement> T setCustomIcon(final boolean customIcon) {
        this.customIcon = customIcon;
        return (T) this;
    }

}
