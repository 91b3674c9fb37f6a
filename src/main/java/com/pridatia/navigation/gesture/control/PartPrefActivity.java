package com.pridatia.navigation.gesture.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v7.app.a_2;
import android.support.v7.app.c;
import android.widget.LinearLayout;

import com.pridatia.navigation.gesture.control.fragments.LicenceFragment;
import com.pridatia.navigation.gesture.control.fragments.PartPrefFragment;

public class PartPrefActivity extends c {

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout fragFrame = new LinearLayout(this);
        fragFrame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(fragFrame);
        // Fixed id so the settings fragment can be placed into this frame
        fragFrame.setId(6514);
        r fM = e();
        if (fM.a("settings") == null) {
            Intent i = getIntent();
            if (i != null) {
                String key = i.getStringExtra("id");
                int type = i.getIntExtra("type", -1);
                // Both extras are required. A missing "id", or a "type" of zero or below (the
                // default is -1), leaves the frame empty.
                if (key != null && type > 0) {
                    fM.a().a(fragFrame.getId(), new PartPrefFragment().setPrefKey(key).setType(type), "settings")
                            .b();
                }
            }
        }

        if (fM.a("licence") == null) {
            // Added independently of the extras check above, with dismissing turned off.
            fM.a().a(new LicenceFragment().setDismissable(false), "licence").b();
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

    @Override
    public void onBackPressed() {
        m fragment = e().a("settings");
        // Anything under the "settings" tag is cast to PartPrefFragment. When it reports the back
        // press as handled, the activity stays open.
        if (fragment != null && ((PartPrefFragment) fragment).isBackHandled()) {
            return;
        }
        super.onBackPressed();
    }
}
