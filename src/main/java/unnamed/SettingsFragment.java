/*
 * Runs the general settings screen. onCreate inflates the preference XML, binds the fields, hides
 * entries the Android version or the install state cannot use, and sends most clicks to
 * onPreferenceClick. Clicks open links, share or mail intents, licenses, the changelog, or an app
 * chooser that an AsyncTask loads. Sending logs takes a stored document folder from Android R on,
 * and an external-storage file behind a runtime permission before that. The log is written on a
 * worker thread, and the share dialog is posted back to the main thread. progressDialog and
 * stateSaved are shared between these background paths and the lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.pridatia.navigation.gesture.control.LicenseViewer;
import com.pridatia.navigation.gesture.control.R;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Handles clicks for the entries given to setClickListeners in one method, onPreferenceClick. It is registered
 * as a shared-preference listener from onResume until onPause and keeps its own back stack of nested screens.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Maps each nested screen to the screen shown before it. onNavigateToScreen fills it and
     * navigateBack removes from it.
     */
    public HashMap<PreferenceScreen, PreferenceScreen> previousScreens;
    public Preference feedback, otherApps, shareApp, tipKeyboard,
            twitter, github, magiskNavHider, betaTest, xiaomi, enableNavBarIn, enforcePriority,
            privacy, proSettings, disableNotifications, navBarCornerLandscape, navBarCornerPortrait,
            notchAdapt, sendLogs, cglPref, versionName, hideNavRoot, licenses;
    public Preference resetStorageLocation;

    /**
     * Time in milliseconds of the last counted tap on the version entry. It works with tapCount to
     * form a one-second window.
     */
    public long lastClickTime;

    /**
     * One field is shared by the log paths and the app-loading task. A new show replaces the
     * reference, so dismissProgressDialog only closes the dialog made last.
     */
    public ProgressDialogEx progressDialog;

    /**
     * The null check covers the case where no dialog has been made yet, so the method can run from
     * onDestroyView or from a posted error handler at any time.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The XML is inflated here, because onCreatePreferences is left empty.
        addPreferencesFromResource(R.xml.general_prefs);

        // A new map on each onCreate call, so the nested-screen history starts empty every time.
        previousScreens = new HashMap<>();

        feedback = findPreference(getString(R.string.pref_feedback_key));
        otherApps = findPreference(getString(R.string.pref_other_apps_key));
        shareApp = findPreference(getString(R.string.pref_share_app_key));
        tipKeyboard = findPreference(getString(R.string.pref_tip_keyboard_key));
        magiskNavHider = findPreference(getString(R.string.pref_magisk_nav_hider_k));
        hideNavRoot = findPrefByRes(R.string.pref_hide_nav_root_key);
        betaTest = findPreference(getString(R.string.pref_beta_test_key));
        twitter = findPreference(getString(R.string.tw_k));
        github = findPreference(getString(R.string.gh_k));
        xiaomi = findPreference(getString(R.string.xiaomi_devices_key));
        enableNavBarIn = findPreference(getString(R.string.enable_nav_bar_in_key));
        enforcePriority = findPreference(getString(R.string.enforce_priority_key));
        versionName = findPreference(getString(R.string.pref_version_name_key));
        sendLogs = findPreference(getString(R.string.send_logs_key));

        cglPref = findPreference(getString(R.string.cgl_k));
        navBarCornerLandscape = findPreference(getString(R.string.nav_bar_cor_land_k));
        navBarCornerPortrait  = findPreference(getString(R.string.nav_bar_cor_port_k));
        proSettings           = findPreference(getString(R.string.pro_settings_k));
        notchAdapt            = findPreference(getString(R.string.notch_adapt_k));
        disableNotifications  = findPreference(getString(R.string.disable_not_k));
        privacy               = findPreference(getString(R.string.pref_privacy_k));
        licenses              = findPreference(getString(R.string.pref_licenses_k));
        resetStorageLocation  = findPreference(getString(R.string.pref_reset_storage_location_k));

        // recent app delay needs API 24 (N)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            findPreference(getString(R.string.recent_app_delay_k)).setVisible(false);
        // The notification entry is hidden below API 26 (O).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            disableNotifications.setVisible(false);
        // Root nav hiding gets setVisible(false) on anything above API 28.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            hideNavRoot.setVisible(false);
        // This entry is shown only from API 30 (R), the same version from which sendLogs uses the
        // stored document folder that it clears.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            resetStorageLocation.setVisible(false);

        // pro settings need the pro package
        Context context = requireContext();
        // The pro package name is this app's package name with a decoded suffix. Its install state
        // decides whether the entry shows.
        String proSettingsPackage = context.getPackageName().concat(StringDecoder.decode(-41631662497967L));
        if (ProPreferenceWriter.isInstalled(context, proSettingsPackage)) {
            // proSettings is not passed to setClickListeners below, so this listener stays in
            // place and onPreferenceClick never sees proSettings.
            proSettings.setOnPreferenceClickListener(preference -> launchProSettings(proSettingsPackage, preference));
        } else proSettings.setVisible(false);

        // Every entry that onPreferenceClick compares against must be listed here, or its branch never runs.
        setClickListeners(
                otherApps, shareApp, feedback, tipKeyboard, hideNavRoot, betaTest, xiaomi, privacy,
                enableNavBarIn, enforcePriority, versionName, sendLogs, cglPref, twitter, github,
                disableNotifications, magiskNavHider, resetStorageLocation, licenses
        );

        // The version entry's summary is a fixed decoded text, not a value read from the package
        // manager.
        versionName.setSummary(StringDecoder.decode(-41653137334447L));

        PrefsStore prefs = PrefsStore.getDefaultInstance(context);
        // The beta entry stays visible only when the stored flag is true. A missing flag counts as
        // false.
        if (!prefs.getBoolean(CacheKeys.betaTestKey, false))
            betaTest.setVisible(false);
    }

    @Override
    public void onNavigateToScreen(PreferenceScreen preferenceScreen) {

        // The current screen is recorded as the parent before the switch. Reaching the same screen
        // again overwrites its parent.
        previousScreens.put(preferenceScreen, getPreferenceScreen());
        setPreferenceScreen(preferenceScreen);

        // Entering the tweaks screen refreshes the enabled states directly, because
        // onSharedPreferenceChanged only reacts to later changes.
        if (getString(R.string.tweaks_and_fixes_k).equals(preferenceScreen.getKey()))
            updateTweakVisibility();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {}

    public boolean navigateBack() {

        // remove returns the parent and drops the entry in one step. It gives null on the root
        // screen or on any screen not reached through onNavigateToScreen, and then this method
        // returns false.
        PreferenceScreen screen = previousScreens.remove(getPreferenceScreen());

        if (screen != null) {
            setPreferenceScreen(screen);
            return true;
        } else return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        // Only a change to the tweaks key refreshes the three entries. String.matches reads
        // tweaksKey as a regular expression tested against the changed key.
        if (CacheKeys.tweaksKey.matches(key))
            updateTweakVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so changes stop reaching this
        // fragment after onPause.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag set in onSaveInstanceState so dialogs may be shown again.
        stateSaved = false;
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    public final void updateTweakVisibility() {

        Context context = requireContext();
        // setEnabled receives the inverse of the stored flag. With the flag unset, all three get setEnabled(true).
        boolean hideTweaks = PrefsStore.getDefaultInstance(context).getBoolean(CacheKeys.tweaksKey, false);
        navBarCornerLandscape.setEnabled(!hideTweaks);
        navBarCornerPortrait.setEnabled(!hideTweaks);
        notchAdapt.setEnabled(!hideTweaks);

    }

    /**
     * Counts taps on the version entry that come less than a second apart. The version branch of
     * onPreferenceClick resets it.
     */
    public int tapCount;

    /**
     * An empty hook, run when the tap count passes six inside the window.
     */
    public final void onTipClickLimit() { }

    /**
     * Branches that only open a package set context and packageName and fall through to
     * ProPreferenceWriter.openLink at the end. Every other branch returns early, including the final
     * else.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {

        String packageName;
        Context context;

        if (preference == otherApps) {
            try {
                // If no activity handles the first intent, a second intent and URI are tried. An
                // exception from the second one is not caught.
                startActivity(new Intent(StringDecoder.decode(-41678907138223L), Uri.parse(StringDecoder.decode(-41794871255215L))));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(StringDecoder.decode(-41919425306799L), Uri.parse(StringDecoder.decode(-42035389423791L))));
            }
            return true;
        } else if (preference == tipKeyboard) {

            ProPreferenceWriter.openLink(requireContext(), StringDecoder.decode(-42271612625071L));
            return true;

        } else if (preference == hideNavRoot) {

            ProPreferenceWriter.openLink(requireContext(), StringDecoder.decode(-42430526415023L));
            return true;

        } else if (preference == magiskNavHider) {

            context = requireContext();
            // The SDK level is added to the decoded text, so the link changes with the Android
            // version.
            packageName = StringDecoder.decode(-42576555303087L) + Build.VERSION.SDK_INT;

        } else if (preference == shareApp) {

            Intent share = new Intent(StringDecoder.decode(-42808483537071L)).setType(StringDecoder.decode(-42924447654063L))
                    .putExtra(StringDecoder.decode(-42971692294319L), getString(R.string.app_name))
                    .putExtra(StringDecoder.decode(-43096246345903L), getString(R.string.share_text_subject).concat(StringDecoder.decode(-43207915495599L)));

            // Wrapping the intent in a chooser makes the user pick the target app each time, with
            // the entry's title as the chooser heading.
            share = Intent.createChooser(share, getString(R.string.pref_share_app_title));
            startActivity(share);
            return true;
        } else if (preference == betaTest) {

            context = requireContext();
            packageName = StringDecoder.decode(-43577282683055L);

        } else if (preference == feedback) {

            // The cast requires the host activity to be a HostActivity; any other host throws
            // ClassCastException.
            sendFeedbackEmail((HostActivity) requireActivity());
            return true;

        } else if (preference == xiaomi) {

            context = requireContext();
            packageName = SettingsKeys.versionedKey(StringDecoder.decode(-43899405230255L));

        } else if (preference == disableNotifications) {

            context = requireContext();
            packageName = SettingsKeys.versionedKey(StringDecoder.decode(-43989599543471L));

        } else if (preference == twitter) {

            context = requireContext();
            packageName = StringDecoder.decode(-44088383791279L);

        } else if (preference == github) {

            context = requireContext();
            packageName = StringDecoder.decode(-44285952286895L);

        } else if (preference == privacy) {

            context = requireContext();
            packageName = StringDecoder.decode(-44479225815215L);

        } else if (preference == licenses) {

            startActivity(new Intent(requireContext(), LicenseViewer.class));
            return true;

        } else if (preference == enableNavBarIn || preference == enforcePriority) {

            Context appContext = requireContext();
            PrefsStore prefs = PrefsStore.getDefaultInstance(appContext);

            // The key chosen here is captured by the task below, so the picks are saved to the
            // list that matches the entry that was tapped.
            PrefKey.ListKey key = preference == enableNavBarIn ? CacheKeys.enableNavBarAppsKey : CacheKeys.enforcePriorityAppsKey;

            // Apps load on a background thread. onPreExecute and onPostExecute run on the main
            // thread, before and after the load.
            new AsyncTask<Void, Void, AppEntry[]>() {

                @Override
                public AppEntry[] doInBackground(Void... nothing) {
                    return AppEntry.loadApps(appContext, prefs, key, true, false, true, true);
                }

                @Override
                public void onPreExecute() {
                    // It uses appContext, captured before the task starts, so no requireContext
                    // call happens while the fragment may be detaching.
                    progressDialog = new ProgressDialogEx(appContext, 0);
                    progressDialog.setMessage(appContext.getString(R.string.loading_apps));
                    progressDialog.show();
                }

                @Override
                public void onPostExecute(AppEntry[] result) {
                    // If the fragment was detached during loading, nothing is shown or dismissed
                    // here. The dialog is then closed by onDestroyView through
                    // dismissProgressDialog.
                    if (isAdded()) {
                        // The chooser is not shown after onSaveInstanceState has set stateSaved. The progress
                        // dialog is still dismissed in that case.
                        if (!stateSaved) {
                            // The callback saves the chosen entries with the same store and key
                            // that the load used.
                            AppChooserDialog dialog = AppChooserDialog.newInstance(result, entries -> persist(prefs, key, entries));
                            dialog.show(getParentFragmentManager(), StringDecoder.decode(-41584417857711L));
                        }
                        dismissProgressDialog();
                    }
                }

                private void persist(PrefsStore store, PrefKey.ListKey key, AppEntry[] entries) {
                    AppEntry.saveEntries(store, key, entries);
                }

            }.execute();
            return true;

        } else if (preference == versionName) {

            // counts quick taps on the version entry
            if (tapCount > 6 && lastClickTime + 1000 > System.currentTimeMillis()) {
                onTipClickLimit();
                tapCount = 0;
            } else {
                if (lastClickTime + 1000 < System.currentTimeMillis()) tapCount = 1;
                else tapCount++;
                lastClickTime = System.currentTimeMillis();
            }
            // This branch returns false, unlike the others, so the click is reported as not
            // handled.
            return false;

        } else if (preference == sendLogs) {

            Context logContext = requireContext();

            // From API 30 the log goes to a folder the user picked. Below that it is written to
            // external storage as a plain file.
            boolean isNewAndroid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

            if (isNewAndroid) {

                // A null result sends the user to the folder prompt below instead of starting the
                // write.
                DocumentFile logDirectory = FileStore.getSelectedDocument(logContext, CacheKeys.logFolderKey);

                if (logDirectory != null) {

                    progressDialog = new ProgressDialogEx(getContext(), 0);
                    progressDialog.setMessage(requireContext().getString(R.string.generating_log));
                    progressDialog.show();
                    // Writing happens on a new thread. writeLogToDocument posts the share dialog,
                    // or the dismissal after an error, back to the main thread.
                    new Thread(() -> writeLogToDocument(logDirectory, logContext)).start();
                    return true;

                } else {

                    // With no folder stored, openDocumentTree asks for one. onActivityResult saves the pick and
                    // runs this branch again.
                    new AlertDialog.Builder(logContext)
                            .setTitle(R.string.select_folder_t)
                            .setMessage(R.string.select_log_folder_d)
                            .setPositiveButton(R.string.select_folder_t, this::openDocumentTree)
                            .setNegativeButton(R.string.cancel, null)
                            .show();

                    return true;
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode(-44840003068079L)) == PackageManager.PERMISSION_GRANTED) {

                progressDialog = new ProgressDialogEx(getContext(), 0);
                progressDialog.setMessage(requireContext().getString(R.string.generating_log));
                progressDialog.show();
                new Thread(this::writeLogToFile).start();
                return true;

            } else {

                // The OK button calls requestStoragePermission. A grant then reaches
                // onRequestPermissionsResult, which runs this branch again.
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.info)
                        .setMessage(R.string.save_log_hint)
                        .setPositiveButton(R.string.okay, this::requestStoragePermission)
                        .setNegativeButton(R.string.cancel, null)
                        .show();

                return true;
            }

        } else if (preference == cglPref) {

            UiHelper.showMessage(getString(R.string.cgl_title), Html.fromHtml(ChangelogText.getAll()), requireContext());
            return true;
        } else if (preference == resetStorageLocation) {

            // Both keys are removed, so the next sendLogs finds no folder and asks for one again.
            // apply writes the change asynchronously.
            PrefsStore.getDefaultInstance(requireContext()).threadEditor()
                    .remove(CacheKeys.resetLocationKey)
                    .remove(CacheKeys.logFolderKey)
                    .apply();

            ToastUtils.showToast(requireContext(), R.string.done);

            return true;

        } else return true;

        // This shared tail serves each branch that only set context and packageName.
        ProPreferenceWriter.openLink(context, packageName);
        return true;
    }

    /**
     * True from onSaveInstanceState until onViewStateRestored or onResume clear it. While it is true, onPostExecute skips showing the
     * chooser.
     */
    public boolean stateSaved;

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // The flag is cleared before super runs, so dialogs may be shown again once the view state
        // is back.
        stateSaved = false;
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is set before super saves state, so any onPostExecute that runs after this
        // point skips the chooser.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts an explicit component in the pro package, whose class name is the package plus a
     * suffix, in a new task. Any Throwable shows a toast instead, and the method always returns
     * true so the click counts as handled.
     */
    private boolean launchProSettings(String proPackage, Preference preference) {

        try {

            startActivity(
                    new Intent(StringDecoder.decode(-46888702468271L)).setComponent(new ComponentName(proPackage, proPackage.concat(StringDecoder.decode(-47004666585263L))))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            );

        } catch (Throwable err) {

            ToastUtils.showToast(getContext(), R.string.pro_settings_error);
        }

        return true;
    }

    public final void setClickListeners(Preference... preferences) {
        // Each argument must be non-null, so every key passed to findPreference in onCreate has to
        // exist in general_prefs. A missing one throws NullPointerException here.
        for (Preference preference : preferences) {
            preference.setOnPreferenceClickListener(this);
        }
    }

    /**
     * Must match the check in onRequestPermissionsResult. The code below must match the check in onActivityResult.
     */
    private final static int STORAGE_PERMISSION_REQ_CODE = 5;
    private static final int REQUEST_CODE_OPEN_DOCUMENT_TREE = 102;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The first denied result shows a toast and stops. A granted result with code 5 reruns
        // sendLogs. An empty array, as when the request is cancelled, and other request codes
        // reach super.
        for (int grantResult : grantResults) {

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showLongToast(getContext(), R.string.perm_not_granted);
                return;
            }
            if (requestCode == STORAGE_PERMISSION_REQ_CODE) {
                onPreferenceClick(sendLogs);
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // Only a successful result for request code 102 that has data is handled, and only while
        // the fragment is attached. Any other result is ignored without a message.
        if (isAdded() && requestCode == REQUEST_CODE_OPEN_DOCUMENT_TREE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && resultCode == Activity.RESULT_OK && resultData != null) {
            Uri uri = resultData.getData();
            if (uri != null) {
                Context context = requireContext();
                // A persistable read/write grant keeps the stored URI usable after the app
                // restarts.
                context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The URI string is stored under logFolderKey, the key that the sendLogs branch
                // reads back through FileStore.
                PrefsStore.getDefaultInstance(context).threadEditor().putString(CacheKeys.logFolderKey, uri.toString()).apply();
                // Rerunning the click now finds the folder and starts writing the log.
                onPreferenceClick(sendLogs);
            } else ToastUtils.showToast(requireContext(), R.string.error_try_again_later);
        }
    }

    private void writeLogToFile() {

        Writer logWriter = null;
        try {
            // The folder is created under the external storage root if it is missing. mkdirs does
            // nothing when it already exists.
            File sdCardRoot = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-46540810117295L));
            sdCardRoot.mkdirs();
            File dateLogFile = new File(sdCardRoot, getLogFileName());

            // An older file with the same name is deleted, so the new log replaces it.
            if (dateLogFile.exists()) dateLogFile.delete();
            dateLogFile.createNewFile();

            logWriter = new FileWriter(dateLogFile);

            // This calls requireContext from the worker thread. If the fragment has detached, it
            // throws, and the catch below handles it.
            String log = LogReport.buildLog(requireContext(), true, null).concat(LogFooter.text());
            logWriter.write(log);
            // The writer is closed here before sharing, and closeQuietly in finally covers the
            // paths that throw first.
            logWriter.close();

            // The share dialog is posted to the main thread only if isAdded() still holds.
            if (isAdded()) MainThreadUtils.post(() -> shareLogFile(dateLogFile));

        } catch (Throwable throwable) {
            throwable.printStackTrace( );
            // The dismissal is posted to the main thread, while the toast call runs directly on
            // this worker thread.
            MainThreadUtils.post(this::dismissProgressDialog);
            ToastUtils.showLongToast(requireContext(), R.string.log_generate_error);
        } finally {
            IoUtils.closeQuietly(logWriter);
        }
    }

    /**
     * Gives the current time in a decoded format. sendFeedbackEmail both stores it and shows it.
     */
    public static String getDateStamp() {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(-45308154503343L));
        return format.format(new Date());
    }

    public static String getLogFileName() {
        // The name is a decoded prefix, then the current time in a decoded format, then a decoded
        // suffix.
        return StringDecoder.decode(-45376873980079L)
                .concat(new SimpleDateFormat(StringDecoder.decode(-45411233718447L)).format(new Date())
                .concat(StringDecoder.decode(-45484248162479L)));
    }

    private void writeLogToDocument(DocumentFile logDirectory, Context context) {

        String fileName = getLogFileName();
        // Any document with the same name is deleted before a new one is created.
        DocumentFile existing = logDirectory.findFile(fileName);
        if (existing != null) existing.delete();

        DocumentFile logFile = logDirectory.createFile(StringDecoder.decode(-46631004430511L), fileName);

        if (logFile != null && logFile.exists()) {

            ParcelFileDescriptor pfd = null;
            Writer logWriter = null;
            try {

                // The file descriptor is opened with a decoded mode. A null descriptor skips the
                // write and falls to the error tail below.
                pfd = context.getContentResolver().openFileDescriptor(logFile.getUri(), StringDecoder.decode(-46699723907247L));

                if (pfd != null) {

                    logWriter = new FileWriter(pfd.getFileDescriptor());

                    String log = LogReport.buildLog(requireContext(), true, null).concat(LogFooter.text());
                    logWriter.write(log);
                    // The writer is closed before sharing. The finally block closes it again along
                    // with the descriptor.
                    IoUtils.closeQuietly(logWriter);

                    if (isAdded()) MainThreadUtils.post(() -> shareDocument(logFile));
                    // This return skips the error tail, but finally still runs and closes the
                    // descriptor.
                    return;
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace( );
                MainThreadUtils.post(this::dismissProgressDialog);
                ToastUtils.showLongToast(requireContext(), R.string.log_generate_error);
                // Returning here keeps the error tail from showing a second toast.
                return;
            } finally {
                IoUtils.closeQuietly(logWriter, pfd);
            }
        }

        // No document was made, or it could not be opened: the progress dialog goes and the error shows.
        MainThreadUtils.post(this::dismissProgressDialog);
        ToastUtils.showLongToast(requireContext(), R.string.log_generate_error);
    }

    /**
     * On API 24 and later, calls a StrictMode static method that is looked up by name through
     * reflection. Any failure is printed and then ignored.
     */
    public final void disableFileUriExposureCheck() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod(StringDecoder.decode(-45505722998959L)).invoke(null);
            } catch (Exception e) { e.printStackTrace( ); }
        }
    }

    private void shareLogFile(File dateLogFile) {

        try {

            // It runs before the file URI is built and handed to the saved-log dialog.
            disableFileUriExposureCheck();

            dismissProgressDialog();

            Uri uri = Uri.fromFile(dateLogFile);

            // The dialog's OK button leads to shareLogViaMail with this URI.
            showLogSavedDialog(uri);

        } catch (Throwable e) {

            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error)
                    .setMessage(getString(R.string.log_send_error, dateLogFile.getAbsolutePath()))
                    .setPositiveButton(R.string.okay, null)
                    .show();
        }
    }

    private void shareDocument(DocumentFile logDocument) {

        try {

            disableFileUriExposureCheck();

            dismissProgressDialog();

            Uri uri = logDocument.getUri();

            // Unlike shareLogFile, this passes on the document's own content URI, not a file URI.
            showLogSavedDialog(uri);

        } catch (Throwable e) {

            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error)
                    .setMessage(getString(R.string.log_send_error, logDocument.getName()))
                    .setPositiveButton(R.string.okay, null)
                    .show();
        }
    }

    /**
     * Runs on the main thread, after a worker thread has posted a share method.
     */
    public final void showLogSavedDialog(Uri logUri) {

        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.log_file_created_t)
                .setMessage(getString(R.string.log_file_created_d))
                .setPositiveButton(R.string.okay, (dialog, which) -> shareLogViaMail(logUri, dialog, which))
                .show();
    }

    private void openDocumentTree(DialogInterface dialog, int which) {
        // The result comes back in onActivityResult under code 102.
        Intent intent = new Intent(StringDecoder.decode(-46712608809135L));
        startActivityForResult(intent, REQUEST_CODE_OPEN_DOCUMENT_TREE);
    }

    private void requestStoragePermission(DialogInterface dialog, int which) {
        // The answer comes back in onRequestPermissionsResult under code 5.
        requestPermissions(new String[]{StringDecoder.decode(-46360421490863L)}, STORAGE_PERMISSION_REQ_CODE);
    }

    public static void sendFeedbackEmail(HostActivity activity) {

        Intent mailIntent = new Intent(StringDecoder.decode(-45020391694511L)).setData(Uri.parse(activity.getString(R.string.contact_mail_uri)))
                .putExtra(StringDecoder.decode(-45144945746095L), activity.getString(R.string.email_subject_text));

        // The date is stored and the dialog shown only when some app can handle the mail intent.
        // If none can, only an info alert appears.
        if (mailIntent.resolveActivity(activity.getPackageManager()) != null) {

            String now = getDateStamp();
            PrefsStore prefs = PrefsStore.getDefaultInstance(activity);
            // The same stamp is both saved and passed to the dialog, so the stored value and the
            // shown value match.
            prefs.threadEditor().putString(CacheKeys.mailDateKey, now).apply();

            TextDialog dialog = TextDialog.newInstance(now);
            dialog.show(activity.getSupportFragmentManager(), StringDecoder.decode(-45269499797679L));

        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.info)
                    .setMessage(R.string.no_mail_client_installed)
                    .setPositiveButton(R.string.okay, null).show();
        }
    }

    private void shareLogViaMail(Uri attachment, DialogInterface dialog, int which) {

        // A chooser over a send intent. Its extras carry a one-element string array, the app name
        // joined to the bug text, the mail body, and the log URI passed in.
        startActivity(Intent.createChooser(
                new Intent(StringDecoder.decode(-45634572017839L))
                        .setType(StringDecoder.decode(-45750536134831L))
                        .putExtra(StringDecoder.decode(-45797780775087L), new String[] { StringDecoder.decode(-45913744892079L) })
                        .putExtra(StringDecoder.decode(-45982464368815L), getString(R.string.app_name).concat(StringDecoder.decode(-46107018420399L)).concat(getString(R.string.bug)))
                        .putExtra(StringDecoder.decode(-46124198289583L), getString(R.string.bug_mail_body))
                        .putExtra(StringDecoder.decode(-46235867439279L), attachment)
                , StringDecoder.decode(-46356126523567L)));
    }

    public Preference findPrefByRes(int resource) {
        // Same as findPreference on the string behind the given resource id. It returns null when
        // no such key exists in the XML.
        return findPreference(getString(resource));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A progress dialog still showing is dismissed when the view goes, so it cannot outlive
        // the fragment's view.
        dismissProgressDialog();
    }
}
