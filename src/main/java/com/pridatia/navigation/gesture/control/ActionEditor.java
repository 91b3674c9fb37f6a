/*
 * Hosts one ActionListFragment in the content frame and hands the user's choice back to the
 * calling activity as a result. The fragment is added only when the fragment manager does not
 * already hold it under its tag, so recreation reuses the restored instance instead of stacking a
 * second one. Both the system back key and the toolbar up arrow reach the fragment first, and it
 * may consume them. finishWithResult returns the chosen action together with the source name read
 * from the launch intent.
 */
package com.pridatia.navigation.gesture.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBar;
import unnamed.HostActivity;
import unnamed.ActionListFragment;
import unnamed.StringDecoder;

public class ActionEditor extends HostActivity {

    public static final String titleKey = StringDecoder.decode(-26689471275183L);
    public static final String fragmentTagKey = StringDecoder.decode(-26728125980847L);

    /**
     * Read from the launch intent in onCreate; it stays null when the intent lacks that extra, and
     * then the result carries no such extra.
     */
    public String sourceName;

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through onBackPressed so the fragment's handleBack gets the same chance to
        // consume it as the back key.
        onBackPressed();
        return true;
    }

    public void finishWithResult(boolean success, String action) {
        Intent intent = new Intent();
        if (action != null) intent.putExtra(StringDecoder.decode(-48138537951407L), action);
        if (sourceName != null) intent.putExtra(StringDecoder.decode(-48099883245743L), sourceName);
        // A failed call still sets the intent, so RESULT_CANCELED comes with the same extras.
        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The cast relies on this tag only ever being used for the ActionListFragment that
        // onCreate adds.
        ActionListFragment fragment = (ActionListFragment) getSupportFragmentManager()
                .findFragmentByTag(StringDecoder.decode(-26521967550639L));
        // A true return from handleBack means the fragment used the press itself, so the activity
        // stays open.
        if (fragment == null || !fragment.handleBack()) super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_editor);

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(-26521967550639L));
        if (fragment == null) {
            RelativeLayout layout = findViewById(R.id.contentFrame);
            getSupportFragmentManager().beginTransaction().add(layout.getId(), new ActionListFragment(),
                    StringDecoder.decode(-26521967550639L)).commit();
        }

        Intent intent = getIntent();
        if (intent != null) sourceName = intent.getStringExtra(StringDecoder.decode(-48035458736303L));

        ActionBar toolbarController = getSupportActionBar();
        if (toolbarController != null) {
            toolbarController.setDisplayHomeAsUpEnabled(true);
            toolbarController.setDisplayShowHomeEnabled(true);
        }
    }
}
