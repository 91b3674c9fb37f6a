/*
 * Hosts a GesturePreferenceFragment for the preferences file named by the launching Intent, inside
 * a LinearLayout built in code, plus a ProFeaturesFragment that has no container. prefsName and
 * splitMode come from the Intent on first creation and from saved state after recreation. They
 * decide which menu entries show and which PrefsStore the menu actions write to. Back first asks
 * the preference fragment to restore a cached screen before the activity handles it.
 */
package com.pridatia.navigation.gesture.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import unnamed.CacheKeys;
import unnamed.DisplayUtils;
import unnamed.GesturePreferenceFragment;
import unnamed.HostActivity;
import unnamed.PrefsStore;
import unnamed.ProFeaturesFragment;
import unnamed.SplitBarDialog;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public class Settings extends HostActivity {
    public static final String FIRST_KEY = StringDecoder.decode(-77722272686255L);
    public static final String SECOND_KEY = StringDecoder.decode(-77769517326511L);
    public static final String THIRD_KEY = StringDecoder.decode(-77790992162991L);
    public static final String FOURTH_KEY = StringDecoder.decode(-77803877064879L);

    public String prefsName;
    /**
     * -1 means unset. The preference fragment is created only when this is positive.
     */
    public int splitMode = -1;


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(-77546179027119L));
        // The fragment consumes back when restoreCachedScreen returns true. A missing fragment or
        // false falls through to normal back handling.
        if (fragment == null || !((GesturePreferenceFragment) fragment).restoreCachedScreen())
            super.onBackPressed();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LinearLayout content = new LinearLayout(this);
        content.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(content);
        // The container needs an id so add(content.getId(), ...) below can place the fragment in
        // this layout.
        content.setId(65014);

        final FragmentManager fm = getSupportFragmentManager();

        Fragment fragment = fm.findFragmentByTag(StringDecoder.decode(-77546179027119L));
        // Runs only when no fragment was restored, so recreation does not add a second copy.
        if (fragment == null) {
            Intent intent = getIntent();
            if (intent != null) {
                prefsName = intent.getStringExtra(StringDecoder.decode(-77511819288751L));
                splitMode = intent.getIntExtra(StringDecoder.decode(-77524704190639L), -1);
                // Both extras are required. A missing name or a non-positive mode leaves the
                // content empty.
                if (prefsName != null && splitMode > 0)
                    fm.beginTransaction().add(content.getId(), new GesturePreferenceFragment()
                            .setTargetPackage(prefsName)
                            .setPageType(splitMode), StringDecoder.decode(-77546179027119L)).commit();
            }
        }

        // When the fragment already existed the intent is not read. prefsName and splitMode then
        // come from saved state.
        if (prefsName == null && savedInstanceState != null) {
            prefsName = savedInstanceState.getString(StringDecoder.decode(-77696502882479L), null);
            splitMode = savedInstanceState.getInt(StringDecoder.decode(-77524704190639L), -1);
        }


        fragment = fm.findFragmentByTag(StringDecoder.decode(-77627783405743L));
        // Added without a container id, so it places no view in this layout.
        if (fragment == null) fm.beginTransaction().add(new ProFeaturesFragment().setCheckEnabled(false),
                StringDecoder.decode(-77627783405743L)).commit();

        final ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Without prefsName no menu is inflated, and the menu actions below do nothing.
        if (prefsName != null) {
            getMenuInflater().inflate(R.menu.act_pref_menu, menu);

            boolean isInSplitMode = false;

            final PrefsStore prefs = PrefsStore.getInstance(this, prefsName);
            final boolean editModeVisible = prefs.getBoolean(CacheKeys.editModeVisibleKey, false);

            // Split shows only when the stored split mode is 1, the Intent's mode is 1 and
            // DisplayUtils.isOreoVendor() is false. Edit mode shows only when split is hidden and
            // the stored editModeVisible flag is set.
            if (prefs.getInt(CacheKeys.splitModeKey, -1) == 1
                    && splitMode == 1
                    && !DisplayUtils.isOreoVendor()
            ) isInSplitMode = true;

            menu.findItem(R.id.split).setVisible(isInSplitMode);
            menu.findItem(R.id.editMode).setVisible(!isInSplitMode && editModeVisible);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.editMode && prefsName != null) {
            final PrefsStore prefs = PrefsStore.getInstance(this, prefsName);

            // Toggles the stored edit-mode boolean, which defaults to true, and picks the toast
            // from the value read back after apply.
            ToastUtils.showToast(this, prefs.threadEditor()
                    .toggleBoolean(CacheKeys.editModeKey, true)
                    .apply()
                    .getBoolean(CacheKeys.editModeKey, true) ? R.string.edit_mode_enabled : R.string.edit_mode_disabled);
            return true;
        } else if (item.getItemId() == R.id.split && prefsName != null) {
            SplitBarDialog.newInstance(prefsName, true).show(getSupportFragmentManager(), StringDecoder.decode(-77709387784367L));
            return true;
        }
        // Other items, or these two without prefsName, are reported as not handled.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys are the ones onCreate reads after recreation; splitMode is saved under the
        // same key as the Intent extra.
        outState.putString(StringDecoder.decode(-77696502882479L), prefsName);
        outState.putInt(StringDecoder.decode(-77524704190639L), splitMode);

        super.onSaveInstanceState(outState);
    }

}
