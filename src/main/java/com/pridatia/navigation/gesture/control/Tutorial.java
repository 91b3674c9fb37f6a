/*
 * Runs a setup wizard built from numbered steps. showStep maps each step number to one page
 * fragment, and goToStep picks the next page from the step being left by checking consent, overlay
 * permission, whether the service runs, the secure permission, nav bar and overscan support, and
 * the Android version. The current step is kept in stepIndex, written to prefs on every showStep
 * and saved in instance state, so a relaunch resumes where the user left off; a stored 99 marks
 * the wizard as finished. Next runs per-step checks, some through dialogs, before advancing, and
 * onResume advances by itself once a permission the user went to grant is present.
 */
package com.pridatia.navigation.gesture.control;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.ActionBar;
import unnamed.ToastUtils;
import unnamed.ConsentPage;
import unnamed.WindowManagerWrapper;
import unnamed.HostActivity;
import unnamed.OverlayPage;
import unnamed.DisplayUtils;
import unnamed.TutorialPage;
import unnamed.NavBarPage;
import unnamed.CacheKeys;
import unnamed.OreoPage;
import unnamed.MiuiPage;
import unnamed.PrefsStore;
import unnamed.ServiceActivePage;
import unnamed.AppContext;
import unnamed.Side;
import unnamed.ServicePage;
import unnamed.ProfileManager;
import unnamed.StringDecoder;
import unnamed.NavigationService;
import unnamed.SecurePermissionPage;

public class Tutorial extends HostActivity implements View.OnClickListener {

    public static final String stateKey = StringDecoder.decode(-91835535220911L);
    public static final String actionKey = StringDecoder.decode(-92106118160559L);

    public Button nextButton;
    public Button backButton;
    /**
     * Default store that holds the STEP and CONSENT values the wizard reads and writes.
     */
    public PrefsStore prefs;

    /**
     * The step now shown; 0 until the first showStep.
     */
    public int stepIndex;

    /**
     * Schedules Tutorial to relaunch through an RTC alarm and then ends the process with
     * System.exit. Request code 15 with FLAG_CANCEL_CURRENT replaces any earlier pending intent of
     * that kind. FLAG_IMMUTABLE is added only on M and later, where it exists. Without an
     * AlarmManager the process keeps running and only a toast appears.
     */
    private void onRestartConfirm(DialogInterface dialog, int which) {
        Intent creationIntent = new Intent(this, Tutorial.class);
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 15, creationIntent, flags);

