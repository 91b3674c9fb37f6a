package com.pridatia.navigation.gesture.control.actionEditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.b.m;
import android.support.v7.app.a_2;
import android.support.v7.app.c;
import android.widget.RelativeLayout;

import com.pridatia.navigation.gesture.control.R;

public class ActionEditor extends c {

    private RelativeLayout contentFrame;
    private String prefKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_editor);
        contentFrame = (RelativeLayout) findViewById(R.id.contentFrame);

        if (e().a("list") == null) {
            e().a().a(contentFrame.getId(), new ActionListFragment(), "list").b();
        }

        Intent i = getIntent();
        if (i != null) {
            prefKey = i.getStringExtra("pref_key");
        }
        a_2 actionBar = f();
        if (actionBar != null) {
            actionBar.a(true);
            actionBar.b(true);
        }
    }

    @Override
    public boolean g() {
        onBackPressed();
        return true;
    }

    /**
     * Extras are put only when non-null. The launching intent's "pref_key" is echoed back so the
     * caller can match the result to its preference. The ok flag selects RESULT_OK, otherwise
     * RESULT_CANCELED.
     */
    protected void finishWithResult(boolean ok, String result) {
        Intent i = new Intent();
        if (result != null) {
            i.putExtra("result_key", result);
        }
        if (prefKey != null) {
            i.putExtra("pref_key", prefKey);
        }
        setResult(ok ? RESULT_OK : RESULT_CANCELED, i);
        finish();
    }

    @Override
    public void onBackPressed() {
        m fragment = e().a("list");
        // The list fragment gets the first chance to consume back. Only when it returns false does
        // the default back handling run.
        if (fragment != null && ((ActionListFragment) fragment).handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }
}
