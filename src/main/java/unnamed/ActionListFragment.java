/*
 * Lets the user choose an action from a drill-down list and passes the chosen action, serialized,
 * to a hosting ActionEditor. The list view is built once and reused. Each click goes through a
 * series of checks (requirement description, flag gate, handler requirement, missing permissions).
 * It then either opens a sub-list through createAdapter, loads items on a background task or a
 * PluginFetcher, or starts another activity whose result returns through onActivityResult. The
 * fields pendingPosition and pendingClass carry state across those launches, and progressDialog is
 * shared by every loader and closed through dismissProgressDialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridatia.navigation.gesture.control.ActionEditor;
import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows actions as a drill-down list. Each adapter carries the parent item it was opened from, and
 * handleBack uses that to go back up. Results from launched screens come back in onActivityResult under request
 * codes 13, 41, 21 and 61. On success each one hands a result to the ActionEditor host and
 * returns; every other path falls through to the log and toast at the end of onActivityResult.
 */
public class ActionListFragment extends Fragment {
    
    /**
     * Shared by every loader: each one replaces it with a new dialog, so dismissProgressDialog
     * only ever closes the most recently created one.
     */
    public ProgressDialogEx progressDialog;
    /**
     * Created on the first onCreateView and kept afterwards; its current adapter's parent item
     * decides what handleBack shows.
     */
    public ActionListView listView;
    /**
     * List position replayed when request 13 returns RESULT_OK; -1 means nothing is pending, and
     * it is reset to -1 after a successful replay.
     */
    public int pendingPosition = -1;
    /**
     * Set from PluginAction.resolvePackageName just before request 61 is launched. It is cleared
     * once a request 61 result with data is handled, on success or on exception, but stays set
     * when the result arrives without data.
     */
    public String pendingClass;
    
    /**
     * Orders items by their lowercased title, so "apps" and "Apps" compare equal and case never
     * splits similar labels apart.
     */
    public final Comparator<SdkRequirement> labelComparator = (a, b) -> {
        // A null item takes a fixed string from StringDecoder in place of a title, so nulls sort
        // by that string instead of throwing on getTitle.
        String labelA = a == null ? StringDecoder.decode(-17429521785007L) : a.getTitle(getContext()).toLowerCase();
        String labelB = b == null ? StringDecoder.decode(-17450996621487L) : b.getTitle(getContext()).toLowerCase();
        return labelA.compareTo(labelB);
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view keeps the current drill-down level and its adapter when the
        // fragment's view is created again.
        return listView != null ? listView : (listView = createAndConfigListView());
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any loader dialog with the view; loaders that finish later skip their own
        // dismissal because isAdded() is false by then.
        dismissProgressDialog();
    }
    