        AlarmManager alarmService = getSystemService(AlarmManager.class);
        if (alarmService != null) {
            alarmService.set(AlarmManager.RTC, ToastUtils.afterDelay(100L), pendingIntent);
            System.exit(0);
        } else {
            ToastUtils.showToast(this, R.string.restart_failed);
        }
    }

    /**
     * True from API 26 on.
     */
    public static boolean isOreoOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tut);

        nextButton = findViewById(R.id.btn_next);
        backButton = findViewById(R.id.btn_back);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        prefs = PrefsStore.getDefaultInstance(this);

        ActionBar toolbarController = getSupportActionBar();
        if (toolbarController != null) toolbarController.hide();

        Intent intent = getIntent();
        if (intent != null && actionKey.equals(intent.getAction())) {
            // Entry through actionKey: a saved step from 5 to 98 resumes directly; saved 7 shows
            // page 7, while saved 3 is recomputed below.
            boolean isNavRecreate = savedInstanceState != null && savedInstanceState.containsKey(StringDecoder.decode(-91788290580655L));
            if (isNavRecreate) {
                int step = savedInstanceState.getInt(StringDecoder.decode(-91788290580655L));
                if (step > 4 && step < 99) {
                    showStep(step);
                    return;
                }
            }

            // Otherwise consent comes first, then page 4 when the service is already enabled, else
            // page 3 or 2 depending on overlay permission.
            if (needsConsent()) {
                showStep(11);
                return;
            }
            if (NavigationService.isEnabled()) {
                showStep(4);
                return;
            }
            // no return here, the saved step handling below still runs
            showStep(DisplayUtils.canDrawOverlays(this) ? 3 : 2);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(StringDecoder.decode(-91788290580655L))) {
            showStep(savedInstanceState.getInt(StringDecoder.decode(-91788290580655L)));
            return;
        }

        // Stored 0 means never started and 99 means finished; both restart at the welcome page.
        int step = prefs.getInt(CacheKeys.STEP, 0);
        if (step == 0 || step == 99) step = 1;
        else if (needsConsent()) step = 11;
        else if (step == 9 && !isAccessibilityEnabled(this)) {
            goToStep(9);
            return;
        }

        showStep(step);
    }

    /**
     * True only when an active profile exists whose MODE is 1 and whose SIDE equals
     * Side.DEFAULT.id; the -1 defaults make missing keys count as false.
     */
    public final boolean isAccessibilityEnabled(Context context) {
        String currentProfileName = ProfileManager.getActiveProfile(context);
        if (currentProfileName == null) return false;

        PrefsStore profilePrefs = PrefsStore.getInstance(context, currentProfileName);
        return profilePrefs.getInt(CacheKeys.MODE, -1) == 1
                && profilePrefs.getInt(CacheKeys.SIDE, -1)
                == Side.DEFAULT.id;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Steps 2, 3 and 7 send the user outside the app; on return the wizard moves on by itself
        // once that condition holds.
        switch (stepIndex) {
            case 2:
                if (DisplayUtils.canDrawOverlays(this)) advanceStep();
                break;
            case 3:
                if (AppContext.isServiceRunning()) advanceStep();
                break;
            case 7:
                if (DisplayUtils.isPermissionGranted(this)) advanceStep();
                break;
            default:
        }
    }

    public void advanceStep() {
        // goToStep takes the step being left and shows the one after it, so advancing passes the
        // current step.
        goToStep(stepIndex);
    }

    public void goToStep(int step) {
        switch (step) {
            // With consent given, the welcome page leads on as if page 11 had just been left.
            case 1:
                if (needsConsent()) showStep(11);
                else goToStep(11);
                break;
            case 9:
                // Worked trace: with a nav bar and overscan support, 8 if permission is granted,
                // else 7; without them, 10 on Oreo and later (which showStep turns into 5),
                // otherwise 5.
                if (DisplayUtils.hasNavigationBar(this) && WindowManagerWrapper.supportsOverscan()) {
                    if (DisplayUtils.isPermissionGranted(this)) {
                        showStep(8);

                    } else showStep(7);
                } else if (isOreoOrNewer()) {
                    showStep(10);

                } else showStep(5);
                break;
            case 7:
                if (DisplayUtils.isPermissionGranted(this)) {
                    showStep(8);

                } else if (isOreoOrNewer()) {
                    showStep(10);

                } else showStep(5);
                break;
            case 6:
                if (DisplayUtils.canDrawOverlays(this)) {
                    showStep((AppContext.isServiceRunning()) ? 4 : 3);

                } else showStep(2);
                break;
            case 0:
                showStep(1);
                break;
            case 8:
                if (isOreoOrNewer()) {
                    showStep(10);

                } else showStep(5);
                break;
            case 3:
                showStep(4);
                break;
            case 4:
                // The nav bar page is shown only when the profile is already in the expected mode;
                // otherwise it is skipped as if just left.
                if (isAccessibilityEnabled(this)) showStep(9);
                else goToStep(9);
                break;
            case 2:
                if (AppContext.isServiceRunning()) showStep(4);
                else showStep(3);
                break;
            case 10:
                showStep(5);
                break;
            case 5:
                // Writing 99 makes onCreate restart at page 1 on the next launch, after which the
                // start page opens and the wizard closes.
                prefs.threadEditor().putInt(CacheKeys.STEP, 99).apply();
                startActivity(new Intent(this, StartPageActivity.class));
                finish();
                break;
            case 11:
                // When DisplayUtils.hasSystemProperty holds, page 6 comes next; otherwise the flow
                // is the same as leaving page 6.
                if (DisplayUtils.hasSystemProperty()) {
                    showStep(6);

                } else {
                    if (DisplayUtils.canDrawOverlays(this)) {
                        showStep((AppContext.isServiceRunning()) ? 4 : 3);

                    } else showStep(2);
                }
                break;
        }
    }

    public final boolean needsConsent() {
        // A missing or 0 CONSENT value means not agreed; Next on page 11 sets it to 1.
        return prefs.getInt(CacheKeys.CONSENT, 0) == 0;
    }

    public final void showStep(int step) {
        // Step 10 is redirected to 5 before any page is built, so stepIndex never stores 10.
        if (step == 10) {
            showStep(5);
            return;
        }

        TutorialPage fragment;

        switch (step) {
            case 1:
                fragment = TutorialPage.withLayout(R.layout.n_tut_welcome, null);
                break;

            case 2:
                fragment = OverlayPage.newInstance(null);
                break;

            case 8:
                fragment = TutorialPage.withLayout(R.layout.n_tut_secure_granted, null);
                break;

            case 6:
                fragment = MiuiPage.newInstance(null);
                break;

            case 9:
                fragment = NavBarPage.newInstance(null);
                break;

            case 7:
                fragment = SecurePermissionPage.newInstance();
                break;

            case 10:
                fragment = OreoPage.newInstance(null);
                break;

            case 5:
                fragment = TutorialPage.withLayout(R.layout.n_tut_def_actions, null);
                break;

            case 4:
                fragment = ServiceActivePage.newInstance();
                break;

            case 3:
                fragment = ServicePage.newInstance(null);
                break;

            case 11:
                fragment = new ConsentPage();
                break;

            default:
                // An unknown step throws before stepIndex or the stored step is changed.
                throw new IllegalArgumentException(
                        StringDecoder.decode(-91706686202031L)
                                + step + StringDecoder.decode(-91719571103919L));
        }

        stepIndex = step;
        // Saved on every show, which lets onCreate resume from prefs after the process ends.
        prefs.threadEditor().putInt(CacheKeys.STEP, stepIndex).apply();

        FragmentManager fm = getSupportFragmentManager();
        // Only the consent page shows the back button, relabelled as exit; every other step hides
        // it.
        if (stepIndex == 11) {
            nextButton.setText(R.string.tut_consent_agree);
            backButton.setText(R.string.tut_consent_exit);
            backButton.setVisibility(View.VISIBLE);

        } else {
            nextButton.setText(R.string.next);
            backButton.setVisibility(View.GONE);
        }

        fm.beginTransaction().add(R.id.contentHolder, fragment).commit();
    }

    private void onServiceContinue(DialogInterface dialog, int which) {
        advanceStep();
    }

    private void onWatchVideo(DialogInterface dialog, int which) {
        try {
            // Any failure to start the video intent, such as no app to open it, ends in a toast
            // instead of a crash.
            startActivity(ServicePage.videoIntent());
        } catch (Throwable throwable) {
            ToastUtils.showToast(this, R.string.no_browser_installed);
        }
    }

    private void onGrantedIt(DialogInterface dialog, int which) {
        advanceStep();
    }

    private void onOverlayContinue(DialogInterface dialog, int which) {
        // Jumps straight to page 4 instead of the step that follows 2.
        showStep(4);
    }

    @Override
    public void onClick(View view) {
        if (view == nextButton) {
            AlertDialog.Builder dlg;

            // Pages 2 and 3 ask through a dialog only when their condition is unmet and otherwise
            // advance; page 6 always asks for confirmation first.
            switch (stepIndex) {
                case 2:
                    if (!DisplayUtils.canDrawOverlays(this)) {
                        dlg = new AlertDialog.Builder(this)
                                .setTitle(R.string.tut_perm_overlay_dialog_title)
                                .setMessage(R.string.tut_perm_overlay_dialog_desc)
                                .setPositiveButton(R.string.tut_continue,
                                        ((dialog, which) -> onOverlayContinue(dialog, which)))
                                .setNegativeButton(R.string.cancel, null)
                                .setNeutralButton(R.string.restart,
                                        ((dialog, which) -> onRestartConfirm(dialog, which)));
                        dlg.show();
                        return;
                    }
                    break;

                case 3:
                    if (!AppContext.isServiceRunning()) {
                        dlg = new AlertDialog.Builder(this)
                                .setTitle(R.string.service_not_running)
                                .setMessage(R.string.tut_activate_service_dialog_desc)
                                .setPositiveButton(R.string.tut_continue,
                                        ((dialog, which) -> onServiceContinue(dialog, which)))
                                .setNegativeButton(R.string.cancel, null)
                                .setNeutralButton(R.string.watch_video,
                                        ((dialog, which) -> onWatchVideo(dialog, which)));
                        dlg.show();
                        return;
                    }
                    break;

                case 6:
                    dlg = new AlertDialog.Builder(this)
                            .setTitle(R.string.mi_perm_dialog_next_title)
                            .setMessage(R.string.mi_perm_dialog_next_desc)
                            .setPositiveButton(R.string.granted_it, ((dialog, which) ->
                                    onGrantedIt(dialog, which)
                            ))
                            .setNegativeButton(R.string.cancel, null);
                    dlg.show();
                    return;

                case 11:
                    // Consent is saved before advancing, so later launches skip page 11.
                    prefs.threadEditor().putInt(CacheKeys.CONSENT, 1).apply();
                    break;

                default:
            }

            advanceStep();
        } else if (view == backButton) {
            // Reachable only from the consent page; it closes every activity in the task.
            finishAffinity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same key that onCreate reads back when the activity is recreated.
        outState.putInt(StringDecoder.decode(-91788290580655L), stepIndex);
    }
}
