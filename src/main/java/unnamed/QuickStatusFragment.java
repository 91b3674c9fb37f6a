/*
 * Shows the state of the gesture service and lets the user switch gesture control and the
 * navigation hider, storing both choices in PrefsStore. onViewCreated binds the views and
 * listeners. onResume redraws through refreshStatus and registers for preference changes, so
 * writes made by switch handlers, dialogs and the permission task come back through
 * onSharedPreferenceChanged and redraw the layouts. The nav-hider switch handler reverts the
 * switch at once and leaves its final position to applyNavHiderSetting or the stored value. A
 * missing permission or service leads to system settings, a message, a dialog or the ADB helper
 * screen.
 */
package unnamed;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.pridatia.navigation.gesture.control.ActRemoveNavADB;
import com.pridatia.navigation.gesture.control.R;

/**
 * Serves as its own click, preference and check listener, so each callback first tells the source
 * apart by comparing it against the fields.
 */
public class QuickStatusFragment extends Fragment implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * View fields are assigned in onViewCreated, which the fragment lifecycle runs before onResume
     * calls refreshStatus.
     */
    public Button permSettingsButton;
    public Button serviceButton;
    public RelativeLayout overlayPermissionLayout;
    public RelativeLayout startServiceLayout;
    public RelativeLayout switchControlLayout;
    public RelativeLayout serviceStatusLayout;
    public SwitchCompat serviceSwitch;
    public SwitchCompat navHiderSwitch;
    public TextView serviceStatusText;
    public TextView navHiderText;
    public ImageView icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quick_status, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        PrefsStore.getDefaultInstance(this.getContext()).unregisterListener(this);
    }

    /**
     * Status is refreshed before registering so the view is current even if no preference changes;
     * onPause unregisters, so keep the two paired.
     */
    @Override
    public void onResume() {
        this.refreshStatus();
        PrefsStore.getDefaultInstance(this.getContext()).registerListener(this);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.permSettingsButton = view.findViewById(R.id.btn_perm_settings);
        this.serviceButton = view.findViewById(R.id.btn_service_perm);
        this.overlayPermissionLayout = view.findViewById(R.id.lt_overlay_permission);
        this.startServiceLayout = view.findViewById(R.id.lt_start_service);
        this.switchControlLayout = view.findViewById(R.id.lt_switch_control);
        this.serviceStatusLayout = view.findViewById(R.id.lt_service_status);
        this.serviceSwitch = view.findViewById(R.id.switch1);
        this.navHiderSwitch = view.findViewById(R.id.switch2);
        this.serviceStatusText = view.findViewById(R.id.tvServiceStatus);
        this.navHiderText = view.findViewById(R.id.tv_nav_hider);
        this.icon = view.findViewById(R.id.iv_icon2);
        ToastUtils.setClickListeners(this, this.permSettingsButton, this.serviceButton);
        this.serviceSwitch.setOnCheckedChangeListener(this);
        this.navHiderSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user presses count: the setChecked calls in refreshStatus reach this listener while
        // the switch is not pressed, and return here without writing preferences.
        if(!buttonView.isPressed()) {
            return;
        }

        if(buttonView == this.serviceSwitch) {
            if(isChecked) {
                // Enabling needs a running service and overlay permission. Without the service it
                // opens system settings, without permission it posts a notification, and neither
                // path writes the preference.
                if(AppContext.isServiceRunning()) {
                    if(DisplayUtils.canDrawOverlaysOrLegacy(this.getContext())) {
                        // The flag is written after a 100 ms delay; the preference listener then
                        // redraws.
                        MainThreadUtils.postDelayed(() -> this.enableGestureControl(), 100L);
                        return;
                    }

                    DisplayUtils.showOverlayPermissionNotification(this.getContext());
                    return;
                }

                this.openSettings();
                return;
            }

            // Disabling writes false and redraws at once; when the service runs, refreshStatus
            // greys out the nav-hider controls through updateIconState(false).
            PrefsStore.getDefaultInstance(this.getContext()).threadEditor().putBoolean(CacheKeys.GESTURE_CONTROL_ENABLED, false).apply();
            this.refreshStatus();
        }
        else {
            if(buttonView != this.navHiderSwitch) {
                return;
            }

            // The switch goes back to its old position first; applyNavHiderSetting, or a later
            // refreshStatus driven by the stored value, sets where it ends up.
            this.setSwitchCheckedQuietly(!isChecked);
            this.applyNavHiderSetting(isChecked);
        }
    }

    /**
     * Adapter taking the dialog listener's arguments, used by the IME warning's No button to run
     * the toggle with no preference change.
     */
    public static void runRunnable(Runnable runnable, DialogInterface dialog, int which) {
        runnable.run();
    }

    @Override
    public void onClick(View view) {
        if(view == this.permSettingsButton) {
            Intent intent = new Intent(StringDecoder.decode(-48215847362735L)).setData(Uri.parse(StringDecoder.decode(-48430595727535L)));
            // Only a resolvable intent is passed to startActivity; otherwise a toast is shown.
            if(intent.resolveActivity(this.getContext().getPackageManager()) != null) {
                this.startActivity(intent);
            }
            else {
                ToastUtils.showToast(this.getContext(), R.string.settings_not_found);
            }
        }
        else {
            // Clicks from any other view are ignored; the service button opens the same settings
            // screen the service switch opens when no service runs.
            if(view != this.serviceButton) {
                return;
            }

            this.openSettings();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Redraws only when isAdded() holds and the key is one of the three status keys.
        if(this.isAdded()) {
            if(CacheKeys.matchesAny(key, CacheKeys.SERVICE_STATE, CacheKeys.GESTURE_CONTROL_ENABLED, CacheKeys.NAV_HIDER_ENABLED)) {
                this.refreshStatus();
            }
        }
    }

    /**
     * Looks the store up through getContext() on each call, which is null once the fragment is
     * detached; the asynchronous callbacks check isAdded() before reaching it.
     */
    public final PrefsStore getPrefs() {
        return PrefsStore.getDefaultInstance(this.getContext());
    }

    /**
     * Three states: no overlay permission, service running, service not running.
     */
    public final void refreshStatus() {
        if(!DisplayUtils.canDrawOverlays(this.getContext())) {
            this.overlayPermissionLayout.setVisibility(View.VISIBLE);
            this.startServiceLayout.setVisibility(View.GONE);
            this.switchControlLayout.setVisibility(View.GONE);
            this.serviceStatusLayout.setVisibility(View.VISIBLE);
            // Without overlay permission both control rows are hidden and the status row reads
            // permission_required on white.
            this.serviceStatusText.setVisibility(View.VISIBLE);
            this.serviceStatusText.setText(R.string.permission_required);
            this.serviceStatusLayout.setBackgroundResource(R.color.white);
            return;
        }

        this.overlayPermissionLayout.setVisibility(View.GONE);
        if(AppContext.isServiceRunning()) {
            // With gesture control off, the row gets the warning color, the gc_disabled text and a
            // greyed nav-hider row. With it on, the row is white and the nav-hider row is active,
            // and the status row is hidden below, so its text is not reset.
            if(!this.isGestureControlEnabled()) {
                this.serviceStatusText.setText(R.string.gc_disabled);
                this.serviceStatusLayout.setBackgroundResource(R.color.warningColor);
                this.updateIconState(false);
            }
            else {
                this.serviceStatusLayout.setBackgroundResource(R.color.white);
                this.updateIconState(true);
            }

            // Example: with the service running and GESTURE_CONTROL_ENABLED never written, the
            // default true is read, so the status row is GONE and serviceSwitch is checked.
            this.serviceStatusLayout.setVisibility(this.isGestureControlEnabled() ? View.GONE : View.VISIBLE);
            this.startServiceLayout.setVisibility(View.GONE);
            this.serviceSwitch.setChecked(this.isGestureControlEnabled());
            this.navHiderSwitch.setChecked(this.isNavHiderEnabled());
            this.switchControlLayout.setVisibility(View.VISIBLE);
            return;
        }

        // With the service stopped the switches are not touched; only the status and start-service
        // rows show.
        this.serviceStatusText.setText(R.string.service_not_running);
        this.serviceStatusLayout.setBackgroundResource(R.color.white);
        this.serviceStatusLayout.setVisibility(View.VISIBLE);
        this.startServiceLayout.setVisibility(View.VISIBLE);
        this.switchControlLayout.setVisibility(View.GONE);
    }

    /**
     * The label and switch are enabled only while gesture control is on, so a disabled switch
     * can't be pressed to change the hider.
     */
    public final void updateIconState(boolean gcEnabled) {
        int iconRes;
        if(gcEnabled) {
            iconRes = R.drawable.ic_visibility_off_black_24dp;
        }
        else {
            iconRes = R.drawable.ic_visibility_off_black_disabled_24dp;
        }

        this.icon.setImageDrawable(this.getResources().getDrawable(iconRes));
        this.navHiderText.setEnabled(gcEnabled);
        this.navHiderSwitch.setEnabled(gcEnabled);
    }

    /**
     * Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
     * throws when nothing handles the decoded action; a toast is shown instead.
     */
    public final void openSettings() {
        Intent intent = new Intent(StringDecoder.decode(-48628164223151L));
        if(intent.resolveActivity(this.getContext().getPackageManager()) != null) {
            this.startActivity(intent);
        }
        else {
            ToastUtils.showToast(this.getContext(), R.string.settings_not_found);
        }
    }

    /**
     * The defaults differ: gesture control reads as on until written false, and the hider reads as
     * off until written true.
     */
    public final boolean isGestureControlEnabled() {
        return PrefsStore.getDefaultInstance(this.getContext()).getBoolean(CacheKeys.GESTURE_CONTROL_ENABLED, true);
    }

    public final boolean isNavHiderEnabled() {
        return PrefsStore.getDefaultInstance(this.getContext()).getBoolean(CacheKeys.NAV_HIDER_ENABLED, false);
    }

    // Changes the switch state without triggering onCheckedChanged.
    public final void setSwitchCheckedQuietly(boolean checked) {
        this.navHiderSwitch.setOnCheckedChangeListener(null);
        this.navHiderSwitch.setChecked(checked);
        this.navHiderSwitch.setOnCheckedChangeListener(this);
    }

    public final void applyNavHiderSetting(boolean enable) {
        AlertDialog.Builder dialogBuilder;
        // Example: stored false with enable true continues below; stored true with enable true
        // only resyncs the switch to true and writes nothing.
        boolean current = this.getPrefs().getBoolean(CacheKeys.NAV_HIDER_ENABLED, false);
        if(current == enable) {
            this.setSwitchCheckedQuietly(enable);
            return;
        }

        // Without the navigation service nothing is written and the switch returns to its old
        // position.
        if(!NavigationService.isEnabled()) {
            UiHelper.showMessage(R.string.info, R.string.service_must_run, this.getContext());
            this.setSwitchCheckedQuietly(!enable);
            return;
        }

        if(WindowManagerWrapper.supportsOverscan()) {
            // The grant runs asynchronously; callbacks check isAdded() before touching the UI. On
            // success, while added, the method runs again with the same value, so every check
            // repeats.
            if(!DisplayUtils.isPermissionGranted(this.getContext())) {
                // Both failure paths, unavailable and denied, revert the switch even when the
                // fragment is detached, while screen changes and toasts wait for isAdded().
                new PermissionGrantTask(new PermissionGrantTask.Callback() {
                    @Override
                    public void onUnavailable() {
                        applySwitchQuietly(QuickStatusFragment.this, !enable);
                        if(QuickStatusFragment.this.isAdded()) {
                            openRemoveNavAdbStatic(QuickStatusFragment.this);
                        }
                    }

                    @Override
                    public void onResult(boolean granted) {
                        if(granted) {
                            if(QuickStatusFragment.this.isAdded()) {
                                applyNavHiderStatic(QuickStatusFragment.this, enable);
                                ToastUtils.showToast(QuickStatusFragment.this.getContext(), R.string.perm_granted);
                            }
                        }
                        else {
                            applySwitchQuietly(QuickStatusFragment.this, !enable);
                            if(QuickStatusFragment.this.isAdded()) {
                                ToastUtils.showToast(QuickStatusFragment.this.getContext(), R.string.error);
                                openRemoveNavAdbStatic(QuickStatusFragment.this);
                            }
                        }
                    }
                }).start();
                return;
            }
            else {
                // toggle writes !current, except that enabling may first ask for confirmation
                // inside toggleNavHider.
                Runnable toggle = () -> this.toggleNavHider(current);
                // Disabling runs at once; the input-method warning applies only when enabling.
                if(current) {
                    toggle.run();
                    return;
                }

                boolean imEnabled = ImModeUtils.isImEnabled(this.getContext());
                String imMode = this.getPrefs().getString(CacheKeys.IM_MODE, StringDecoder.decode(-48799962914991L));
                // The warning shows only if ImModeUtils reports enabled, the stored mode equals
                // one decoded value, and the warning was not dismissed. All three buttons then run
                // the toggle: Yes after storing a decoded mode, and the neutral button after
                // recording the dismissal.
                if(imEnabled && imMode.equals(StringDecoder.decode(-48808552849583L)) && !this.getPrefs().getBoolean(CacheKeys.IM_WARNING_DISMISSED, false)) {
                    dialogBuilder = new AlertDialog.Builder(this.getContext()).setTitle(R.string.im_enabled_warning_t).setMessage(R.string.im_enabled_warning_d).setPositiveButton(R.string.yes, (dialog, which) -> this.setDefaultImeAndRun(toggle, dialog, which)).setNegativeButton(R.string.no, (dialog, which) -> runRunnable(toggle, dialog, which)).setNeutralButton(R.string.dont_show_again, (dialog, which) -> this.dontShowAgainAndRun(toggle, dialog, which));
                }
                else {
                    toggle.run();
                    return;
                }
            }
        }
        else {
            // Without overscan support the switch is reverted. Below API 30 only an error message
            // appears; from API 30 on, an explanatory dialog with a link appears.
            this.setSwitchCheckedQuietly(!enable);
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                UiHelper.showMessage(R.string.error, R.string.device_not_supported, this.getContext());
                return;
            }

            dialogBuilder = new AlertDialog.Builder(this.getContext()).setTitle(R.string.nav_hider_api_30_title).setMessage(R.string.nav_hider_api_30_desc).setPositiveButton(R.string.okay, null).setNeutralButton(R.string.more_info, (dialog, which) -> this.showVersionInfo(dialog, which));
        }

        // Only the two dialog-building branches reach this line; every other path returned
        // earlier.
        dialogBuilder.show();
    }

    /**
     * Static forwarders called from the anonymous permission callback with the enclosing fragment.
     */
    public static void applySwitchQuietly(QuickStatusFragment fragment, boolean checked) {
        fragment.setSwitchCheckedQuietly(checked);
    }

    public static void openRemoveNavAdbStatic(QuickStatusFragment fragment) {
        fragment.openRemoveNavAdbActivity();
    }

    public static void applyNavHiderStatic(QuickStatusFragment fragment, boolean enable) {
        fragment.applyNavHiderSetting(enable);
    }

    /**
     * The link is a decoded prefix followed by the SDK level, so SDK 33 appends 33; this is
     * reachable only from API 30 on.
     */
    private void showVersionInfo(DialogInterface dialog, int which) {
        ProPreferenceWriter.openLink(this.getContext(), StringDecoder.decode(-48980351541423L) + Build.VERSION.SDK_INT);
    }

    /**
     * Only writes the flag; the redraw comes through onSharedPreferenceChanged.
     */
    private void enableGestureControl() {
        PrefsStore.getDefaultInstance(this.getContext()).threadEditor().putBoolean(CacheKeys.GESTURE_CONTROL_ENABLED, true).apply();
    }

    /**
     * Recording the dismissal makes the IME check in applyNavHiderSetting false next time; the
     * toggle then runs.
     */
    private void dontShowAgainAndRun(Runnable runnable, DialogInterface dialog, int which) {
        this.getPrefs().threadEditor().putBoolean(CacheKeys.IM_WARNING_DISMISSED, true).apply();
        runnable.run();
    }

    /**
     * OK on the hider warning stores the hider as on without recording the dismissal, so the
     * warning returns on the next enable.
     */
    private void enableNavHider(DialogInterface dialog, int which) {
        this.getPrefs().threadEditor().putBoolean(CacheKeys.NAV_HIDER_ENABLED, true).apply();
    }

    /**
     * Both values go in one edit, so the dismissal and the enable are applied together.
     */
    private void dontShowWarningAndEnable(DialogInterface dialog, int which) {
        this.getPrefs().threadEditor().putBoolean(CacheKeys.NAV_WARNING_DISMISSED, true).putBoolean(CacheKeys.NAV_HIDER_ENABLED, true).apply();
    }

    /**
     * Cancel only unchecks the switch; the dialog is shown only while the stored value is false,
     * so nothing needs writing.
     */
    private void cancelNavHiderSwitch(DialogInterface dialog, int which) {
        this.setSwitchCheckedQuietly(false);
    }

    /**
     * Yes on the IME warning stores a decoded IM_MODE value, then toggles.
     */
    private void setDefaultImeAndRun(Runnable runnable, DialogInterface dialog, int which) {
        this.getPrefs().threadEditor().putString(CacheKeys.IM_MODE, StringDecoder.decode(-49203689840815L)).apply();
        runnable.run();
    }

    /**
     * enabled is the stored value before the change. Enabling asks for confirmation unless
     * NAV_WARNING_DISMISSED is set; every other case writes !enabled at once, so true writes false
     * with no dialog.
     */
    private void toggleNavHider(boolean enabled) {
        if(!enabled && !this.getPrefs().getBoolean(CacheKeys.NAV_WARNING_DISMISSED, false)) {
            new AlertDialog.Builder(this.getContext()).setTitle(R.string.warning_nav).setMessage(R.string.nav_bar_uninstall_warn).setPositiveButton(R.string.okay, (dialog, which) -> this.enableNavHider(dialog, which)).setNeutralButton(R.string.dont_show_again, (dialog, which) -> this.dontShowWarningAndEnable(dialog, which)).setNegativeButton(R.string.cancel, (dialog, which) -> this.cancelNavHiderSwitch(dialog, which)).show();
        }
        else {
            this.getPrefs().threadEditor().putBoolean(CacheKeys.NAV_HIDER_ENABLED, !enabled).apply();
        }
    }

    /**
     * Targets an explicit component: a decoded package name paired with ActRemoveNavADB's class
     * name.
     */
    public final void openRemoveNavAdbActivity() {
        Intent intent = new Intent().setComponent(new ComponentName(StringDecoder.decode(-48817142784175L), ActRemoveNavADB.class.getName()));
        this.startActivity(intent);
    }
}
