/*
 * Hosts one gesture preference screen chosen by the launching intent's "id" string and "type" int,
 * in a frame built in code, alongside a ProFeaturesFragment that has no view. The back key and the
 * action bar's up arrow both go first to the settings fragment, which can consume them before the
 * activity closes.
 */
package com.pridatia.navigation.gesture.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.widget.LinearLayout;

import unnamed.GesturePreferenceFragment;
import unnamed.ProFeaturesFragment;

public class PartPrefActivity extends AppCompatActivity {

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
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments survive recreation under their tags, so each add is skipped when its tag
        // already exists, which avoids a second copy after a rotation.
        if (fragmentManager.findFragmentByTag("settings") == null) {
            Intent intent = getIntent();
            if (intent != null) {
                String key = intent.getStringExtra("id");
                int type = intent.getIntExtra("type", -1);
                // A missing "id", or a "type" that is zero, negative or absent (default -1), adds
                // nothing and leaves the frame empty.
                if (key != null && type > 0) {
                    fragmentManager.beginTransaction().add(fragFrame.getId(), new GesturePreferenceFragment().setTargetPackage(key).setPageType(type), "settings")
                            .commit();
                }
            }
        }

        if (fragmentManager.findFragmentByTag("licence") == null) {
            // This fragment is added with no container, so it gets no place in the layout, and its
            // check is switched off here.
            fragmentManager.beginTransaction().add(new ProFeaturesFragment().setCheckEnabled(false), "licence").commit();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sending up through onBackPressed gives the arrow the same fragment-first handling as the
        // back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("settings");
        // Anything under the "settings" tag is cast to GesturePreferenceFragment. When it reports the back
        // press as handled, the activity stays open.
        if (fragment != null && ((GesturePreferenceFragment) fragment).restoreCachedScreen()) {
            return;
        }
        super.onBackPressed();
    }
}
