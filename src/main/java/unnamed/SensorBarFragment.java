/*
 * Runs one bar's card in the bar list, showing its name, enable switch and settings tabs in step
 * with that bar's own preference store. barId must be set before onCreate, which opens the store
 * with it and, after recreation, recovers both id and listener. User actions write preferences,
 * and the listener attached in onStart and removed in onStop turns those writes back into view
 * changes. Export and import do their file work on plain threads and post dialogs back to the main
 * thread. Delete and clone are handed to the BarActionListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.Settings;
import com.pridatia.navigation.gesture.control.ei.base.BarData;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class SensorBarFragment extends Fragment implements
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, PopupMenu.OnMenuItemClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Callbacks for whoever owns the bar list. The card only passes its barId, and only after the
     * user confirmed a dialog.
     */
    public interface BarActionListener {
        void onDelete(String barId);

        void onClone(String barId);
    }

    /**
     * Per-bar store, opened in onCreate from barId. The bar's own reads, writes and listener
     * registration go through it.
     */
    public PrefsStore barPreferences;

    /**
     * Looked up in onViewCreated. The six tab layouts open Settings on a category, while the other
     * layouts are shown or hidden from preference changes.
     */
    public RelativeLayout tabActions,
        tabPosition,
        tabAppearance,
        tabSoundAndVibrate,
        tabBehaviour,
        tabGestureDetection,
        settingsLayout,
        expandLayout,
        editModeWarning,
        barDisabledWarning;

    /**
     * Anchored to menuButton. Item visibility is set by updatePopupMenu and by the collapsedKey
     * branch of the preference listener, and clicks go to handleMenuAction.
     */
    public PopupMenu popupMenu;

    public TextView titleText;

    public SwitchCompat enableSwitch;

    public Button disableEditModeButton,
        fadeInButton,
        expandButton;

    /**
     * Set through newInstance, or restored from the saved state in onCreate when still null.
     */
    public String barId;

    public BarActionListener actionListener;

    public ImageButton menuButton;

    /**
     * Posts to the main thread because the export workers call it from their own threads.
     */
    public static void showError(Context context, int operation) {
        MainThreadUtils.post(() -> showTransferError(context, operation));
    }

    /**
     * Only EXPORT selects the export wording; any other operation value gets the import wording.
     */
    public static void showTransferError(Context context, int operation) {
        UiHelper.showMessage(
                context.getText(R.string.error),
                context.getString(R.string.ei_failed,
                        context.getString(operation == EXPORT ? R.string.export : R.string.importTo)),
                context
        );
    }

    /**
     * Callback given to BarImportHelper; a failed import shows nothing from here.
     */
    private void showImportResult(boolean successful) {
        if (successful)
            ToastUtils.showToast(requireContext(), R.string.import_completed);
    }

    /**
     * Walks the ids stored under barIdsKey in the default preferences and opens each bar's own
     * store to test enabledKey, which defaults to false. Example: three ids with two enabled
     * returns 2.
     */
    public static int countActiveBars(Context context) {
        int count = 0;

        for (String barId : PrefsUtils.getStringSet(PreferenceManager.getDefaultSharedPreferences(context),
                CacheKeys.barIdsKey.getKey()))
            if (PrefsStore.getInstance(context, barId).getBoolean(CacheKeys.enabledKey, false))
                count++;

        return count;
    }

    /**
     * Operation code shared by ExportImportDialog and the error message. Request codes 3, 4, 101
     * and 102 below are separate values.
     */
    private static final int
        EXPORT = 1;

    public final String
        logTag = StringDecoder.decode(-49212279775407L);

    /**
     * Request code for the system document picker that import uses on Android 11 and later.
     */
    private static final int
        IMPORT_EMBED_FROM_URL = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result can arrive after the card was detached, and requireContext would throw then.
        if (!isAdded())
            return;

        // Only a document URI that resolves to a DocumentFile is read. Every other outcome with a
        // result falls through to the error toast, and a cancelled pick shows no_file_selected.
        if (requestCode == IMPORT_EMBED_FROM_URL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Context context = requireContext();
                    if (DocumentFile.isDocumentUri(context, uri)) {
                        // Keeps read and write access to the chosen document beyond this result,
                        // as persistable URI permissions do.
                        context.getContentResolver().takePersistableUriPermission(uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        DocumentFile file = DocumentFile.fromSingleUri(context, uri);
                        if (file != null) {
                            ProgressDialogEx dialog = new ProgressDialogEx(context);
                            dialog.setMessage(getString(R.string.importing));
                            dialog.show();

                            // Reading and checking the signed object happens off the main thread,
                            // and importBar is then called from this same worker thread.
                            new Thread(() -> {
                                Serializable barObject = FileStore.readObjectFromDocument(file, context, new SignatureHelper(context).getSignature());
                                dialog.cancel();

                                importBar(barObject, context);
                            }).start();

                            // Skips the generic error toast below once the read has started.
                            return;
                        }
                    }
                }

                ToastUtils.showToast(requireContext(), R.string.error_try_again_later);
            } else ToastUtils.showToast(requireContext(), R.string.no_file_selected);
        }

        // Result of the folder picker from requestFolderAccess. A cancelled pick shows nothing,
        // and a missing URI shows the retry toast.
        if (requestCode == 102 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Context context = requireContext();
                    context.getContentResolver().takePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Stored in the default store, not the bar's, so the chosen export folder is
                    // shared by all bars.
                    PrefsStore.getDefaultInstance(context)
                            .threadEditor()
                            .putString(CacheKeys.folderUriKey, uri.toString())
                            .applyChanges();
                    // Re-enters the export path now that folderUriKey holds the chosen folder.
                    handleMenuAction(R.id.export, true);
                } else
                    ToastUtils.showToast(requireContext(), R.string.error_try_again_later);
            }
        }
    }

    /**
     * barId and listener go into fields instead of fragment arguments. After recreation,
     * onSaveInstanceState has to bring back the id and onCreate the listener.
     */
    public static SensorBarFragment newInstance(String id, BarActionListener listener) {
        return new SensorBarFragment().setBarId(id).setListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The saved id is used only when barId is still null, so a value set through newInstance
        // wins.
        if (savedInstanceState != null)
            if (barId == null)
                barId = savedInstanceState.getString(StringDecoder.decode(-49302474088623L));

        // Has to follow the restore above, because the store is picked by barId.
        barPreferences = PrefsStore.getInstance(getContext(), barId);
        // A card restored after recreation no longer has the listener newInstance gave it: that
        // listener is the tab holding the card.
        if (actionListener == null && getParentFragment() instanceof BarActionListener)
            actionListener = (BarActionListener) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sensor_bar_info, container, false);
    }

    /**
     * onSharedPreferenceChanged has no branch for editModeKey, so the banner is refreshed here by
     * hand after the write.
     */
    public final void setEditMode(boolean enable) {
        barPreferences.threadEditor().putBoolean(CacheKeys.editModeKey, enable).commit();
        ToastUtils.showToast(getContext(), enable ? R.string.edit_mode_enabled : R.string.edit_mode_disabled);
        updateEditModeWarning();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Everything the preference listener and updatePopupMenu touch is created here, which is
        // why both check isAdded first.
        settingsLayout = view.findViewById(R.id.lt_settings);

        titleText = view.findViewById(R.id.tv_title);

        enableSwitch = view.findViewById(R.id.sw_enable);

        tabActions = view.findViewById(R.id.rl_tab_actions);

        tabPosition = view.findViewById(R.id.rl_tab_position);

        tabAppearance = view.findViewById(R.id.rl_tab_appearance);

        tabSoundAndVibrate = view.findViewById(R.id.rl_tab_sound_and_vibrate);

        tabGestureDetection = view.findViewById(R.id.rl_tab_gesture_detection);

        menuButton = view.findViewById(R.id.ibtn_menu);

        editModeWarning = view.findViewById(R.id.lt_editModeWarning);

        barDisabledWarning = view.findViewById(R.id.barDisabledWarning);

        tabBehaviour = view.findViewById(R.id.rl_tab_behaviour);

        expandLayout = view.findViewById(R.id.lt_expand);

        disableEditModeButton = view.findViewById(R.id.btn_disable_em);

        fadeInButton = view.findViewById(R.id.btn_fade_in);

        expandButton = view.findViewById(R.id.btn_expand);

        // The ten views passed here are exactly the ones onClick compares against by identity.
        ToastUtils.setClickListeners(this, tabActions, tabPosition, tabAppearance, tabSoundAndVibrate,
            menuButton, tabBehaviour, tabGestureDetection, disableEditModeButton,
            fadeInButton, expandButton);

        popupMenu = new PopupMenu(getContext(), menuButton);
        popupMenu.getMenuInflater().inflate(R.menu.sensor_bar_pop_up_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);

        // Hides items that don't fit this bar's type and position before the menu is first shown.
        updatePopupMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onStart: that syncs the switch and collapse state, and this re-reads the
        // edit-mode banner and disabled warning, which may have changed while the listener was
        // detached.
        updateEditModeWarning();
        SharedPreferences prefs = barPreferences.getPreferences();
        onSharedPreferenceChanged(prefs, CacheKeys.barDisabledKey.getKey());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Same key that onCreate reads. This saved entry is the only way barId survives
        // recreation.
        outState.putString(StringDecoder.decode(-49302474088623L), barId);
    }

    /**
     * Checks the imported object in order, and the first failure picks the message. The object
     * must be BarData, field 0 must not exceed BarProcessor.VERSION, and field 1 must equal this
     * bar's type (default 1). For type 1, field 2 must also equal the stored position (default
     * Side.CENTER.code). A null read result fails the instanceof test and counts as corrupted.
     * Example: a type-1 file at another position imported into a type-1 center bar shows
     * import_position_error.
     */
    public final void importBar(Serializable barObject, Context context) {
        @StringRes int res = 0;
        if (barObject instanceof BarData) {
            BarData barData = (BarData) barObject;
            int barType = barData.get(1);
            int barPosition = barData.get(2);
            if (barData.get(0) > BarProcessor.VERSION)
                res = R.string.import_version_error;
            else if (barType != barPreferences.getInt(CacheKeys.barTypeKey, 1))
                res = R.string.import_type_error;
            else if (barType == 1 && barPosition != barPreferences.getInt(CacheKeys.barPositionKey, Side.CENTER.code))
                res = R.string.import_position_error;
            else {
                // Only this path applies data. Every rejected case falls to the error dialog
                // below.
                BarImportHelper.runWithFragment(barData, barPreferences, this,this::showImportResult);
                return;
            }
        } else res = R.string.import_corrupted_error;
        UiHelper.showMessage(R.string.error, res, context);
    }

    /**
     * Permission request codes, which onRequestPermissionsResult maps back to the export or import
     * item.
     */
    private static final int
        EXPORT_WITHOUT_PERMISSION = 3,
        IMPORT_WITHOUT_PERMISSION = 4;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Retries whether or not the permission was granted. Passing fromClick true means a
        // still-missing permission leads to the settings dialog instead of another request, so
        // requests don't repeat.
        if (requestCode == EXPORT_WITHOUT_PERMISSION || requestCode == IMPORT_WITHOUT_PERMISSION)
            handleMenuAction(requestCode == EXPORT_WITHOUT_PERMISSION ? R.id.export : R.id.importTo, true);
    }

    /**
     * Worker-thread body of exportToFile. It makes the app data folder if needed, takes the next
     * free file name for this bar, writes the prepared, signed data and posts the share dialog. A
     * file that can't be created, or an IOException, reports an export error, and the progress
     * dialog is cancelled after either outcome.
     */
    private void writeBarFile(Integer[] flags, Context context, ProgressDialogEx dialog) {
        File folder = FileStore.getAppDataDir();
        if (!folder.exists())
            folder.mkdirs();
        File exportFile = FileStore.nextAvailableFile(barPreferences);

        try {
            if (exportFile.createNewFile()) {
                // flags are the items ticked in ExportImportDialog, turned into an int array for
                // BarProcessor.prepare.
                FileStore.writeObjectToFile(BarProcessor.prepare(barPreferences, DisplayUtils.toIntArray(flags)), exportFile, new SignatureHelper(getContext()).getSignature());
                shareExportFile(exportFile);
            } else showError(context, EXPORT);
        } catch (IOException e) {
            e.printStackTrace();

            showError(context, EXPORT);
        }
        dialog.cancel();
    }

    /**
     * Hops to the main thread because writeBarFile calls it from its worker.
     */
    public final void shareExportFile(File file) {
        MainThreadUtils.post(() -> showExportDialog(file));
    }

    /**
     * exporting is the dialog's confirmation, so a cancelled dialog starts nothing.
     */
    private void exportToFile(Context context, boolean exporting, Integer[] selectedPrefs) {
        if (exporting) {
            ProgressDialogEx exportDialog = new ProgressDialogEx(context);
            exportDialog.setMessage(getString(R.string.exporting));
            exportDialog.show();

            new Thread(() -> writeBarFile(selectedPrefs, context, exportDialog)).start();
        }
    }

    /**
     * Storage-framework version of writeBarFile for Android 11 and later. The document must be
     * created, exist and accept the write before it is shared, and a failure at any step reports
     * an export error.
     */
    private void writeBarToTree(DocumentFile container, Integer[] flags, Context context, ProgressDialogEx dialog) {
        DocumentFile file = FileStore.createUniqueDocument(barPreferences, container);
        if (file != null && file.exists() && FileStore.writeObjectToDocument(BarProcessor.prepare(barPreferences, DisplayUtils.toIntArray(flags)), file, context, new SignatureHelper(getContext()).getSignature()))
            shareBar(file);
        else showError(context, EXPORT);
        dialog.cancel();
    }

    public final void shareBar(DocumentFile file) {
        MainThreadUtils.post(() -> showBarExportDialog(file));
    }

    private void exportToTree(Context context, DocumentFile container, boolean exporting, Integer[] selectedPrefs) {
        if (exporting) {
            ProgressDialogEx exportDialog = new ProgressDialogEx(context);
            exportDialog.setMessage(getString(R.string.exporting));
            exportDialog.show();

            new Thread(() -> writeBarToTree(container, selectedPrefs, context, exportDialog)).start();
        }
    }

    private void requestFolderAccess(DialogInterface dialog, int which) {
        // Request code 102 brings the chosen folder back to onActivityResult, which saves it and
        // retries the export.
        startActivityForResult(new Intent(StringDecoder.decode(-50380510879919L)), 102);
    }

    private void openAppPermissionSettings(DialogInterface dialog, int which) {
        startActivity(
                new Intent(StringDecoder.decode(-50556604539055L),
                        Uri.parse(StringDecoder.decode(-50754173034671L))
                )
                        .addCategory(StringDecoder.decode(-50951741530287L))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );

        // Closes this activity and those below it in its task once the settings screen has been
        // started.
        requireActivity().finishAffinity();
    }

    private void importChosenFile(Context context, String path, File file) {
        // A null or unreadable file is ignored without a message.
        if (file != null && file.canRead()) {
            ProgressDialogEx importDialog = new ProgressDialogEx(context);
            importDialog.setMessage(getString(R.string.importing));
            importDialog.show();

            new Thread(() -> importBarFile(file, context, importDialog)).start();
        }
    }

    private void importBarFile(File file, Context context, ProgressDialogEx dialog) {
        // Verified against this app's signature. Anything that doesn't come back as BarData ends
        // as import_corrupted_error in importBar.
        Serializable barObject = FileStore.readObjectFromFile(file, new SignatureHelper(context).getSignature());
        dialog.cancel();

        importBar(barObject, context);
    }

    private void renameBar(EditText editText, DialogInterface dialog, int which) {
        String name = editText.getText().toString();
        // An empty entry keeps the old name. Otherwise the name is stored and the title is updated
        // at once.
        if (!name.isEmpty()) {

            barPreferences.threadEditor()
                    .putString(CacheKeys.nameKey, name)
                    .commit();

            titleText.setText(name);
        }
    }

    private void deleteBar(DialogInterface dialog, int which) {
        // Deleting is up to the listener, and without one the confirmed dialog has no effect.
        if (actionListener != null)
            actionListener.onDelete(barId);
    }

    /**
     * Call before the fragment is added, since onCreate opens the store with this id.
     */
    public final SensorBarFragment setBarId(String barId) {
        this.barId = barId;
        return this;
    }

    public final SensorBarFragment setListener(BarActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();

        enableSwitch.setChecked(barPreferences.getBoolean(CacheKeys.enabledKey, false));
        titleText.setText(barPreferences.getString(CacheKeys.nameKey, StringDecoder.decode(-49298179121327L)));
        // Attached only after the initial setChecked, so loading the stored value doesn't run
        // onCheckedChanged.
        enableSwitch.setOnCheckedChangeListener(this);

        // Applies the current collapse state as if it had just changed.
        onSharedPreferenceChanged(barPreferences.getPreferences(), CacheKeys.collapsedKey.getKey());

        // Paired with unregisterListener in onStop, so the card follows preference writes only
        // while started.
        barPreferences.registerListener(this);
    }

    public final void updatePopupMenu() {
        // importTemp is visible only for a type-1 bar at Side.CENTER.code. Missing values read as
        // -1, which hides it.
        MenuItem item = popupMenu.getMenu().findItem(R.id.importTemp);

        int type = barPreferences.getInt(CacheKeys.barTypeKey, -1);
        if (item != null) {
            int position = barPreferences.getInt(CacheKeys.barPositionKey, -1);
            item.setVisible(type == 1 && position == Side.CENTER.code);
        }

        // Any type other than 1, including a missing type, hides the position change item.
        if (type != 1) {
            item = popupMenu.getMenu().findItem(R.id.changeBarPosition);
            if (item != null) item.setVisible(false);
        }
    }

    private void showBarExportDialog(DocumentFile exportFile) {
        // Runs on the main thread via shareBar, and the neutral button shares the document's URI.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.export_succeeded)
                .setMessage(getString(R.string.export_succeeded_desc, exportFile.getName()))
                .setPositiveButton(R.string.okay, null)
                .setNeutralButton(R.string.pref_share_app_title, (d, w) -> shareBarFile(exportFile, d, w))
                .show();
    }

    private void shareBarFile(DocumentFile document, DialogInterface dialog, int which) {
        // Installs an empty VM policy before handing a URI to the chooser.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);
        startActivity(Intent.createChooser(new Intent()
                .setAction(StringDecoder.decode(-49813575196847L))
                .setType(StringDecoder.decode(-49929539313839L))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(StringDecoder.decode(-49976783954095L), document.getUri()), getString(R.string.pref_share_app_title)));
    }

    private void showExportDialog(File exportFile) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.export_succeeded)
                .setMessage(getString(R.string.export_succeeded_desc, exportFile.getAbsolutePath()))
                .setPositiveButton(R.string.okay, null)
                .setNeutralButton(R.string.pref_share_app_title, (d, w) -> shareExportedFile(exportFile, d, w))
                .show();
    }

    private void shareExportedFile(File file, DialogInterface dialog, int which) {
        // An empty VM policy has file URI exposure detection off. With that detection on, passing
        // the file URI below to another app on Android 7 and later throws FileUriExposedException.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);

        Uri fileUri = Uri.fromFile(file);
        startActivity(Intent.createChooser(new Intent()
            .setAction(StringDecoder.decode(-50097043038383L))
            .setType(StringDecoder.decode(-50213007155375L))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(StringDecoder.decode(-50260251795631L), fileUri), getString(R.string.pref_share_app_title)));
    }

    private void applyTemplate(BarTemplate template, DialogInterface dialog, int which) {
        // Writes the template's values for this barId and then confirms with a toast.
        ProfileManager.applyPreferences(template, barId, getContext());

        ToastUtils.showToast(getContext(), R.string.temp_applied);
    }

    private void showApplyTemplateDialog(BarTemplate template) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.apply_temp_title)
                .setMessage(getString(R.string.apply_temp_desc, getString(template.titleRes)))
                .setPositiveButton(R.string.apply, (d, w) -> applyTemplate(template, d, w))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void enableEditMode(DialogInterface dialog, int which) {
        setEditMode(true);
    }

    private void cloneBar(DialogInterface dialog, int which) {
        if (actionListener != null)
            actionListener.onClone(barId);
    }

    public final void updateEditModeWarning() {
        // Skips the update when the fragment isn't attached, so callers need not check first.
        if (isAdded())
            editModeWarning.setVisibility(barPreferences.getBoolean(CacheKeys.editModeKey, false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles popup items and the retries after permission and folder results. Menu clicks pass
     * fromClick false and retries pass true. It only matters for export and import before Android
     * 11 when storage permission is missing: true shows a dialog leading to app settings, and
     * false requests the permission. Export, and import before Android 11, reach the final return
     * false after opening their dialog.
     */
    public boolean handleMenuAction(int itemId, boolean fromClick) {
        if (itemId == R.id.delete) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.warning)
                    .setMessage(R.string.delete_bar_warning)
                    .setPositiveButton(R.string.delete, (d, w) -> deleteBar(d, w))
                    .setNegativeButton(R.string.cancel, null)
                    .show();

            return true;
        } else if (itemId == R.id.rename) {
            final EditText inputField = new EditText(getContext());
            inputField.setText(titleText.getText());

            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.enter_name)
                    .setNegativeButton(R.string.cancel, null)
                    .setView(inputField)
                    .setPositiveButton(R.string.save, (d, w) -> renameBar(inputField, d, w))
                    .show();

            return true;
        } else if (itemId == R.id.editMode) {
            if (barPreferences.getBoolean(CacheKeys.editModeKey, false))
                setEditMode(false);
            else
                new AlertDialog.Builder(getContext()).setTitle(R.string.warning)
                        .setMessage(R.string.edit_mode_message)
                        .setPositiveButton(R.string.activate, (d, w) -> enableEditMode(d, w))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            return true;
        } else if (itemId == R.id.clone) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.warning)
                    .setMessage(R.string.clone_warning)
                    .setPositiveButton(R.string.clone, (d, w) -> cloneBar(d, w))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        } else if (itemId == R.id.export || itemId == R.id.importTo) {
            FlagHolder holder = FlagHolder.getDefault();
            // The default holder's flags are changed and then tested. When the test fails, the pro
            // dialog replaces export and import.
            holder.removeFlags(32832);

            Context context = requireContext();
            if (!Bits.hasFlag(32864, FlagHolder.getDefault().getFlags())) {
                UiHelper.showProDialog(context);
                return true;
            }

            // From Android 11 on, the storage permission check is skipped and the storage access
            // framework is used instead.
            boolean sdk30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            if (!sdk30 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(-49379783499951L)) != PackageManager.PERMISSION_GRANTED) {
                if (fromClick)
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.permission_required)
                            .setMessage(R.string.perm_not_granted)
                            .setPositiveButton(R.string.settings, (d, w) -> openAppPermissionSettings(d, w))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                else requestPermissions(
                        new String[]{StringDecoder.decode(-49560172126383L)},
                        itemId == R.id.export ? EXPORT_WITHOUT_PERMISSION : IMPORT_WITHOUT_PERMISSION
                );

                return true;
            }

            if (itemId == R.id.export) {
                if (sdk30) {
                    // Export there needs a folder chosen once through the tree picker. Without one
                    // the user is asked to pick it, and the export continues from
                    // onActivityResult.
                    DocumentFile container = FileStore.getSelectedDocument(context, CacheKeys.folderUriKey);
                    if (container == null) {
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.select_folder_t)
                                .setMessage(R.string.select_folder_d)
                                .setPositiveButton(R.string.select_folder_t, (d, w) -> requestFolderAccess(d, w))
                                .setNegativeButton(R.string.cancel, null)
                                .show();

                        return false;
                    }
                    ExportImportDialog.newInstance((confirmed, selectedItems) -> exportToTree(context, container, confirmed, selectedItems), EXPORT, true)
                            .show(getChildFragmentManager(), StringDecoder.decode(-49740560752815L));
                } else
                    ExportImportDialog.newInstance((confirmed, selectedItems) -> exportToFile(context, confirmed, selectedItems), EXPORT, true)
                            .show(getChildFragmentManager(), StringDecoder.decode(-49749150687407L));
            } else {
                // Before Android 11 the file is chosen by path under external storage. Later
                // versions open the system picker in the saved folder when there is one, and the
                // pick returns as IMPORT_EMBED_FROM_URL.
                if (!sdk30) {
                    final FileChooserDialog chooser = new FileChooserDialog(context)
                            .setTitleAndButtons(R.string.select_import_file, R.string.okay, R.string.cancel)
                            .setSelectionOptions(false, true, StringDecoder.decode(-40605165314223L))
                            .setStartDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .setOnFileSelected((path, file) -> importChosenFile(context, path, file));
                    chooser.build().show();
                } else {
                    DocumentFile container = FileStore.getSelectedDocument(context, CacheKeys.folderUriKey);
                    FileStore.startFilePicker(this, IMPORT_EMBED_FROM_URL, container != null ? container.getUri() : null);
                    return true;
                }
            }
        } else if (itemId == R.id.importTemp) {
            TemplateDialogFragment templateDialogFragment = new TemplateDialogFragment();
            templateDialogFragment.setListener(this::showApplyTemplateDialog);
            templateDialogFragment.show(getActivity().getSupportFragmentManager(), StringDecoder.decode(-49770625523887L));
            return true;
        } else if (itemId == R.id.changeBarPosition) {
            BarPositionDialog.newInstance(barId).show(getParentFragmentManager(), StringDecoder.decode(-49792100360367L));
            return true;
        } else if (itemId == R.id.collapse) {
            // Only the preference is written here. The listener's collapsedKey branch swaps the
            // layouts and menu items.
            barPreferences.threadEditor().putBoolean(CacheKeys.collapsedKey, true).applyChanges();
            return true;
        } else if (itemId == R.id.expand) {
            barPreferences.threadEditor().putBoolean(CacheKeys.collapsedKey, false).applyChanges();
            return true;
        }

        return false;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Both listeners come off together, and onStart re-syncs the switch and collapse state
        // before putting them back.
        enableSwitch.setOnCheckedChangeListener(null);
        barPreferences.unregisterListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == enableSwitch) {
            // The holder's flags are changed first, and the result is tested just below.
            FlagHolder holder = FlagHolder.getDefault();
            holder.addFlags(12416);
            holder.removeFlags(6208);

            // Turning a bar on is refused when the flag test fails and another bar is already
            // enabled. This bar is normally not counted, because its own enabled value is written
            // only in the else branch. Example: one other enabled bar gives a count of 1, so the
            // dialog appears.
            if (isChecked && !Bits.hasFlag(2144, holder.getFlags()) && countActiveBars(getContext()) > 0) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.max_bars_active_title)
                        .setMessage(R.string.max_bars_active_desc)
                        .setNegativeButton(R.string.get_pro, UiHelper.getProListener(getContext()))
                        .setPositiveButton(R.string.okay, null)
                        .show();

                // The listener is still attached, so this re-enters with isChecked false. That
                // stores enabled false and, for a linked bar, also clears the link with a toast.
                enableSwitch.setChecked(false);
            } else {
                // Any manual toggle of a linked bar removes the link in the same write.
                if (barPreferences.getBoolean(CacheKeys.linkedKey, false)) {
                    barPreferences.threadEditor()
                            .putBoolean(CacheKeys.linkedKey, false)
                            .putBoolean(CacheKeys.enabledKey, isChecked)
                            .applyChanges();

                    ToastUtils.showToast(getContext(), R.string.link_removed);
                } else barPreferences.threadEditor().putBoolean(CacheKeys.enabledKey, isChecked).applyChanges();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int category = -1;
        // Categories 1 to 6 map the six tabs to a Settings section; for example,
        // tabSoundAndVibrate gives 4. Other views act directly and leave -1, so no activity
        // starts.
        if (v == tabActions) category = 1;
        else if (v == tabPosition) category = 2;
        else if (v == tabAppearance) category = 3;
        else if (v == tabSoundAndVibrate) category = 4;
        else if (v == tabGestureDetection) category = 5;
        else if (v == tabBehaviour) category = 6;
        else if (v == menuButton) popupMenu.show();
        else if (v == disableEditModeButton)
            setEditMode(false);
        else if (v == fadeInButton)
            barPreferences.threadEditor().putBoolean(CacheKeys.barDisabledKey, false).applyChanges();
        else if (v == expandButton)
            barPreferences.threadEditor().putBoolean(CacheKeys.collapsedKey, false).applyChanges();


        if (category > 0)
            startActivity(new Intent(getContext(), Settings.class)
                .putExtra(StringDecoder.decode(-77524704190639L), category)
                .putExtra(StringDecoder.decode(-77511819288751L), barId));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Passes fromClick false, so a missing permission is requested through the system dialog.
        return handleMenuAction(item.getItemId(), false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Also called directly from onStart and onResume. The isAdded check keeps view updates
        // from running when the fragment is detached.
        if (isAdded()) {
            if (CacheKeys.enabledKey.matches(key)) {
                // Detached while syncing so a stored change doesn't loop into onCheckedChanged and
                // write the value again or unlink the bar.
                enableSwitch.setOnCheckedChangeListener(null);
                enableSwitch.setChecked(sharedPreferences.getBoolean(key, false));
                enableSwitch.setOnCheckedChangeListener(this);
            } else if (CacheKeys.barDisabledKey.matches(key)) {
                barDisabledWarning.setVisibility(sharedPreferences.getBoolean(key, false) ?
                        View.VISIBLE : View.GONE);
            } else if (CacheKeys.collapsedKey.matches(key)) {
                // Reads from barPreferences, not the passed preferences. Collapsed hides the
                // settings and shows the expand bar, and it also flips which of collapse or expand
                // the menu offers.
                boolean checked = barPreferences.getBoolean(key, false);
                settingsLayout.setVisibility(checked ? View.GONE : View.VISIBLE);
                expandLayout.setVisibility(checked ? View.VISIBLE : View.GONE);

                MenuItem collapseItem = popupMenu.getMenu().findItem(R.id.collapse);
                MenuItem expandItem = popupMenu.getMenu().findItem(R.id.expand);
                if (collapseItem != null && expandItem != null) {
                    collapseItem.setVisible(!checked);
                    expandItem.setVisible(checked);
                }
            } else if (CacheKeys.nameKey.matches(key)) {
                titleText.setText(barPreferences.getString(CacheKeys.nameKey, StringDecoder.decode(-49809280229551L)));
            } else if (CacheKeys.barPositionKey.matches(key)) {
                // Position affects which menu items updatePopupMenu shows.
                updatePopupMenu();
            }
        }
    }
}
