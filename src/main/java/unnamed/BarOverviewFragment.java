/*
 * Shows each stored bar as a SensorBarFragment in a vertical list, sorted by name from the
 * BAR_NAMES string set, and lets the user create, import, clone, delete and reposition bars. Each
 * change goes through ProfileManager and is followed by reloadFragments, which removes the child
 * fragments and rebuilds them from the name set. A main floating button expands two more buttons,
 * one to create a bar and one to import it. Import uses the system document picker on Android R
 * and later, and a storage permission plus a file chooser below that. Imports and clones run on
 * new threads. A status strip shows a warning while the service or NavigationService is off,
 * refreshed on resume and through a listener held only between onResume and onPause.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.ei.base.BarData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BarOverviewFragment extends Fragment implements
        NewBarDialog.Listener,
        BarPositionDialog.Listener,
        SensorBarFragment.BarActionListener,
        View.OnClickListener, ServiceStateListener {

    public FloatingActionButton fabNewBar;
    public FloatingActionButton fabCreateBar;
    public FloatingActionButton fabImportBar;
    /**
     * True while the create and import buttons are shown; only toggleFabMenu changes it.
     */
    public boolean expanded;
    /**
     * Index saved by onPositionRequested for onPositionConfirmed; -1 means no existing bar, as set
     * before the new-bar dialog opens.
     */
    public int pendingIndex = -1;
    public Button enableButton;
    public TextView warningText;
    public RelativeLayout statusLayout;

    public FloatingActionButton getFabNewBar() {
        return fabNewBar;
    }

    @Override
    public void onPositionRequested(int index) {
        pendingIndex = index;
        BarPositionDialog.newInstance(this)
                .show(getParentFragmentManager(), StringDecoder.decode(-51462842638511L));
    }

    @Override
    public void onServiceStateChanged(boolean isEnabled) {
        // The warning views are touched only while isAdded() holds.
        if (isAdded()) {
            updateStatusWarning();
        }
    }

    @Override
    public void onPositionConfirmed(int newPosition) {
        // oldPosition is whatever onPositionRequested last stored, or -1 if the create button
        // reset it.
        int oldPosition = pendingIndex;

        ProfileManager.createProfile(getContext(), oldPosition, newPosition, false);

        // The list is rebuilt from the stored bar names after the profile change.
        reloadFragments();
    }

    @Override
    public void onClone(final String barId) {
        // The import runs on a new thread. cloneBar posts the reload back through
        // MainThreadUtils.
        new Thread(() -> cloneBar(barId)).start();
    }

    @Override
    public void onDelete(String barId) {
        ProfileManager.removeProfile(getContext(), barId, true);
        // The reload runs after removal so it reads the updated profile state.
        reloadFragments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public synchronized View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_sensor_bar_overview, container, false);

        LinearLayout fragmentLayout = root.findViewById(R.id.fragmentLayout);

        // If the child FragmentManager still holds fragments, they are placed into new containers
        // instead of being created a second time.
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if (fragments != null && fragments.size() > 0) {
            addFragmentsToLayout(fragmentLayout, fragments.toArray(new Fragment[0]));

            return root;
        }

        // If there are no SensorBarFragments, create them
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        Set<String> names = PrefsUtils.getStringSet(sharedPrefs, CacheKeys.BAR_NAMES.getKey());

        ArrayList<String> nameList = new ArrayList<>(names);
        // Sorting gives the bars a stable order by name, since the set has none of its own.
        Collections.sort(nameList);

        Fragment[] newFragments = new Fragment[nameList.size()];

        for (int i = 0; i < nameList.size(); ++i) {
            newFragments[i] = SensorBarFragment.newInstance(nameList.get(i), this);
        }

        addFragmentsToLayout(fragmentLayout, newFragments);

        return root;
    }

    /**
     * Dynamically adds the fragments to the fragment layout
     */
    public final synchronized void addFragmentsToLayout(LinearLayout fragmentLayout, Fragment... fragments) {
        // The outer margin is 8dp converted to pixels from the display metrics; halfMargin is 2dp
        // converted by DpUtils.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int halfMargin = DpUtils.dpToPx(2);

        for (int i = 0; i < fragments.length; ++i) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View fragmentContainer = new LinearLayout(getContext());
            fragmentContainer.setLayoutParams(layoutParams);
            // A fragment whose getId() is positive keeps that value as its container id. Any other
            // fragment gets a freshly generated id.
            fragmentContainer.setId(fragments[i].getId() > 0 ?
                    fragments[i].getId() :
                    ViewIdGenerator.generateId());
            // With margin 24 and halfMargin 6, marginRest is 18. The first item gets 18 above and
            // 12 below, middle items 0 above and 12 below, the last 0 above and 18 below, so
            // neighbours sit 12 apart. A single fragment takes the first branch and ends with 12
            // below.
            int marginRest = margin - halfMargin;
            if (i == 0) {
                layoutParams.setMargins(marginRest, marginRest, marginRest, margin - halfMargin * 2);
            } else if (i == fragments.length - 1) {
                layoutParams.setMargins(marginRest, 0, marginRest, marginRest);
            } else {
                layoutParams.setMargins(marginRest, 0, marginRest, margin - halfMargin * 2);
            }

            // replace targets the container by its id. commit only schedules the transaction, and
            // the container is added to the layout right after, before the transaction runs.
            getChildFragmentManager().beginTransaction()
                    .replace(fragmentContainer.getId(), fragments[i])
                    .commit();
            fragmentLayout.addView(fragmentContainer, i, layoutParams);
        }

        // fabNewBar is still null on the first pass, because onViewCreated binds it after
        // onCreateView has added the fragments.
        if (fabNewBar != null) {
            fabNewBar.bringToFront();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The warning is refreshed here as well as by the listener. The listener registered here
        // is removed again in onPause.
        updateStatusWarning();
        NavigationService.addServiceStateListener(this);
    }

    /**
     * Needs the views bound in onViewCreated, or warningText is null. The service check takes
     * priority over the NavigationService check.
     */
    public final void updateStatusWarning() {
        if (!AppContext.isServiceRunning()) {
            warningText.setText(R.string.warning_service_disabled);
            statusLayout.setVisibility(View.VISIBLE);
        } else if (!NavigationService.isEnabled()) {
            warningText.setText(R.string.gc_disabled);
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE keeps the strip from taking any space while both checks pass.
            statusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        NavigationService.removeServiceStateListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound here, after onCreateView, so code that reads these fields earlier sees
        // nulls.
        fabNewBar = view.findViewById(R.id.fab_new_bar);
        fabCreateBar = view.findViewById(R.id.fab_create_bar);
        fabImportBar = view.findViewById(R.id.fab_import_bar);

        statusLayout = view.findViewById(R.id.lt_status);
        warningText = view.findViewById(R.id.tv_warning_text);
        enableButton = view.findViewById(R.id.btn_enable);

        // Clicks on all four buttons come back to onClick, which tells them apart by comparing the
        // view with these fields.
        ToastUtils.setClickListeners(this,
                fabNewBar,
                fabCreateBar,
                fabImportBar,
                enableButton);

        // Raised so the main button draws over its sibling views.
        fabNewBar.bringToFront();
    }

    /**
     * Reloads all SensorBarFragment instances in the layout.
     */
    public void reloadFragments() {
        // Remove old fragments
        List<Fragment> oldFragments = getChildFragmentManager().getFragments();
        // All removals go in one transaction, committed before the new fragments are scheduled.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : oldFragments) {
            transaction.remove(fragment);
        }
        transaction.commit();

        // Create new fragments
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        Set<String> names = PrefsUtils.getStringSet(sharedPrefs, CacheKeys.BAR_NAMES.getKey());

        ArrayList<String> nameList = new ArrayList<>(names);
        // Same sorted construction as in onCreateView, so both paths list the bars in the same
        // order.
        Collections.sort(nameList);

        Fragment[] newFragments = new Fragment[nameList.size()];

        for (int i = 0; i < nameList.size(); ++i) {
            newFragments[i] = SensorBarFragment.newInstance(nameList.get(i), this);
        }

        // Without a view the old fragments are still removed, but no new ones are added. The old
        // containers go with them, so each reload lists only the new ones.
        View root = getView();
        LinearLayout fragmentLayout = root == null ? null : root.findViewById(R.id.fragmentLayout);
        if (fragmentLayout != null) {
            fragmentLayout.removeAllViews();
            addFragmentsToLayout(fragmentLayout, newFragments);
        }
    }

    public final RotateAnimation createRotation(int from, int to) {
        // Rotates about the view's centre over 250 ms. fillAfter keeps the end angle, so the main
        // button stays at 45 degrees while the menu is expanded.
        RotateAnimation rotation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(250);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setFillAfter(true);
        return rotation;
    }

    public final void animateFabVisibility(final ImageButton fab, final boolean isVisible) {
        if (isVisible) {
            // Starting from alpha 0 makes the fade-in begin fully transparent instead of from the
            // last alpha value.
            fab.setAlpha(0f);
            fab.setVisibility(View.VISIBLE);
        }
        // setListener replaces any listener set by an earlier call on this animator; a hidden
        // button ends as GONE.
        fab.animate().alpha(isVisible ? 1f : 0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fab.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    public final void toggleFabMenu(boolean expand) {
        // Does nothing until onViewCreated has bound all three buttons, and expanded then stays
        // unchanged.
        if (fabNewBar == null || fabImportBar == null || fabCreateBar == null)
            return;

        if (expand) {
            fabNewBar.startAnimation(createRotation(0, 45));
            animateFabVisibility(fabImportBar, true);
            animateFabVisibility(fabCreateBar, true);
            if (fabCreateBar != null) fabCreateBar.bringToFront();
            // Import is raised after create, so it ends on top of both.
            if (fabImportBar != null) fabImportBar.bringToFront();
        } else {
            fabNewBar.startAnimation(createRotation(45, 0));
            animateFabVisibility(fabImportBar, false);
            animateFabVisibility(fabCreateBar, false);
        }

        expanded = expand;
    }

    /**
     * Returns true only when it collapsed the menu, so a caller can tell whether the event was
     * used.
     */
    public boolean collapseIfExpanded() {
        if (expanded) {
            toggleFabMenu(false);
            return true;
        }
        return false;
    }

    private void cloneBar(final String barId) {
        // Runs on the thread started by onClone. The reload is posted to the main thread and
        // skipped if the fragment was detached in the meantime.
        ProfileManager.cloneProfile(barId, getContext());
        MainThreadUtils.post(this::reloadIfAttached);
    }

    public final void startImport(boolean isAfterPermissionRequest) {
        // The bits of 1081344 are cleared on the shared default FlagHolder before the check. The
        // import goes on only if Bits.hasFlag finds 1081376 in the remaining flags; otherwise a
        // pro dialog is shown.
        FlagHolder.getDefault().removeFlags(1081344);

        if (!Bits.hasFlag(1081376, FlagHolder.getDefault().getFlags())) {
            UiHelper.showProDialog(getContext());
            return;
        }

        // On Android R and later the system picker is opened with request code 101, starting at
        // the last selected document when one is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentFile uriFile =
                    FileStore.getSelectedDocument(requireContext(), CacheKeys.SELECTED_DOCUMENT);

            FileStore.startFilePicker(this,
                    101,
                    uriFile == null ? null : uriFile.getUri());
        } else {
            // Below R the storage permission must be granted first. Without it, a first call
            // requests it with code 3, while a call made after that request offers the app
            // settings.
            if (ContextCompat.checkSelfPermission(
                    getContext(),
                    StringDecoder.decode(-51089180483759L)
            ) != PackageManager.PERMISSION_GRANTED) {

                if (isAfterPermissionRequest) {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.permission_required)
                            .setMessage(R.string.perm_not_granted)
                            .setPositiveButton(R.string.settings, this::openAppDetails)
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                } else {
                    requestPermissions(new String[]{StringDecoder.decode(-51269569110191L)}, 3);
                }

                return;
            }

            // Once permission is granted, a file chooser opens at the external storage root and
            // hands the chosen file to importFile.
            new FileChooserDialog(getContext())
                    .setTitleAndButtons(R.string.select_import_file,
                            R.string.okay,
                            R.string.cancel)
                    .setSelectionOptions(false, true, StringDecoder.decode(-40605165314223L))
                    .setStartDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .setOnFileSelected(this::importFile)
                    .build()
                    .show();
        }
    }

    private void openAppDetails(DialogInterface dialogInterface, int i) {
        // Starts an activity for a URI that ends in this app's package name, in a new task.
        // finishAffinity then closes this activity and those below it that share its affinity.
        Intent intent = new Intent(StringDecoder.decode(-51772080283823L));
        Uri uri = Uri.parse(StringDecoder.decode(-51969648779439L) + getContext().getPackageName());
        intent.setData(uri);
        intent.addCategory(StringDecoder.decode(-52008303485103L)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        getActivity().finishAffinity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive after detach are dropped, since the toasts and dialogs below need an
        // attached context.
        if (!isAdded())
            return;

        // Only code 101, the picker started in startImport, is handled here.
        if (requestCode == 101 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                ToastUtils.showToast(requireContext(), R.string.no_file_selected);
                return;
            }

            final Uri uri = data.getData();

            Context context = requireContext();
            if (uri == null || !DocumentFile.isDocumentUri(context, uri)) {
                ToastUtils.showToast(requireContext(), R.string.error_try_again_later);
                return;
            }

            ContentResolver resolver = context.getContentResolver();
            // Taking persistable read and write access keeps the grant after the app restarts.
            resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            final DocumentFile file = DocumentFile.fromSingleUri(context, uri);

            if (file == null) {
                ToastUtils.showToast(requireContext(), R.string.error_try_again_later);
                return;
            }

            final ProgressDialogEx progressDialog = new ProgressDialogEx(context);
            progressDialog.setMessage(getString(R.string.importing));
            progressDialog.show();

            // The document is read off the main thread; importFromUri closes the progress dialog
            // when reading ends.
            new Thread(() -> importFromUri(file, context, progressDialog)).start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 3 is the storage request from startImport. It retries with true, so a permission
        // still missing leads to the settings dialog rather than a new request.
        if (requestCode == 3) {
            startImport(true);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        if (v == enableButton) {
            // With the service running, enabling only writes SERVICE_ENABLED; otherwise a dialog
            // sends the user to settings to turn the service on.
            if (AppContext.isServiceRunning()) {
                PrefsStore.getDefaultInstance(context).threadEditor()
                        .putBoolean(CacheKeys.SERVICE_ENABLED, true)
                        .apply();
            } else {
                new AlertDialog.Builder(context)
                        .setMessage(R.string.enable_service_message)
                        .setPositiveButton(R.string.okay, (d, i) ->
                                openSettingsIntent(context, d, i))
                        .show();
            }
        } else if (v == fabNewBar) {
            toggleFabMenu(!expanded);
        } else if (v == fabCreateBar) {
            toggleFabMenu(false);

            // -1 marks that no existing bar is pending, unlike the position flow.
            pendingIndex = -1;
            NewBarDialog.newInstance(this)
                    .show(getParentFragmentManager(), StringDecoder.decode(-51510087278767L));
        } else if (v == fabImportBar) {
            toggleFabMenu(false);
            startImport(false);
        }
    }

    private void openSettingsIntent(Context context, DialogInterface dialogInterface, int i) {
        Intent settingsIntent = new Intent(StringDecoder.decode(-51578806755503L));
        // resolveActivity prevents starting an intent that no activity can handle, which would
        // throw; a toast is shown in that case.
        if (settingsIntent.resolveActivity(context.getPackageManager()) != null)
            startActivity(settingsIntent);
        else
            ToastUtils.showToast(context, R.string.settings_not_found);
    }

    private void importFile(String cwd, File file) {
        // A null or unreadable file ends the import without any dialog or message.
        if (file == null || !file.canRead()) {
            return;
        }

        final ProgressDialogEx progressDialog = new ProgressDialogEx(getContext());
        progressDialog.setMessage(getString(R.string.importing));
        progressDialog.show();

        new Thread(() -> readImportFile(file, progressDialog)).start();
    }

    private void reloadIfAttached() {
        if (isAdded()) {
            reloadFragments();
        }
    }

    private void readImportFile(File file, ProgressDialogEx progressDialog) {
        // Runs on the thread started by importFile. The object is read with this app's signature
        // bytes, then the dialog is closed and the result handed to showImportedBar.
        Serializable serializable =
                FileStore.readObjectFromFile(
                        file,
                        new SignatureHelper(getContext()).getSignature());

        progressDialog.cancel();
        showImportedBar(serializable,
                file.getName().replace(StringDecoder.decode(-40605165314223L), StringDecoder.decode(-51767785316527L)));
    }

    private void importFromUri(final DocumentFile file,
                               final Context context,
                               final ProgressDialogEx progressDialog) {

        // Same steps as readImportFile, but it reads through the DocumentFile and the context
        // captured on the main thread.
        byte[] signature = new SignatureHelper(context).getSignature();

        Serializable serializable =
                FileStore.readObjectFromDocument(file, context, signature);

        progressDialog.cancel();

        showImportedBar(serializable,
                file.getName()
                        .replace(StringDecoder.decode(-40605165314223L), StringDecoder.decode(-51574511788207L)));
    }

    public final void showImportedBar(Serializable serializable, String title) {
        // Anything that is not BarData, including null from a failed read, is reported as
        // corrupted.
        if (serializable instanceof BarData) {
            BarData bar = (BarData) serializable;

            // Element 0 is compared with BarProcessor.VERSION, so a bar whose element 0 is greater
            // is refused before any profile is created.
            if (bar.get(0) > BarProcessor.VERSION) {
                UiHelper.showMessage(
                        R.string.error,
                        R.string.import_version_error,
                        requireContext());
                return;
            }

            // Elements 1 and 2 go to createProfile, which returns the profile's preferences file
            // name; null is reported as corrupted.
            String prefsFile = ProfileManager.createProfile(
                    requireContext(),
                    bar.get(1),
                    bar.get(2),
                    false);

            if (prefsFile != null) {
                final PrefsStore store = PrefsStore.getInstance(requireContext(), prefsFile);

                // The title is stored before BarImportHelper fills in the rest of the profile.
                store.threadEditor().putString(CacheKeys.BAR_NAME, title)
                        .apply();

                // The callback receives whether the import succeeded and passes that, with the
                // file name, to onImportFinished.
                BarImportHelper.runWithFragment(
                        bar,
                        store,
                        this,
                        (success) -> onImportFinished(prefsFile, success)
                );
            } else {
                UiHelper.showMessage(
                        R.string.error,
                        R.string.import_corrupted_error,
                        requireContext());
            }
        } else {
            UiHelper.showMessage(
                    R.string.error,
                    R.string.import_corrupted_error,
                    requireContext());
        }
    }

    private void onImportFinished(String fileName, boolean success) {
        if (success) {
            reloadFragments();
            ToastUtils.showToast(requireContext(),
                    R.string.import_completed);
        } else {
            // A failed import removes the profile made in showImportedBar, so no partial bar is
            // left behind.
            ProfileManager.removeProfile(requireContext(), fileName, true);
        }
    }
}
