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
 * Handles clicks for the entries given to setClickListeners in one method, d(). It is registered
 * as a shared-preference listener from a1 until V0 and keeps its own back stack of nested screens.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Maps each nested screen to the screen it was opened from. navigateBack pops one level per
     * call. Opening a screen again overwrites its stored parent.
     */
    public HashMap<PreferenceScreen, PreferenceScreen> previousScreens;
    public Preference feedback, otherApps, shareApp, tipKeyboard,
            twitter, github, magiskNavHider, betaTest, xiaomi, enableNavBarIn, enforcePriority,
            privacy, proSettings, disableNotifications, navBarCornerLandscape, navBarCornerPortrait,
            notchAdapt, sendLogs, cglPref, versionName, hideNavRoot, licenses;
    public Preference resetStorageLocation;

    /**
     * Time in milliseconds of the last counted tap on versionName. It works with tapCount to
     * detect quick taps.
     */
    public long lastClickTime;

    public ProgressDialogEx progressDialog;

    /**
     * Does nothing when no progress dialog was created or it is already closed. This lets every
     * finishing path call it unconditionally.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void F0(Bundle savedInstanceState) {
        super.F0(savedInstanceState);

        W1(true);

        f2(R.xml.general_prefs);

        // A new map on each F0 call, so the nested-screen history starts empty every time.
        previousScreens = new HashMap<>();

        feedback = f(h0(R.string.pref_feedback_key));
        otherApps = f(h0(R.string.pref_other_apps_key));
        shareApp = f(h0(R.string.pref_share_app_key));
        tipKeyboard = f(h0(R.string.pref_tip_keyboard_key));
        magiskNavHider = f(h0(R.string.pref_magisk_nav_hider_k));
        hideNavRoot = findPrefByRes(R.string.pref_hide_nav_root_key);
        betaTest = f(h0(R.string.pref_beta_test_key));
        twitter = f(h0(R.string.tw_k));
        github = f(h0(R.string.gh_k));
        xiaomi = f(h0(R.string.xiaomi_devices_key));
        enableNavBarIn = f(h0(R.string.enable_nav_bar_in_key));
        enforcePriority = f(h0(R.string.enforce_priority_key));
        versionName = f(h0(R.string.pref_version_name_key));
        sendLogs = f(h0(R.string.send_logs_key));

        cglPref = f(h0(R.string.cgl_k));
        navBarCornerLandscape = f(h0(R.string.nav_bar_cor_land_k));
        navBarCornerPortrait  = f(h0(R.string.nav_bar_cor_port_k));
        proSettings           = f(h0(R.string.pro_settings_k));
        notchAdapt            = f(h0(R.string.notch_adapt_k));
        disableNotifications  = f(h0(R.string.disable_not_k));
        privacy               = f(h0(R.string.pref_privacy_k));
        licenses              = f(h0(R.string.pref_licenses_k));
        resetStorageLocation  = f(h0(R.string.pref_reset_storage_location_k));

        // recent app delay needs API 24 (N)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            f(h0(R.string.recent_app_delay_k)).y0(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            disableNotifications.y0(false);
        // Root nav hiding gets y0(false) on anything above API 28.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            hideNavRoot.y0(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            resetStorageLocation.y0(false);

        // pro settings need the pro package
        Context context = G1();
        // The pro package is this app's package name with a fixed suffix. The lambda below reuses
        // the same string, so the check and the launch always target one package.
        String proSettingsPackage = context.getPackageName().concat(StringDecoder.decode(-41631662497967L));
        if (ProPreferenceWriter.isInstalled(context, proSettingsPackage)) {
            // proSettings is not passed to setClickListeners below, so this listener stays in
            // place and d() never sees proSettings.
            proSettings.setOnPreferenceClickListener(preference -> launchProSettings(proSettingsPackage, preference));
        } else proSettings.y0(false);

        // Every entry that d() compares against must be listed here, or its branch never runs.
        setClickListeners(
                otherApps, shareApp, feedback, tipKeyboard, hideNavRoot, betaTest, xiaomi, privacy,
                enableNavBarIn, enforcePriority, versionName, sendLogs, cglPref, twitter, github,
                disableNotifications, magiskNavHider, resetStorageLocation, licenses
        );

        versionName.v0(StringDecoder.decode(-41653137334447L));

        // The beta entry stays only while the stored beta flag is true. An unset flag counts as
        // false.
        PrefsStore prefs = PrefsStore.getInstance(context);
        if (!prefs.getBoolean(CacheKeys.betaTestKey, false))
            betaTest.y0(false);
    }

    @Override
    public void o(PreferenceScreen preferenceScreen) {

        // The current screen is stored before switching so navigateBack can return to it.
        previousScreens.put(preferenceScreen, k2());
        v2(preferenceScreen);

        // The corner and notch entries refresh whenever the tweaks screen is opened, not only when
        // the preference changes.
        if (h0(R.string.tweaks_and_fixes_k).equals(preferenceScreen.a()))
            updateTweakVisibility();
    }

    @Override
    public void o2(Bundle bundle, String s) {}

    public boolean navigateBack() {

        // remove() returns null at the top level. The false result then leaves back handling to
        // the caller.
        PreferenceScreen screen = previousScreens.remove(k2());

        if (screen != null) {
            v2(screen);
            return true;
        } else return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        if (CacheKeys.tweaksKey.matches(key))
            updateTweakVisibility();
    }

    @Override
    public void V0() {
        super.V0();
        // Unregistering here pairs with the registration in a1, so changes stop reaching this
        // fragment after V0.
        j2().q().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void a1() {
        super.a1();
        // Clears the flag set in b1 so dialogs may be shown again.
        stateSaved = false;
        j2().q().registerOnSharedPreferenceChangeListener(this);
    }

    public final void updateTweakVisibility() {

        Context context = G1();
        // j0 receives the inverse of the stored flag. With the flag unset, all three get j0(true).
        boolean hideTweaks = PrefsStore.getInstance(context).getBoolean(CacheKeys.tweaksKey, false);
        navBarCornerLandscape.j0(!hideTweaks);
        navBarCornerPortrait.j0(!hideTweaks);
        notchAdapt.j0(!hideTweaks);

    }

    public int tapCount;

    public final void onTipClickLimit() { }

    /**
     * Branches that only open a package set context and packageName and fall through to
     * ProPreferenceWriter.open at the end. Every other branch returns early, including the final
     * else.
     */
    @Override
    public boolean d(Preference preference) {

        String packageName;
        Context context;

        if (preference == otherApps) {
            try {
                startActivity(new Intent(StringDecoder.decode(-41678907138223L), Uri.parse(StringDecoder.decode(-41794871255215L))));
            } catch (ActivityNotFoundException e) {
                // Reached only when no activity handles the first intent. This second start is not
                // guarded.
                startActivity(new Intent(StringDecoder.decode(-41919425306799L), Uri.parse(StringDecoder.decode(-42035389423791L))));
            }
            return true;
        } else if (preference == tipKeyboard) {

            ProPreferenceWriter.openWithExtra(G1(), StringDecoder.decode(-42271612625071L), null);
            return true;

        } else if (preference == hideNavRoot) {

            ProPreferenceWriter.openWithExtra(G1(), StringDecoder.decode(-42430526415023L), ProPreferenceWriter.getExtra(G1()));
            return true;

        } else if (preference == magiskNavHider) {

            context = G1();
            // The target string ends with the running SDK level, for example 29 on API 29.
            packageName = StringDecoder.decode(-42576555303087L) + Build.VERSION.SDK_INT;

        } else if (preference == shareApp) {

            Intent share = new Intent(StringDecoder.decode(-42808483537071L)).setType(StringDecoder.decode(-42924447654063L))
                    .putExtra(StringDecoder.decode(-42971692294319L), h0(R.string.app_name))
                    .putExtra(StringDecoder.decode(-43096246345903L), h0(R.string.share_text_subject).concat(StringDecoder.decode(-43207915495599L)));

            share = Intent.createChooser(share, h0(R.string.pref_share_app_title));
            startActivity(share);
            return true;
        } else if (preference == betaTest) {

            context = G1();
            packageName = StringDecoder.decode(-43577282683055L);

        } else if (preference == feedback) {

            sendFeedbackEmail((HostActivity) F1());
            return true;

        } else if (preference == xiaomi) {

            context = G1();
            packageName = SettingsKeys.versionedKey(StringDecoder.decode(-43899405230255L));

        } else if (preference == disableNotifications) {

            context = G1();
            packageName = SettingsKeys.versionedKey(StringDecoder.decode(-43989599543471L));

        } else if (preference == twitter) {

            context = G1();
            packageName = StringDecoder.decode(-44088383791279L);

        } else if (preference == github) {

            context = G1();
            packageName = StringDecoder.decode(-44285952286895L);

        } else if (preference == privacy) {

            context = G1();
            packageName = StringDecoder.decode(-44479225815215L);

        } else if (preference == licenses) {

            startActivity(new Intent(G1(), LicenseViewer.class));
            return true;

        } else if (preference == enableNavBarIn || preference == enforcePriority) {

            // The context and store are captured here so the background task and the result
            // callback both use the same ones.
            Context appContext = G1();
            PrefsStore prefs = PrefsStore.getInstance(appContext);

            PrefKey.ListKey key = preference == enableNavBarIn ? CacheKeys.enableNavBarAppsKey : CacheKeys.enforcePriorityAppsKey;

            new AsyncTask<Void, Void, AppEntry[]>() {

                @Override
                public AppEntry[] doInBackground(Void... nothing) {
                    // Runs off the main thread. The progress dialog is shown beforehand and closed
                    // in onPostExecute.
                    return AppEntry.loadApps(appContext, prefs, key, true, false, true, true);
                }

                @Override
                public void onPreExecute() {
                    progressDialog = new ProgressDialogEx(appContext, 0);
                    progressDialog.setMessage(appContext.getString(R.string.loading_apps));
                    progressDialog.show();
                }

                @Override
                public void onPostExecute(AppEntry[] result) {
                    if (p0()) {
                        // The chooser is not shown after b1 has set stateSaved. The progress
                        // dialog is still dismissed in that case.
                        if (!stateSaved) {
                            // The chosen entries are saved under the same list key they were
                            // loaded from.
                            AppChooserDialog dialog = AppChooserDialog.newInstance(result, entries -> persist(prefs, key, entries));
                            dialog.s2(N(), StringDecoder.decode(-41584417857711L));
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
            // Unlike the other branches, this one returns false.
            return false;

        } else if (preference == sendLogs) {

            Context logContext = G1();

            // From API 30 the log goes into a user-picked document folder. Older versions write to
            // external storage, and API 23 and up also need the runtime permission first.
            boolean isNewAndroid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

            if (isNewAndroid) {

                StorageDocument logDirectory = FileStore.getSelectedDocument(logContext, CacheKeys.logFolderKey);

                if (logDirectory != null) {

                    progressDialog = new ProgressDialogEx(F(), 0);
                    progressDialog.setMessage(G1().getString(R.string.generating_log));
                    progressDialog.show();
                    // The log is built and written off the main thread. The result is posted back
                    // by writeLogToDocument.
                    new Thread(() -> writeLogToDocument(logDirectory, logContext)).start();
                    return true;

                } else {

                    // With no folder stored, openDocumentTree asks for one. A0 saves the pick and
                    // runs this branch again.
                    new AlertBuilder(logContext)
                            .m(R.string.select_folder_t)
                            .d(R.string.select_log_folder_d)
                            .e(R.string.select_folder_t, this::openDocumentTree)
                            .l(R.string.cancel, null)
                            .j();

                    return true;
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionCheck.check(G1(), StringDecoder.decode(-44840003068079L)) == PackageManager.PERMISSION_GRANTED) {

                progressDialog = new ProgressDialogEx(F(), 0);
                progressDialog.setMessage(G1().getString(R.string.generating_log));
                progressDialog.show();
                new Thread(this::writeLogToFile).start();
                return true;

            } else {

                new AlertBuilder(G1())
                        .m(R.string.info)
                        .d(R.string.save_log_hint)
                        .e(R.string.okay, this::requestStoragePermission)
                        .l(R.string.cancel, null)
                        .j();

                return true;
            }

        } else if (preference == cglPref) {

            UiHelper.showDialog(h0(R.string.cgl_title), Html.fromHtml(CglText.getText()), G1());
            return true;
        } else if (preference == resetStorageLocation) {

            // Both stored locations are cleared, so the next log send asks for a folder again.
            PrefsStore.getInstance(G1()).threadEditor()
                    .remove(CacheKeys.resetLocationKey)
                    .remove(CacheKeys.logFolderKey)
                    .apply();

            ToastUtils.showToast(G1(), R.string.done);

            return true;

        } else return true;

        // Shared tail for branches that only set context and packageName.
        ProPreferenceWriter.open(context, packageName);
        return true;
    }

    /**
     * True from b1 until f1 or a1 clear it. While it is true, onPostExecute skips showing the
     * chooser.
     */
    public boolean stateSaved;

    @Override
    public void f1(Bundle outState) {
        stateSaved = false;
        super.f1(outState);
    }

    @Override
    public void b1(Bundle outState) {
        stateSaved = true;
        super.b1(outState);
    }

    private boolean launchProSettings(String proPackage, Preference p) {

        try {

            // Targets an explicit component inside the pro package. Any failure, not only a
            // missing activity, ends in the error toast, and the click always counts as handled.
            startActivity(
                    new Intent(StringDecoder.decode(-46888702468271L)).setComponent(new ComponentName(proPackage, proPackage.concat(StringDecoder.decode(-47004666585263L))))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            );

        } catch (Throwable err) {

            ToastUtils.showToast(F(), R.string.pro_settings_error);
        }

        return true;
    }

    public final void setClickListeners(Preference... preferences) {
        for (Preference preference : preferences) {
            preference.setOnPreferenceClickListener(this);
        }
    }

    /**
     * Must match the check in Z0. The code below must match the check in A0.
     */
    private final static int TW_PERMISSION_REQ_CODE = 5;
    private static final int REQUEST_CODE_OPEN_DOCUMENT_TREE = 102;

    @Override
    public void Z0(int requestCode, String[] permissions, int[] grantResults) {

        // Any denied result shows an error and stops. For code 5, the first granted result runs
        // the send-logs click again to continue the flow. An empty result array skips the loop and
        // goes to super.
        for (int grantResult : grantResults) {

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showErrorToast(F(), R.string.perm_not_granted);
                return;
            }
            if (requestCode == TW_PERMISSION_REQ_CODE) {
                d(sendLogs);
                return;
            }
        }
        super.Z0(requestCode, permissions, grantResults);
    }

    @Override
    public void A0(int requestCode, int resultCode, Intent resultData) {

        if (p0() && requestCode == REQUEST_CODE_OPEN_DOCUMENT_TREE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && resultCode == Activity.RESULT_OK && resultData != null) {
            Uri uri = resultData.getData();
            if (uri != null) {
                Context context = G1();
                // Taking a persistable read and write grant keeps the stored tree URI usable on
                // later launches.
                context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                PrefsStore.getInstance(context).threadEditor().put(CacheKeys.logFolderKey, uri.toString()).apply();
                d(sendLogs);
            } else ToastUtils.showToast(G1(), R.string.error_try_again_later);
        }
    }

    private void writeLogToFile() {

        try {
            // A missing folder is created. Any failure here or below ends in the error toast.
            File sdCardRoot = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-46540810117295L));
            sdCardRoot.mkdirs();
            File dateLogFile = new File(sdCardRoot, getLogFileName());

            // A log with the same name is replaced rather than appended to.
            if (dateLogFile.exists()) dateLogFile.delete();
            dateLogFile.createNewFile();

            Writer logScribe = new FileWriter(dateLogFile);

            String log = LogReport.buildLog(G1(), true, null).concat(LogFooter.text());
            logScribe.write(log);
            logScribe.close();

            // The share dialog is posted to the main thread only if p0() still holds.
            if (p0()) MainThreadUtils.post2(() -> shareLogFile(dateLogFile));

        } catch (Throwable throwable) {
            throwable.printStackTrace( );
            ToastUtils.showErrorToast(G1(), R.string.log_generate_error);
        }
    }

    public static String getDateStamp() {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(-45308154503343L));
        return format.format(new Date());
    }

    /**
     * Prefix, then the current time in the second format, then a fixed suffix. The time format
     * decides how often names collide and older logs get replaced.
     */
    public static String getLogFileName() {
        return StringDecoder.decode(-45376873980079L)
                .concat(new SimpleDateFormat(StringDecoder.decode(-45411233718447L)).format(new Date())
                .concat(StringDecoder.decode(-45484248162479L)));
    }

    private void writeLogToDocument(StorageDocument logDirectory, Context context) {

        String fileName = getLogFileName();
        // A same-named document is removed first, so the new file keeps the exact name.
        StorageDocument existing = logDirectory.findFile(fileName);
        if (existing != null) existing.delete();

        StorageDocument logFile = logDirectory.createFile(StringDecoder.decode(-46631004430511L), fileName);

        if (logFile.exists()) {

            try {

                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(logFile.getUri(), StringDecoder.decode(-46699723907247L));

                if (pfd != null) {

                    Writer logScribe = new FileWriter(pfd.getFileDescriptor());

                    String log = LogReport.buildLog(G1(), true, null).concat(LogFooter.text());
                    logScribe.write(log);
                    IoUtils.closeQuietly(logScribe);

                    if (p0()) MainThreadUtils.post2(() -> shareDocument(logFile));
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace( );
                ToastUtils.showErrorToast(G1(), R.string.log_generate_error);
            }
        }
    }

    /**
     * Reached by name through reflection, only from API 24. A failure is printed and ignored, so
     * sharing goes on.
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

            // Runs before the file: URI is built from the plain File.
            disableFileUriExposureCheck();

            dismissProgressDialog();

            Uri uri = Uri.fromFile(dateLogFile);

            showLogSavedDialog(uri);

        } catch (Throwable e) {

            new AlertBuilder(G1())
                    .m(R.string.error)
                    .v(getString(R.string.log_send_error, dateLogFile.getAbsolutePath()))
                    .e(R.string.okay, null)
                    .j();
        }
    }

    private void shareDocument(StorageDocument logDocument) {

        try {

            disableFileUriExposureCheck();

            dismissProgressDialog();

            Uri uri = logDocument.getUri();

            showLogSavedDialog(uri);

        } catch (Throwable e) {

            new AlertBuilder(G1())
                    .m(R.string.error)
                    .v(getString(R.string.log_send_error, logDocument.getName()))
                    .e(R.string.okay, null)
                    .j();
        }
    }

    /**
     * OK opens a mail chooser with this URI attached.
     */
    public final void showLogSavedDialog(Uri zippedLogUri) {

        new AlertBuilder(G1())
                .m(R.string.log_file_created_t)
                .v(h0(R.string.log_file_created_d))
                .e(R.string.okay, (dialog, which) -> shareLogViaMail(zippedLogUri, dialog, which))
                .j();
    }

    private void openDocumentTree(DialogInterface dialog, int which) {
        Intent intent = new Intent(StringDecoder.decode(-46712608809135L));
        startActivityForResult(intent, REQUEST_CODE_OPEN_DOCUMENT_TREE);
    }

    private void requestStoragePermission(DialogInterface dialog, int which) {
        requestPermissions(new String[]{StringDecoder.decode(-46360421490863L)}, TW_PERMISSION_REQ_CODE);
    }

    /**
     * The date stamp is stored under mailDateKey and shown in TextDialog only when some app
     * handles the mail intent. Otherwise an info dialog is shown and nothing is stored.
     */
    public static void sendFeedbackEmail(HostActivity activity) {

        Intent mailIntent = new Intent(StringDecoder.decode(-45020391694511L)).setData(Uri.parse(activity.getString(R.string.contact_mail_uri)))
                .putExtra(StringDecoder.decode(-45144945746095L), activity.getString(R.string.email_subject_text));

        if (mailIntent.resolveActivity(activity.getPackageManager()) != null) {

            String now = getDateStamp();
            PrefsStore prefs = PrefsStore.getInstance(activity);
            prefs.threadEditor().put(CacheKeys.mailDateKey, now).apply();

            TextDialog dialog = TextDialog.newInstance(now);
            dialog.s2(activity.B(), StringDecoder.decode(-45269499797679L));

        } else {
            new AlertBuilder(activity)
                    .m(R.string.info)
                    .d(R.string.no_mail_client_installed)
                    .e(R.string.okay, null).j();
        }
    }

    private void shareLogViaMail(Uri attachment, DialogInterface dialog, int which) {

        startActivity(Intent.createChooser(
                new Intent(StringDecoder.decode(-45634572017839L))
                        .setType(StringDecoder.decode(-45750536134831L))
                        .putExtra(StringDecoder.decode(-45797780775087L), new String[] { StringDecoder.decode(-45913744892079L) })
                        .putExtra(StringDecoder.decode(-45982464368815L), h0(R.string.app_name).concat(StringDecoder.decode(-46107018420399L)).concat(h0(R.string.bug)))
                        .putExtra(StringDecoder.decode(-46124198289583L), h0(R.string.bug_mail_body))
                        .putExtra(StringDecoder.decode(-46235867439279L), attachment)
                , StringDecoder.decode(-46356126523567L)));
    }

    public Preference findPrefByRes(int resource) {
        return f(h0(resource));
    }

    @Override
    public void M0() {
        super.M0();
        dismissProgressDialog();
    }
}
