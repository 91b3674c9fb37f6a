/*
 * Static helpers for display and overlay handling: detecting the navigation bar and measuring it,
 * reading real and usable screen sizes across API levels, converting between px and dp, and
 * testing or requesting the overlay permission. hasNavigationBar and getNavigationBarSize call
 * each other on opposite API ranges (below 28 and 28 or above), so the pair never recurses.
 * Several checks read flags and values from PrefsStore under CacheKeys keys. Resource names,
 * permission names and other constants come from StringDecoder.decode when each method runs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pridatia.navigation.gesture.control.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    /**
     * Checks if a navigation bar is present.
     *
     * @param context The Context to use.
     * @return {@code true} if a navigation bar is suspected.
     */
    public static boolean hasNavigationBar(@NonNull Context context) {
        // Try custom implementation first
        WindowManagerWrapper manager = null;
        // getInstance may return null, and then the wrapper step is skipped. When the wrapper
        // throws WindowException, API 29 and above returns true at once, while older versions fall
        // through to the checks below.
        if ((manager = WindowManagerWrapper.getInstance()) != null) {
            try {
                return manager.hasNavigationBar();
            } catch (WindowException e) {
                if (Build.VERSION.SDK_INT >= 29) return true;
                // Fallback
            }
        }

        // Below API 28 the bar is measured instead. Both dimensions must exceed 1 pixel, so the
        // (0,0) that getNavigationBarSize returns on a miss counts as no bar.
        if (Build.VERSION.SDK_INT < 28) {
            final Point point = getNavigationBarSize(context);
            return point.x > 1 && point.y > 1;
        } else {
            // Ask the system resources
            final Resources resources = Resources.getSystem();
            // getIdentifier returns 0 when no such resource exists, so the resourceId > 0 test
            // keeps getBoolean from being called with a missing id.
            final int resourceId = resources.getIdentifier(StringDecoder.decode(-32809799671983L),
                    StringDecoder.decode(-32917173854383L), StringDecoder.decode(-32938648690863L));
            return resourceId > 0 && resources.getBoolean(resourceId);
        }
    }

    /**
     * Checks if the overlay fallback should be used.
     *
     * @param context The context to use.
     * @return {@code true} if the fallback should be started.
     */
    public static boolean needsOverlayFallback(@NonNull final Context context) {
        // True only when isMinimalVersion holds and no compatibility issue is reported. When
        // isMinimalVersion is false, the compatibility check never runs.
        return isMinimalVersion() && !hasCompatibilityIssue(context);
    }

    /**
     * Unboxes each element, so a null element throws NullPointerException. An empty argument list
     * gives an empty array.
     */
    public static int[] toIntArray(final Integer... any) {
        final int[] ints = new int[any.length];
        for (int i = 0; i < any.length; i++) ints[i] = any[i];
        return ints;
    }

    /**
     * Only ROTATION_90 and ROTATION_270 read a stored value, falling back to the string resource
     * default when none is stored. Every other rotation returns 2. The stored text must be a
     * decimal integer, or parseInt throws NumberFormatException.
     */
    public static int getNavBarPosition(int orientation, @NonNull final Context context) {
        if (orientation == Surface.ROTATION_90) {
            return Integer.parseInt(PrefsStore.getDefaultInstance(context).getString(CacheKeys.NAV_BAR_POS_90, context
                    .getString(R.string.nav_bar_pos_90D_default)));
        } else if (orientation == Surface.ROTATION_270) {
            return Integer.parseInt(PrefsStore.getDefaultInstance(context).getString(CacheKeys.NAV_BAR_POS_270, context
                    .getString(R.string.nav_bar_pos_270D_default)));
        } else return 2;
    }

    /**
     * Checks if the navigation bar size is wider than it is tall.
     *
     * @param context The context to use.
     * @return {@code true} if the width of the navigation bar size exceeds its height.
     */
    public static boolean isLandscape(@NonNull final Context context) {
        final Point navBarSize = DisplayUtils.getNavigationBarSize(context);
        // When the size is (0,0), as on a miss, this returns false.
        return navBarSize.x > navBarSize.y;
    }

    public static boolean isGestureModeEnabled(@NonNull final Context context) {
        // Counts as enabled only when the stored int is exactly 99. A missing key reads as 0 and
        // gives false.
        return PrefsStore.getDefaultInstance(context).getInt(CacheKeys.GESTURE_MODE, 0) == 99;
    }

    /**
     * Runs the compatibility check on the stored values.
     *
     * @return {@code true} if the compatibility check reports an issue.
     */
    public static boolean hasCompatibilityIssue(@NonNull final Context context) {
        final CompatibilityChecker helper = new CompatibilityChecker(context);
        return helper.check(ProPreferenceWriter.resolveStore(context), ProPreferenceWriter.resolveStore(context));
    }

    public static boolean hasSystemProperty() {
        try {
            // Finds a class and a one-String-argument method by name through reflection and
            // invokes it. Any non-empty returned string means true. A null or empty result, any
            // listed reflection failure, or a non-String result ends in false; failures have their
            // stack trace printed.
            final Class<?> c = Class.forName(StringDecoder.decode(-32569281503407L));
            final String value = (String) c.getMethod(StringDecoder.decode(-32689540587695L), String.class)
                    .invoke(c, StringDecoder.decode(-32706720456879L));
            if (value != null && !value.isEmpty()) {
                return true;
            }
        } catch (final ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param context The context to use.
     * @return {@code true} below API 23 or if overlays can be drawn.
     */
    public static boolean canDrawOverlaysOrLegacy(@NonNull final Context context) {
        return Build.VERSION.SDK_INT < 23 || DisplayUtils.canDrawOverlays(context);
    }

    /**
     * @return {@code true} if both language and country of the default locale match.
     */
    public static boolean isLocaleMatch() {
        // Both the language and the country must equal their decoded constants. Calling equals on
        // the decoded side means a null locale value gives false instead of throwing.
        return StringDecoder.decode(-34360282865839L).equals(Locale.getDefault().getLanguage())
                && StringDecoder.decode(-34373167767727L).equals(Locale.getDefault().getCountry());
    }

    /**
     * @param context The app context.
     * @return {@code true} if the feature is available and enabled in the preferences.
     */
    public static boolean isFeatureActive(@NonNull final Context context) {
        // NavigationService.isEnabled() is checked first. The preference, which defaults to false,
        // is read only when that holds.
        return NavigationService.isEnabled() && PrefsStore.getDefaultInstance(context).getBoolean(CacheKeys.FEATURE_ACTIVE, false);
    }

    public static Integer[] toIntegerArray(final int... primitives) {
        final Integer[] integers = new Integer[primitives.length];
        for (int i = 0; i < primitives.length; i++) {
            integers[i] = primitives[i];
        }
        return integers;
    }

    public static int pxToDp(int px) {
        // Uses the system display metrics rather than a context's. The cast truncates toward zero:
        // 100 px at density 2.75 is 36.36, returned as 36.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) ((float) px / displayMetrics.density);
    }

    public static int dpToPx(int dp) {
        // Truncates the same way: 10 dp at density 2.75 is 27.5, returned as 27.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) ((float) dp * displayMetrics.density);
    }

    /**
     * Creates a pair of the current package name (or its replacement) and the given requirement.
     *
     * @return The pair of package name and requirement.
     */
    public static Pair<String, SdkRequirement> createLaunchPair(@NonNull final NavigationService service,
                                                                final boolean action,
                                                                @NonNull final SdkRequirement action2) {
        // Reporter.checkAndRun runs on every call, before the name is compared. When the current
        // package name equals the decoded constant, the pair carries a decoded replacement name;
        // otherwise it carries the name unchanged. The name must be non-null, because equals is
        // called on it.
        final String name = service.getCurrentPackage();
        Reporter.checkAndRun(service.getContext(), false, true);
        if (name.equals(StringDecoder.decode(-34059635155119L)))
            return new Pair<>(StringDecoder.decode(-34063930122415L), action2);
        return new Pair<>(name, action2);
    }

    public static boolean isOreoVendor() {
        // True only on exactly API 26, and only when Build.MANUFACTURER equals the decoded
        // constant.
        return Build.VERSION.SDK_INT == 26 && StringDecoder.decode(-34386052669615L).equals(Build.MANUFACTURER);
    }

    /**
     * Applies the elevation of this overlay if the signature hash matches.
     *
     * @param overlay   The overlay to modify.
     * @param elevation Elevation parameter.
     * @param tZ        TranslationZ parameter.
     */
    @TargetApi(21)
    public static void applyElevation(View overlay, float elevation, float tZ) {
        // Elevation and translationZ are set only when the view is non-null, the API is 21 or
        // above, and SignatureHelper reports the fixed hash shown. Any other hash leaves the view
        // untouched.
        if (overlay != null && Build.VERSION.SDK_INT >= 21) {
            final int sum = new SignatureHelper(overlay.getContext()).getSignatureHash();
            if (sum == 353303210) {
                overlay.setElevation(elevation);
                overlay.setTranslationZ(tZ);
            }
        }
    }

    /**
     * Checks if overlays can be drawn.
     *
     * @param context The context to use.
     * @return {@code true} if overlays are allowed.
     */
    public static boolean canDrawOverlays(@NonNull final Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Settings.canDrawOverlays is asked first. Only when it says no does the code probe by
            // adding a real test window, so a call can briefly add and remove a view.
            return Settings.canDrawOverlays(context) || tryCanDrawOverlay(context);
        } else {
            return true;
        }
    }

    public static Point getNavigationBarSize(@NonNull final Context context) {
        final WindowManager windowManager = context.getSystemService(WindowManager.class);
        // The resource path is used only on API 28 and above, and only while the preference allows
        // it (default true). When no bar is reported, (0,0) is returned without measuring. When a
        // resource dimension is not positive, the code falls through to screen measuring.
        if (Build.VERSION.SDK_INT >= 28 && PrefsStore.getDefaultInstance(context)
                .getBoolean(CacheKeys.NAV_BAR_SIZE_FROM_RESOURCES, true)) {
            if (!DisplayUtils.hasNavigationBar(context)) {
                // Shortcut
                return new Point();
            }

            Point size = getNavigationBarSizeFromResources(context);
            if (size.x > 0 && size.y > 0) return size;
        }

        // Width is checked before height. A width shortfall means a side bar: real 2400x1080 with
        // usable 2280x1080 gives (120, 1080). A height shortfall gives a bottom bar with the
        // usable width. Equal sizes give (0,0).
        final Point usable = DisplayUtils.getUsableScreenSize(windowManager);
        final Point real = DisplayUtils.getRealScreenSize(windowManager);
        if (usable.x < real.x) return new Point(real.x - usable.x, usable.y);
        else if (usable.y < real.y) return new Point(usable.x, real.y - usable.y);
        return new Point();
    }

    public static Point getNavigationBarSizeFromResources(Context context) {
        final Resources resources = context.getResources();
        // The orientation picks which pair of resource names is looked up, one pair for portrait
        // and another for every other orientation. id later supplies the y value and id2 the x
        // value.
        final int orientation = resources.getConfiguration().orientation;
        int id = resources.getIdentifier(
                StringDecoder.decode(orientation == Configuration.ORIENTATION_PORTRAIT ? -33003073200303L : -33097562480815L),
                StringDecoder.decode(-33235001434287L), StringDecoder.decode(-33260771238063L));
        int id2 = resources.getIdentifier(
                StringDecoder.decode(orientation == Configuration.ORIENTATION_PORTRAIT ? -33295130976431L : -33385325289647L),
                StringDecoder.decode(-33518469275823L), StringDecoder.decode(-33544239079599L));

        // When either lookup fails outside portrait, both are retried with a second pair of names.
        // Portrait gets no retry.
        if (id == 0 || id2 == 0) {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                id = resources.getIdentifier(StringDecoder.decode(-33578598817967L),
                        StringDecoder.decode(-33673088098479L), StringDecoder.decode(-33698857902255L));
                id2 = resources.getIdentifier(StringDecoder.decode(-33733217640623L),
                        StringDecoder.decode(-33823411953839L), StringDecoder.decode(-33849181757615L));
            }
        }

        // Both ids must be found. The point is (size of id2, size of id); otherwise (0,0), which
        // getNavigationBarSize treats as a miss.
        if (id > 0 && id2 > 0) {
            return new Point(resources.getDimensionPixelSize(id2),
                    resources.getDimensionPixelSize(id));
        } else {
            return new Point();
        }
    }

    public static boolean isOverlayCompatEnabled(@NonNull final Context context) {
        // Requires both the preference (default false) and the permission. The permission check is
        // skipped when the preference is off.
        return PrefsStore.getDefaultInstance(context).getBoolean(CacheKeys.OVERLAY_COMPAT, false) && isPermissionGranted(context);
    }

    public static boolean isPermissionGranted(@NonNull final Context context) {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode(-33883541495983L)) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isMinimalVersion() {
        return UpdateChecker.isUpdateRequired(
                48,
                24,
                true);
    }

    /**
     * Tries to add an overlay view.
     *
     * @return {@code true} if the view could be added.
     */
    private static boolean tryCanDrawOverlay(final Context context) {
        // Below API 23 the probe is not needed and true is returned. From 23 on, any Throwable
        // thrown while adding the view counts as no permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                final WindowManager manager = context.getSystemService(WindowManager.class);
                // The probe window is zero-sized, not focusable and translucent, so it takes no
                // input focus and shows nothing. Its type switches at API 26 between
                // TYPE_APPLICATION_OVERLAY and TYPE_PHONE.
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE,
                        LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT);
                final View view = new View(context);
                view.setLayoutParams(params);
                // Adding the view fails without overlay permission
                manager.addView(view, params);
                // The view is removed right after it is added, so the probe leaves no window on
                // screen. If addView throws, removeView is never reached.
                manager.removeView(view);
                return true;
            } catch (final Throwable e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    public static void showOverlayPermissionNotification(@NonNull final Context context) {
        // The intent's data URI is the decoded prefix followed by this app's package name.
        final Intent intent = new Intent(StringDecoder.decode(-34085404958895L))
                .setData(Uri.parse(StringDecoder.decode(-34300153323695L) + context.getPackageName()));
        final PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Build a small notification telling the user what to do
        final int descId = Build.VERSION.SDK_INT < 24 ? R.string.service_doesent_habe_draw_perm_before_api24 :
                R.string.service_doesent_habe_draw_perm_since_api24;
        final String desc = context.getString(descId);
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, StringDecoder.decode(-34338808029359L))
                        .setSmallIcon(R.drawable.ic_error_black_24dp)
                        .setContentTitle(context.getString(R.string.service_not_running))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(desc))
                        .setContentText(desc)
                        .setContentIntent(pi)
                        .setAutoCancel(true);
        // The toast is shown in addition to the notification, not instead of it.
        ToastUtils.showToast(
                context,
                R.string.cant_create_service_see_notification);

        // NotificationHelper.init runs before getManager on every call. With the fixed id 2, a
        // repeated call replaces the earlier notification instead of adding a second one.
        NotificationHelper.init(context);
        NotificationHelper.getManager(context).notify(2, builder.build());
    }

    public static boolean isApiAbove23() {
        // The comparison is strict, so API 23 itself returns false.
        return Build.VERSION.SDK_INT > 23;
    }

    /**
     * True while the screen is on (interactive).
     */
    public static boolean isScreenOn(@NonNull final Context context) {
        final PowerManager powerManager = context.getSystemService(PowerManager.class);
        // A null PowerManager counts as screen off.
        return powerManager != null && powerManager.isInteractive();
    }

    // Utils for interaction with window manager or display.

    public static Point getRealScreenSize(WindowManager windowManager) {
        Point point = new Point();

        // API 30 and above use the maximum window bounds, 17 to 29 use Display.getRealSize, and
        // older versions use reflection. A reflection failure leaves zero in any field not yet
        // set, for example y after x succeeded.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics maximumWindowMetricsBounds = windowManager.getMaximumWindowMetrics();
            Rect bounds = maximumWindowMetricsBounds.getBounds();
            point.x = bounds.width();
            point.y = bounds.height();
        } else {
            Display display = windowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(point);
            } else {
                try {
                    Method getRawWidth = Display.class.getMethod(StringDecoder.decode(-34403232538799L));
                    point.x = (Integer) getRawWidth.invoke(display);
                    Method getRawHeight = Display.class.getMethod(StringDecoder.decode(-34454772146351L));
                    point.y = (Integer) getRawHeight.invoke(display);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

        return point;
    }

    public static Point getUsableScreenSize(WindowManager windowManager) {
        Point point = new Point();
        // From API 30 the navigation bar, display cutout and status bar insets are subtracted from
        // the maximum bounds, ignoring visibility, so hidden bars still count. Bounds 1080x2400
        // with insets top 80 and bottom 63 give 1080x2257.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.statusBars());
            Rect bounds = windowMetrics.getBounds();
            point.x = bounds.width() - (insets.right + insets.left);
            point.y = bounds.height() - (insets.top + insets.bottom);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    public static int getStatusBarHeight(Context context, WindowManager windowManager) {
        // On API 29 the cutout's safe top inset is used only when it is positive; otherwise the
        // code falls through to the resource lookup. On API 30 and above the inset top is returned
        // directly, even when it is 0. Older versions go straight to the resource lookup.
        if (Build.VERSION.SDK_INT == 29) {
            DisplayCutout cutout = windowManager.getDefaultDisplay().getCutout();
            if (cutout != null) {
                int statusBarHeight = cutout.getSafeInsetTop();
                if (statusBarHeight > 0) {
                    return statusBarHeight;
                }
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars() | WindowInsets.Type.displayCutout());
            return insets.top;
        }
        int id = context.getResources().getIdentifier(StringDecoder.decode(-34510606721199L), StringDecoder.decode(-34587916132527L), StringDecoder.decode(-34613685936303L));
        // A missing resource yields 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
