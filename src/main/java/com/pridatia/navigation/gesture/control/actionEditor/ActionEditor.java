/*
 * Shows an ActionListFragment in the layout's content frame and reports a result back to the
 * caller. The "pref_key" extra read at creation is echoed in the result intent, and back presses
 * go to the list fragment first.
 */
package com.pridatia.navigation.gesture.control.actionEditor;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import android.widget.RelativeLayout;

import com.pridatia.navigation.gesture.control.R;

import unnamed.ActionListFragment;
import unnamed.HostActivity;

public class ActionEditor extends HostActivity {

    private RelativeLayout contentFrame;
    private String prefKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_editor);
        contentFrame = findViewById(R.id.contentFrame);

        // The tag check keeps a restored list fragment from being added a second time when the
        // activity is recreated.
        if (getSupportFragmentManager().findFragmentByTag("list") == null) {
            getSupportFragmentManager().beginTransaction().add(contentFrame.getId(), new ActionListFragment(), "list").commit();
        }

        Intent intent = getIntent();
        if (intent != null) {
            prefKey = intent.getStringExtra("pref_key");
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds the reply from ok and result, setting each extra only when it is non-null. For
     * example, finishWithResult(false, null) with prefKey "x" returns RESULT_CANCELED carrying
     * only pref_key "x".
     */
    protected void finishWithResult(boolean ok, String result) {
        Intent intent = new Intent();
        if (result != null) {
            intent.putExtra("result_key", result);
        }
        if (prefKey != null) {
            intent.putExtra("pref_key", prefKey);
        }
        setResult(ok ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("list");
        // The list fragment may consume the press by returning true, which keeps the activity
        // open; the cast assumes the "list" tag holds an ActionListFragment.
        if (fragment != null && ((ActionListFragment) fragment).handleBack()) {
            return;
        }
        super.onBackPressed();
    }
}
