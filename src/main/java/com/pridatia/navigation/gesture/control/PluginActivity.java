/*
 * Lets the user pick a plugin component, one of its affiliates and one of that affiliate's actions
 * through three chained spinners, and returns the pick as the activity result. The intent action
 * sets the mode, and with no known action the activity finishes at once. setupSpinners fills each
 * spinner from the first item of the one above; restoreState then selects the entries of a binding
 * read from the intent extras. onItemSelected rebuilds the lower spinners only after the user has
 * interacted, and finish sets RESULT_CANCELED unless saveAndFinish already stored an OK result.
 */
package com.pridatia.navigation.gesture.control;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import unnamed.Affiliate;
import androidx.appcompat.app.AlertDialog;
import unnamed.Described;
import unnamed.HostActivity;
import unnamed.ItemAdapter;
import unnamed.NavAction;
import unnamed.PluginBinding;
import unnamed.PluginComponent;
import unnamed.StringDecoder;

public class PluginActivity extends HostActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public final int modeNone = 0;
    public final int modeRestore = 1;
    public final int modeNew = 2;

    /**
     * Holds one of the three mode values above, set in onCreate from the intent action.
     */
    public int mode;

    /**
     * Set just before setResult(RESULT_OK), so the finish override does not replace that result
     * with RESULT_CANCELED.
     */
    public boolean resultSet;
    /**
     * Stays false until onUserInteraction, so selection callbacks that arrive before any touch or
     * key do not rebuild the lower spinners during setup and restore.
     */
    public boolean userInteracted;

    public Spinner componentSpinner;
    public Spinner affiliateSpinner;
    public Spinner actionSpinner;
    public Button saveButton;
    public Button cancelButton;

    public final int getModeFromIntent(Intent intent) {
        // The first decoded action gives modeRestore, the second gives modeNew, and anything else,
        // including a null action, gives modeNone.
        return StringDecoder.decode(-64652687204527L).equals(intent.getAction()) ? modeRestore :
                StringDecoder.decode(-64880320471215L).equals(intent.getAction()) ? modeNew : modeNone;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin);
        mode = getIntent() == null ? modeNone : getModeFromIntent(getIntent());
        if (mode == modeNone)
            finish();
        else {
            bindViews();
            // An IllegalStateException from filling or restoring the spinners shows an info dialog
            // instead; dismissing the dialog finishes with RESULT_CANCELED.
            try {
                setupSpinners();
                if (mode == modeRestore)
                    restoreState(getIntent().getExtras());
            } catch (IllegalStateException exception) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.info)
                        .setMessage(R.string.no_bars_created)
                        .setPositiveButton(R.string.okay, null)
                        .setOnDismissListener(dialog -> onDialogDismissed(dialog))
                        .show();
            }
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        finish();
    }

    public final void bindViews() {
        componentSpinner = findViewById(R.id.compSpinner);
        affiliateSpinner = findViewById(R.id.affCompSpinner);
        actionSpinner = findViewById(R.id.actionSpinner);
        saveButton = findViewById(R.id.save);
        cancelButton = findViewById(R.id.cancel);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void restoreState(Bundle bundle) {
        try {
            // Finds the component equal to the stored one and rebuilds the affiliate spinner for
            // it. Then it selects the affiliate that matches the stored action and rebuilds the
            // action spinner from that affiliate's actions.
            PluginBinding target = PluginBinding.fromBundle(bundle, this);
            Adapter componentAdapter = componentSpinner.getAdapter();
            ItemAdapter actionAdapter = (ItemAdapter) actionSpinner.getAdapter();
            Described component;
            for (int i = 0; i < componentAdapter.getCount(); i++) {
                component = (Described) componentAdapter.getItem(i);
                if (target.getComponent().equals(component)) {
                    componentSpinner.setSelection(i, false);
                    Affiliate[] affiliates = Affiliate.affiliatesOf((PluginComponent) component);
                    ItemAdapter affiliateAdapter = new ItemAdapter(this, affiliates);
                    affiliateSpinner.setAdapter(affiliateAdapter);
                    Affiliate affiliate = Affiliate.forAction(target.getAction());
                    Described affiliateItem;
                    for (int j = 0; j < affiliateAdapter.getCount(); j++) {
                        affiliateItem = (Described) affiliateAdapter.getItem(j);
                        if (affiliate.equals(affiliateItem)) {
                            affiliateSpinner.setSelection(j, false);
                            actionAdapter = new ItemAdapter(this, ((Affiliate) affiliateItem).getActions());
                            actionSpinner.setAdapter(actionAdapter);
                            break;
                        }
                    }
                }
            }

            // If no affiliate matched, this searches the action adapter that setupSpinners
            // installed.
            for (int i = 0; i < actionAdapter.getCount(); i++)
                if (target.getAction().equals(actionAdapter.getItem(i))) {
                    actionSpinner.setSelection(i, false);
                    break;
                }
        } catch (Throwable e) {
            // The spinners keep their default selection.
        }
    }

    public void saveAndFinish() {
        Described component = (Described) componentSpinner.getSelectedItem();
        Described action = (Described) actionSpinner.getSelectedItem();
        // Saves only when both selections have the expected types and the mode is known; otherwise
        // finish reports RESULT_CANCELED.
        if (component instanceof PluginComponent && action instanceof NavAction && mode != modeNone) {
            PluginBinding binding = new PluginBinding((NavAction) action, (PluginComponent) component);
            resultSet = true;
            // Restore mode returns toCreateResult, and new mode returns toEditResult.
            setResult(RESULT_OK, mode == modeRestore ? binding.toCreateResult(this) : binding.toEditResult(this));
        }
        finish();
    }

    public final void setupSpinners() {
        // Each spinner is filled from the item selected in the one above, so this order matters.
        // Listeners are attached last, and the action spinner gets none because no spinner depends
        // on it.
        componentSpinner.setAdapter(new ItemAdapter(this, PluginComponent.getAll(this)));
        componentSpinner.setSelection(0, false);
        Affiliate[] affiliates = Affiliate.affiliatesOf((PluginComponent) componentSpinner.getSelectedItem());
        affiliateSpinner.setAdapter(new ItemAdapter(this, affiliates));
        affiliateSpinner.setSelection(0, false);
        NavAction[] navActions = ((Affiliate) affiliateSpinner.getSelectedItem()).getActions();
        actionSpinner.setAdapter(new ItemAdapter(this, navActions));
        componentSpinner.setOnItemSelectedListener(this);
        affiliateSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void finish() {
        // Covers every exit through finish, including the cancel button, the dialog dismissal and
        // the early finish for modeNone.
        if (!resultSet)
            setResult(RESULT_CANCELED);
        super.finish();
    }

    @Override
    public void onClick(final View view) {
        if (view == saveButton)
            saveAndFinish();
        else if (view == cancelButton)
            finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!userInteracted) {
            return;
        }
        Affiliate[] affiliates;
        ItemAdapter affiliateAdapter;
        NavAction[] actions;
        ItemAdapter actionAdapter;
        // A new component resets the affiliate spinner to its first entry; a new affiliate resets
        // the action spinner to its first entry.
        if (parent == componentSpinner) {
            affiliates = Affiliate.affiliatesOf((PluginComponent) componentSpinner.getSelectedItem());
            affiliateAdapter = new ItemAdapter(this, affiliates);
            affiliateSpinner.setAdapter(affiliateAdapter);
            affiliateSpinner.setSelection(0, false);
        } else if (parent == affiliateSpinner) {
            actions = ((Affiliate) affiliateSpinner.getSelectedItem()).getActions();
            actionAdapter = new ItemAdapter(this, actions);
            actionSpinner.setAdapter(actionAdapter);
            actionSpinner.setSelection(0, false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch, key or trackball event turns on the chained updates in onItemSelected.
        userInteracted = true;
    }
}