    @Override
    public void onStop() {
        // release the cached plugin lists
        PluginActions.installed.clearItems();
        // Both plugin caches are emptied; the installed list is rebuilt by its background task and
        // the fetched list by PluginFetcher on the next click.
        PluginActions.fetched.clearItems();
        System.gc();
        super.onStop();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, including a cancelled screen, skips every branch and goes
        // straight to the log and toast at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 13) {
                AdapterView.OnItemClickListener listener;
                if (listView != null && null != (listener = listView.getOnItemClickListener())) {
                    // getChildAt indexes the visible children, not adapter positions, and returns
                    // null for an index out of range such as -1, so the replay is skipped and the
                    // failure log runs.
                    View child = listView.getChildAt(pendingPosition);
                    if (child != null) {
                        // Re-running the listener repeats all of its checks for that item, now
                        // that the launched screen has reported success.
                        listener.onItemClick(listView, child, pendingPosition, -1L);
                        pendingPosition = -1;
                        return;
                    }
                }
            } else if (requestCode == 41) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        try {
                            // Builds an action from the returned extras. describeSdkRequirement
                            // with level 1 yields the same kind of message the click listener
                            // checks before accepting an item.
                            ExtrasResult result = ExtrasResult.fromExtras(extras, getContext());
                            String error = result.describeSdkRequirement(getContext(), 1);
                            // Equal to the reference string from StringDecoder means the action is
                            // usable; the same comparison gates clicks in the list listener.
                            if (StringDecoder.decode(-2109373440175L).equals(error)) {
                                FragmentActivity activity = getActivity();
                                if (activity instanceof ActionEditor) {
                                    ((ActionEditor) activity).finishWithResult(true, result.serialize());
                                    return;
                                }
                            } else {
                                // The description is shown to the user and the method returns, so
                                // this outcome is not logged as a failure.
                                UiHelper.showMessage(getString(R.string.info), error, getContext());
                                return;
                            }
                        } catch (Throwable e) {
                            // Any exception while parsing or serializing falls through to the
                            // failure log and toast.
                            e.printStackTrace();
                        }
                    }
                }
            } else if (requestCode == 21) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Read as a plain Object because the extra may hold any type; only an
                        // Intent with a component is accepted below.
                        Object intentObj = extras.get(StringDecoder.decode(-16604888064175L));
                        String displayName = data.getStringExtra(StringDecoder.decode(-16763801854127L));
                        ComponentName component;
                        if (intentObj instanceof Intent
                            && null != (component = ((Intent) intentObj).getComponent())) {
                            try {
                                // displayName is null when the result carries no such extra, and
                                // is passed on to the shortcut action unchanged.
                                NavAction action = LaunchSettingsShortcut.fromComponent(component, displayName);
                                FragmentActivity activity = getActivity();
                                if (activity instanceof ActionEditor) {
                                    ((ActionEditor) activity).finishWithResult(true, action.serialize());
                                    return;
                                }
                            } catch (Throwable e) {
                                // A failure to build or serialize the shortcut action ends in the
                                // generic failure log and toast.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else if (requestCode == 61) {
                // Without pendingClass there is no plugin to attach the parameters to, so such a
                // result is logged as a failure.
                if (data != null && pendingClass != null) {
                    try {
                        String dataString = data.getStringExtra(StringDecoder.decode(-16931305578671L));
                        Bundle extras = data.getBundleExtra(StringDecoder.decode(-17124579106991L));
                        // Combines the plugin package stored before launch with the string and
                        // bundle extras the plugin returned.
                        PluginParams params = PluginParams.create(pendingClass, dataString, extras,
                            getContext());
                        
                        // Supported parameters return at once. Otherwise the user decides: Save
                        // returns them anyway, and Cancel closes only the dialog, leaving the list
                        // open with nothing returned.
                        if (params.isSupported()) {
                            returnOutcome(params);
                        } else {
                            // ask whether to save anyway
                            new AlertDialog.Builder(getContext())
                                .setTitle(R.string.info)
                                .setMessage(R.string.plugin_param_not_supported)
                                .setPositiveButton(R.string.save, (di, which) -> saveParamsAndReturn(params, di,
                                    which))
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                        }
                        // Cleared before the dialog is answered; the lambda has already captured
                        // params, so a later Save still has what it needs.
                        pendingClass = null;
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        // Cleared here as well, so a failed parse does not leave a stale package
                        // for the next request 61.
                        pendingClass = null;
                    }
                }
            }
        }
        
        // Reached for a non-OK result, an unknown request code, or any branch that did not return.
        // The entry records the request code, result code, pendingClass and the returned intent.
        ErrorLogger.getInstance(getContext())
            .log(StringDecoder.decode(-17322147602607L) + requestCode + StringDecoder.decode(-17347917406383L) + resultCode + StringDecoder.decode(-17377982177455L) + pendingClass + StringDecoder.decode(-17408046948527L) + data);
        ToastUtils.showToast(getContext(), R.string.something_went_wrong);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for options-menu callbacks.
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts true, so an empty grantResults array also counts as granted and repeats the
        // click.
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        
        if (allGranted) {
            if (listView != null) {
                AdapterView.OnItemClickListener listener = listView.getOnItemClickListener();
                if (listener != null) {
                    // requestCode here is the list position that was passed to requestPermissions in
                    // requestPermissionsFor. Granting therefore repeats the click on that same
                    // item.
                    listener.onItemClick(listView, listView.getChildAt(requestCode), requestCode,
                        -1L);
                }
            }
        } else {
            // With more than one result the message says not all permissions were granted; with
            // one or none it says the permission was not granted.
            ToastUtils.showToast(getContext(), grantResults.length > 1 ? R.string.not_all_perm_granted : R.string.perm_not_granted);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    private ActionListView createAndConfigListView() {
        // Assigns the field here as well as in onCreateView, so the click listener below can read
        // listView directly.
        listView = new ActionListView(getContext());
        listView.setBackground(getResources().getDrawable(R.drawable.view_background));
        // The first level lists the sub-requirements of DefaultFeatureSet.DEFAULT with a null
        // parent item, which is why handleBack returns false at this level.
        listView.setAdapter(createAdapter(null, DefaultFeatureSet.DEFAULT.getSubRequirements(getContext()), null));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                
                // Read on every click because each drill-down step replaces the adapter.
                ActionAdapter listAdapter = listView.getAdapter();
                
                // Clears the flags in mask 2056 on the default FlagHolder before any check runs,
                // so this happens even when the click ends early.
                FlagHolder.getDefault().removeFlags(2056);
                
                SdkRequirement action = listAdapter == null ? null : listAdapter.getItem(position);
                // A missing adapter or a null entry at this position ends the click without
                // feedback.
                if (action == null) return;
                
                // Anything other than the reference string from StringDecoder is a reason the item
                // can't be used, and it is shown to the user as is.
                String err = action.describeSdkRequirement(getContext(), 1);
                if (!StringDecoder.decode(-2109373440175L).equals(err)) {
                    UiHelper.showMessage(getString(R.string.info), err, getContext());
                    return;
                }
                // Items whose isEnabled() is true are stopped here unless Bits.hasFlag finds mask
                // 32808 in the current flags; otherwise the pro dialog is shown.
                if (action.isEnabled()
                    && !Bits.hasFlag(32808, FlagHolder.getDefault().getFlags())) {
                    UiHelper.showProDialog(getContext());
                    return;
                }
                DialogAction handler = action.getHandler();
                // When the handler's requirement is missing, RequirementChecker is asked to
                // resolve it. The callback re-enters onItemClick, so every check runs again
                // afterwards.
                if (RequirementChecker.isMissing(getContext(), handler)) {
                    // repeat the click once the requirement has been handled
                    RequirementChecker.request(getContext(), handler,
                        () -> replayItemClick(parent, view, position, id));
                    return;
                }
                
                // Required actions are checked for missing permissions first, then for missing
                // plugin dependencies, and only then returned directly.
                if (action.isRequired()) {
                    String[] perms = action.getAction().getMissingPermissions(getContext());
                    // The count picks singular or plural titles and messages in the dialogs below:
                    // 1 gives permission_required, 2 or more give permissions_required.
                    int len = perms.length;
                    
                    if (len > 0) {
                        List<String> permsList = Arrays.asList(perms);
                        // This permission is handled before all others: if it is missing, only a
                        // settings screen is offered and no runtime request is made, even if other
                        // permissions are also missing.
                        if (permsList.contains(StringDecoder.decode(-12919806124207L))) {
                            new AlertDialog.Builder(getContext())
                                .setTitle(len <= 1 ? R.string.permission_required :
                                    R.string.permissions_required)
                                .setMessage(len <= 1 ?
                                    R.string.permission_notification_required :
                                    R.string.permission_notification_and_other_required)
                                .setPositiveButton(R.string.settings,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @SuppressLint("InlinedApi")
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Opens a system screen through an intent action
                                            // alone, with no data; the user must return and tap
                                            // the item again.
                                            startActivity(new Intent(StringDecoder.decode(-14285605724335L)));
                                        }
                                    })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                            return;
                        }
                        // Checked only when the first special permission is absent from the list;
                        // it reuses the same texts but opens a screen with a data URI.
                        if (permsList.contains(StringDecoder.decode(-11261948747951L))) {
                            new AlertDialog.Builder(getContext())
                                .setTitle(len <= 1 ? R.string.permission_required :
                                    R.string.permissions_required)
                                .setMessage(len <= 1 ?
                                    R.string.permission_notification_required :
                                    R.string.permission_notification_and_other_required)
                                .setPositiveButton(R.string.settings,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @SuppressLint("InlinedApi")
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            startActivity(new Intent(StringDecoder.decode(-14513238991023L))
                                                .setData(Uri.parse(StringDecoder.decode(-14710807486639L))));
                                        }
                                    })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                            return;
                        }
                        // For ordinary permissions, Okay requests them at runtime with the item
                        // position as the request code, and the neutral button runs openHelpLink.
                        // The dialog has no negative button.
                        new AlertDialog.Builder(getContext())
                            .setTitle(len <= 1 ? R.string.permission_required : R.string.permissions_required)
                            .setMessage(len > 1 ? R.string.permissions_required_desc
                                : R.string.permission_required_desc)
                            .setPositiveButton(R.string.okay,
                                (dialog, which) -> requestPermissionsFor(perms, position, dialog, which))
                            .setNeutralButton(R.string.settings,
                                (dialog, which) -> openHelpLink(dialog, which))
                            .show();
                    } else if (action == ExtraActions.pluginAction
                        && ExtraActions.pluginAction.getMissingDependencies(getContext()).length > 0) {
                        // Reached only when no permission is missing but the plugin action reports
                        // missing dependencies; the positive button runs openGetPlugin.
                        new AlertDialog.Builder(getContext())
                            .setTitle(R.string.da_outs)
                            .setMessage(R.string.da_outs_desc)
                            .setPositiveButton(R.string.get_plugin, (dialog, which) -> openGetPlugin(dialog, which))
                            .setNegativeButton(R.string.cancel, null).show();
                    } else {
                        // no permission required
                        returnOutcome(action.getAction());
                    }
                    
                } else if (action == SystemActions.apps) {
                    // Copied to a local so the anonymous task can refer to it; the task ignores
                    // its params argument and uses this local.
                    SdkRequirement selected = action;
                    
                    // Sub-items load off the main thread. The adapter is replaced and the dialog
                    // dismissed only if isAdded() holds and getContext() is non-null once loading ends.
                    new AsyncTask<SdkRequirement, Void, SdkRequirement[]>() {
                        
                        @Override
                        public void onPreExecute() {
                            // Created and shown on the main thread before loading starts; it
                            // replaces whatever progressDialog held.
                            progressDialog =
                                new ProgressDialogEx(getContext(), 0);
                            progressDialog.setMessage(getContext().getString(R.string.loading_apps));
                            progressDialog.show();
                        }
                        
                        @Override
                        public SdkRequirement[] doInBackground(
                            SdkRequirement... params) {
                            // Runs off the main thread and calls getContext() there, so it may
                            // receive null if the fragment detaches while the task runs.
                            return selected.getSubRequirements(getContext());
                        }
                        
                        @Override
                        public void onPostExecute(SdkRequirement[] result) {
                            if (isAdded()
                                && getContext() != null) {
                                // The new adapter's parent item is whatever selected.copy()
                                // returns; handleBack later lists that item's sub-requirements.
                                listView.setAdapter(
                                    createAdapter(selected.copy(), result,
                                        null));
                                dismissProgressDialog();
                            }
                        }
                    }.execute(action);
                    
                } else if (action == SystemActions.tasker) {
                    TaskerIntent.TaskerPermissionState state =
                        TaskerIntent.getState(getContext());
                    
                    // Two states show a setup dialog and PERMISSION_ERROR shows a message. Every
                    // other state loads the task list.
                    if (state == TaskerIntent.TaskerPermissionState.SETUP_REQUIRED ||
                        state == TaskerIntent.TaskerPermissionState.ACCESS_REQUIRED) {
                        
                        Dialog dialog = PermissionDialogs.create(getContext(), state);
                        dialog.show();
                        // Styled after show(), in the same order used for the URL dialog below.
                        UiHelper.styleDialog(dialog);
                        
                    } else if (state == TaskerIntent.TaskerPermissionState.PERMISSION_ERROR) {
                        UiHelper.showMessage(R.string.tasker_perm_error_title, R.string.tasker_perm_error_desc, getContext());
                    } else {
                        SdkRequirement selected = action;
                        
                        new AsyncTask<SdkRequirement, Void, SdkRequirement[]>() {
                            
                            @Override
                            public void onPreExecute() {
                                progressDialog =
                                    new ProgressDialogEx(getContext(), 0);
                                progressDialog.setMessage(
                                    getContext().getString(R.string.loading_tasks));
                                progressDialog.show();
                            }
                            
                            @Override
                            public SdkRequirement[] doInBackground(
                                SdkRequirement... params) {
                                return selected.getSubRequirements(getContext());
                            }
                            
                            @Override
                            public void onPostExecute(SdkRequirement[] result) {
                                if (isAdded()
                                    && getContext() != null) {
                                    listView.setAdapter(
                                        createAdapter(selected.copy(), result,
                                            null));
                                    dismissProgressDialog();
                                    // An empty result still replaces the list with an empty
                                    // adapter; the toast explains why nothing is shown.
                                    if (result.length == 0) {
                                        ToastUtils.showToast(getContext(), R.string.no_tasks_found);
                                    }
                                }
                            }
                        }.execute(action);
                    }
                } else if (action == SystemActions.settingsShortcut) {
                    try {
                        // The package is fixed on the intent, so only that package can answer; if
                        // no activity matches, startActivityForResult throws and the catch below
                        // shows a message.
                        Intent intent = new Intent(StringDecoder.decode(-15402297221295L))
                            .setPackage(StringDecoder.decode(-15565505978543L));
                        // The picked shortcut comes back in onActivityResult under request 21.
                        startActivityForResult(intent, 21);
                    } catch (Throwable th) {
                        th.printStackTrace();
                        UiHelper.showMessage(R.string.settings_shortcut_failed_title, R.string.settings_shortcut_failed_desc, getContext());
                    }
                    
                } else if (action instanceof ComponentAction) {
                    // activity case
                    try {
                        // The activity's result comes back in onActivityResult under request 41.
                        startActivityForResult(((ComponentAction) action).getIntent(), 41);
                    } catch (Exception e) {
                        // A launch failure only shows a retry toast; nothing is returned and the
                        // list stays as it is.
                        e.printStackTrace();
                        ToastUtils.showToast(getContext(), R.string.error_try_again_later);
                    }
                } else if (action instanceof UrlAction) {
                    // The component is kept for PluginFactory.create when the user saves a URL.
                    final ComponentName name = ((UrlAction) action).getComponent();
                    
                    View dialogView = LayoutInflater.from(getContext()).inflate(
                        R.layout.dialog_url_input, null);
                    final EditText urlInput = dialogView.findViewById(R.id.editText);
                    final Spinner spinner = dialogView.findViewById(R.id.spinner);
                    
                    // Six scheme labels for the spinner. saveUrlInput treats the last position as
                    // "no prefix" and prepends any other selection.
                    final String[] schemes = new String[]{
                        StringDecoder.decode(-15655700291759L), StringDecoder.decode(-15681470095535L),
                        StringDecoder.decode(-15702944932015L), StringDecoder.decode(-15720124801199L),
                        StringDecoder.decode(-15741599637679L), StringDecoder.decode(-15763074474159L)
                    };
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        getContext(),
                        android.R.layout.simple_spinner_item,
                        schemes
                    );
                    
                    spinner.setAdapter(adapter);
                    // Defaults to the first scheme.
                    spinner.setSelection(0);
                    
                    AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle(R.string.select_url)
                        .setPositiveButton(R.string.save, null)
                        .setNegativeButton(R.string.cancel, null).create();
                    
                    dialog.setOnShowListener(di -> bindUrlSaveButton(urlInput, spinner, schemes, name, di));
                    // The view must be set before show(), since the dialog's content is built when
                    // it is first shown.
                    dialog.setView(dialogView);
                    dialog.show();
                    UiHelper.styleDialog(dialog);
                    
                } else if (action == PluginActions.fetched) {
                    SdkRequirement selected = action;
                    
                    PluginFetcher.FetchCallback
                        callback = new PluginFetcher.FetchCallback() {
                        @Override
                        public void onLoaded(SdkRequirement[] actions) {
                            // Results that arrive after the fragment detached are dropped, and so
                            // is the cache update.
                            if (isAdded()) {
                                // Caches the fetched actions on PluginActions.fetched; handleBack
                                // clears this cache when it returns to the DEFAULT level.
                                PluginActions.fetched.setItems(actions);
                                listView.setAdapter(
                                    createAdapter(selected.copy(), actions, null));
                                dismissProgressDialog();
                                if (actions.length == 0) {
                                    ToastUtils.showToast(getContext(),
                                        R.string.no_actions_found);
                                }
                            }
                        }
                        
                        @Override
                        public void onError(FetchError requestError) {
                            if (isAdded()) {
                                ToastUtils.showToast(getContext(), requestError.messageRes);
                                dismissProgressDialog();
                            }
                        }
                    };
                    
                    PluginFetcher fetcher =
                        new PluginFetcher(
                            getContext().getApplicationContext(), callback);
                    
                    // Shown before fetch starts. Both callbacks dismiss it, but only while isAdded()
                    // holds.
                    progressDialog = new ProgressDialogEx(getContext());
                    progressDialog.setMessage(getString(R.string.loading_plugins));
                    progressDialog.show();
                    // Starts the fetch and returns at once; the list changes only when a callback
                    // runs.
                    fetcher.fetch();
                    
                } else if (action == PluginActions.installed) {
                    SdkRequirement selected = action;
                    
                    new AsyncTask<SdkRequirement, Void, SdkRequirement[]>() {
                        
                        @Override
                        public void onPreExecute() {
                            progressDialog =
                                new ProgressDialogEx(getContext(), 0);
                            progressDialog.setMessage(getContext().getString(R.string.loading_apps));
                            progressDialog.show();
                        }
                        
                        @Override
                        public SdkRequirement[] doInBackground(
                            SdkRequirement... params) {
                            // Without getContext() there is no PackageManager, so an empty list is
                            // returned.
                            if (getContext() != null) {
                                
                                // Uses getContext() from the background thread; the null check
                                // above covers only the moment of that check.
                                PackageManager pm = getContext().getPackageManager();
                                List<ActionGroup> requirements = new ArrayList<>();
                                
                                ActionGroup current;
                                // GET_ACTIVITIES is needed so pack.activities is filled in;
                                // without it every package would be skipped by the check below.
                                for (PackageInfo pack : pm.getInstalledPackages(
                                    PackageManager.GET_ACTIVITIES)) {
                                    // One group per package, labelled with the application label
                                    // and using the app icon, with PluginActions.installed as its
                                    // parent.
                                    current = (ActionGroup) new ActionGroup(
                                        pack.applicationInfo.loadLabel(pm).toString(),
                                        PluginActions.installed
                                    ).setIconDrawable(pack.applicationInfo.loadIcon(pm)).setCustomIcon(true);
                                    
                                    // Packages that report no activities are skipped, and their
                                    // group is dropped.
                                    if (pack.activities == null) continue;
                                    for (ActivityInfo ai : pack.activities) {
                                        //show only exported activity with no permission required
                                        if (ai.exported
                                            && ai.isEnabled()
                                            && ai.permission == null) {
                                            // The label may be shortened below, but the component
                                            // still uses the full ai.name.
                                            String name = ai.name;
                                            // When the name contains the marker string, only the
                                            // text after the last occurrence of the second string
                                            // is kept for display.
                                            if (name.contains(StringDecoder.decode(-14908375982255L))) {
                                                name = name.substring(
                                                    name.lastIndexOf(StringDecoder.decode(-14916965916847L)) + 1);
                                            }
                                            // Each entry launches the exact activity by explicit
                                            // component in a new task, because it is started from
                                            // outside this fragment's task.
                                            current.addChild(new IntentItem(name, new Intent(
                                                StringDecoder.decode(-14925555851439L))
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                .setComponent(
                                                    new ComponentName(ai.packageName,
                                                        ai.name))).setIconDrawable(
                                                ai.loadIcon(pm)).setCustomIcon(true));
                                        }
                                    }
                                    // Packages with activities but none exported, enabled and open
                                    // to all callers add nothing.
                                    if (current.getChildCount() > 0) {
                                        requirements.add(current);
                                    }
                                }
                                // Groups are ordered by lowercased application label through
                                // labelComparator.
                                Collections.sort(requirements, labelComparator);
                                return requirements.toArray(new SdkRequirement[0]);
                            }
                            return new SdkRequirement[]{};
                        }
                        
                        @Override
                        public void onPostExecute(SdkRequirement[] result) {
                            // The cache is filled before the isAdded check, so it is updated even
                            // when the fragment detached; onStop clears it again.
                            PluginActions.installed.setItems(result);
                            if (isAdded()
                                && getContext() != null) {
                                listView.setAdapter(
                                    createAdapter(selected.copy(), result,
                                        null));
                                dismissProgressDialog();
                            }
                        }
                    }.execute(action);
                    
                } else if (action instanceof PluginAction) {
                    // Stored before launching so that onActivityResult can build PluginParams for request 61.
                    pendingClass = ((PluginAction) action).resolvePackageName();
                    // pendingClass must be set before this call, since the result handler for 61
                    // returns early when it is null.
                    startActivityForResult(((PluginAction) action).getIntent(), 61);
                    
                } else {
                    // Any other item drills down synchronously into its sub-requirements; only
                    // SystemActions.sortedByTitle gets labelComparator, and every other list keeps
                    // the order it arrives in.
                    listView.setAdapter(createAdapter(action.copy(),
                        action.getSubRequirements(getContext()),
                        action == SystemActions.sortedByTitle ?
                            labelComparator : null));
                }
            }
            
            // Called from the OnShowListener because AlertDialog.getButton returns null before the
            // dialog is shown.
            private void bindUrlSaveButton(EditText urlInput, Spinner spinner, String[] schemes, ComponentName name, DialogInterface dialog) {
                // override the save button so it does not dismiss the dialog on its own
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(view -> saveUrlInput(urlInput, spinner, schemes, name, dialog, view));
            }
            
            private void saveUrlInput(EditText urlInput, Spinner spinner,
                                      String[] schemes, ComponentName name,
                                      DialogInterface dialog, View v) {
                
                String urlStr = urlInput.getText().toString();
                // An empty field shows an inline error and leaves the dialog open.
                if (urlStr.isEmpty()) {
                    urlInput.setError(getString(R.string.please_select_url));
                } else {
                    // Prefixing rule: if the text starts with none of the five known prefixes and
                    // the selection is not the last of the six schemes, the selected scheme and a
                    // separator are put in front. For example, with position 0 selected and
                    // unprefixed text, the result is schemes[0] + separator + text; with position
                    // 5 selected, the text is used as typed.
                    String url = !urlStr.startsWith(StringDecoder.decode(-15793139245231L))
                        && !urlStr.startsWith(StringDecoder.decode(-15827498983599L))
                        && !urlStr.startsWith(StringDecoder.decode(-15866153689263L))
                        && !urlStr.startsWith(StringDecoder.decode(-15896218460335L))
                        && !urlStr.startsWith(StringDecoder.decode(-15930578198703L))
                        && spinner.getSelectedItemPosition() != schemes.length - 1 ?
                        ((String) spinner.getAdapter().getItem(spinner.getSelectedItemPosition()))
                            .concat(StringDecoder.decode(-15964937937071L)).concat(urlStr) :
                        urlStr;
                    
                    // The dialog is closed after the outcome is returned, and it also closes when
                    // returnOutcome does nothing.
                    returnOutcome(PluginFactory.create(getContext(), name, url));
                    dialog.dismiss();
                    
                }
            }
            
            private void requestPermissionsFor(String[] perms, int pos,
                                               DialogInterface dialog, int which) {
                // The list position doubles as the request code, which onRequestPermissionsResult
                // reads back as the position of the item to click again.
                requestPermissions(perms, pos);
            }
            
            private void openHelpLink(DialogInterface dialog, int which) {
                
                // Opens a fixed URI with a fixed category in a new task, outside this screen.
                startActivity(new Intent(StringDecoder.decode(-16072312119471L),
                    Uri.parse(StringDecoder.decode(-16269880615087L)))
                    .addCategory(StringDecoder.decode(-16467449110703L))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            
            private void openGetPlugin(DialogInterface dialog, int which) {
                // Opens the plugin link through ProPreferenceWriter with a null third argument.
                ProPreferenceWriter.openLinkWithTitle(getContext(), StringDecoder.decode(-15982117806255L), null);
            }
            
            private void replayItemClick(
                AdapterView<?> parent, View view, int position, long id) {
                // Re-enters onItemClick from the top, so the flag clearing and every check run
                // again for the same position.
                onItemClick(parent, view, position, id);
            }
        });
        return listView;
    }
    
    /**
     * Builds the adapter for one list level: it sets the toolbar title from the first item, wraps
     * the items with their parent item, and sorts when a comparator is given.
     */
    public final ActionAdapter createAdapter(SdkRequirement parent, SdkRequirement[] actions,
                                             Comparator<SdkRequirement> comparator) {
        
        // change the toolbar title according to the parent of the shown items
        
        HostActivity hostActivity = (HostActivity) getActivity();
        ActionBar actionBar;
        // The title changes only when a host with an action bar exists and the list is non-empty;
        // an empty level keeps the previous title.
        if (hostActivity != null && null != (actionBar
            = hostActivity.getSupportActionBar()) && actions.length > 0) {
            
            SdkRequirement first = actions[0];
            SdkRequirement copy;
            // A null first item gives a null copy, which fails the instanceof test and falls back
            // to the generic actions title.
            copy = first == null ? null : first.copy();
            
            // For a SystemActions copy, getRequestCode() is used as the title's string resource
            // id.
            actionBar.setTitle(copy instanceof SystemActions ?
                copy.getRequestCode() : R.string.actions);
        }
        
        // The parent is stored in the adapter, and handleBack reads it back through getParentItem.
        ActionAdapter adapter = new ActionAdapter(getContext(), R.layout.item_action, actions, parent);
        
        if (comparator != null)
            adapter.sort(comparator);
        
        return adapter;
    }
    
    /**
     * Returns true after moving up one level; returns false when the list was never created or the
     * current adapter has no parent item, as on the first level.
     */
    public boolean handleBack() {
        
        if (listView != null) {
            
            SdkRequirement currentRoot = listView.getAdapter().getParentItem();
            if (currentRoot != null) {
                // Returning to the DEFAULT level drops the cached fetched plugins, so a later
                // visit fetches them again.
                if (currentRoot == DefaultFeatureSet.DEFAULT) {
                    PluginActions.fetched.setItems(null);
                }
                
                // The restored level is never sorted, even if it was shown with labelComparator
                // before.
                listView.setAdapter(
                    createAdapter(currentRoot.copy(),
                        currentRoot.getSubRequirements(getContext()),
                        null));
                return true;
            }
        }
        return false;
    }
    
    public final void dismissProgressDialog() {
        
        // Safe to call before any dialog exists or after it was closed: both checks simply skip
        // the dismissal.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    
    /**
     * Target of the Save button when parameters are not supported; it returns them unchanged.
     */
    private void saveParamsAndReturn(PluginParams params, DialogInterface dialog, int which) {
        returnOutcome(params);
    }
    
    /**
     * Does nothing when getActivity() is not an ActionEditor, so the action is dropped silently.
     */
    public final void returnOutcome(NavAction action) {
        // Used by the click path, the URL dialog and request 61; it passes true with the
        // serialized action to finishWithResult.
        FragmentActivity activity = getActivity();
        if (activity instanceof ActionEditor) {
            ((ActionEditor) activity).finishWithResult(
                true, action.serialize()
            );
        }
    }
    
    
}
