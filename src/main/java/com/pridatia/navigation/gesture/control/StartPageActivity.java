/*
 * Runs the main three-tab screen in a ViewPager and decides which one-off dialog appears at
 * launch. onCreate sends the user to Tutorial when either tutorial value is 0. Otherwise it shows
 * one of: a tutorial-not-finished reminder, the changelog, or a rating prompt. The reminder's
 * buttons lead on to the changelog, and the changelog's button leads to a keyboard notice or the
 * tab showcase. Each chain records its state in PrefsStore or in the framework SharedPreferences.
 * TabPagerAdapter keeps weak references to the fragments it creates, so onPageSelected can reach
 * the bars fragment for a one-time showcase.
 */
package com.pridatia.navigation.gesture.control;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AlertDialog;
import unnamed.BarOverviewFragment;
import unnamed.Bits;
import unnamed.BuildInfo;
import unnamed.CacheKeys;
import unnamed.ChangelogText;
import unnamed.ErrorLogger;
import unnamed.HostActivity;
import unnamed.NavigationService;
import unnamed.OverviewFragment;
import unnamed.PrefsStore;
import unnamed.ProPreferenceWriter;
import unnamed.SettingsFragment;
import unnamed.SettingsMigrator;
import unnamed.ShowcaseSequence;
import unnamed.ShowcaseView;
import unnamed.StringDecoder;

public class StartPageActivity extends HostActivity implements ViewPager.OnPageChangeListener {
    /**
     * 30 days, or 2,592,000,000 ms, of summed activation time are needed before a rating prompt.
     */
    public static final long MIN_ACTIVATION_SUM_MILLIS = TimeUnit.DAYS.toMillis(30);

    public TabPagerAdapter pagerAdapter;
    public SharedPreferences prefs;
    public PrefsStore appPrefs;

    private void exitApp() {
        System.exit(0);
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());


        final ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        final TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // appPrefs is the default PrefsStore, and prefs below is the framework default
        // SharedPreferences. Each holds different keys.
        appPrefs = PrefsStore.getDefaultInstance(StartPageActivity.this);

        // When the application flags include FLAG_DEBUGGABLE, exitApp is posted to run after 555
        // ms.
        if (Bits.hasFlag(ApplicationInfo.FLAG_DEBUGGABLE, getApplicationInfo().flags))
            new Handler().postDelayed(this::exitApp, 555);

        // Migration runs before any tutorial or changelog state is read.
        SettingsMigrator.migrateIfNeeded(StartPageActivity.this);

        final int tutorialProgress = appPrefs.getInt(CacheKeys.tutorialProgressKey, 0);
        // If either value is 0, the user goes to Tutorial. The return is needed because finish()
        // does not stop the rest of onCreate.
        if (appPrefs.getInt(CacheKeys.tutorialSkipKey, 0) == 0 || tutorialProgress == 0) {
            startActivity(new Intent(StartPageActivity.this, Tutorial.class));
            finish();
            return;
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(StartPageActivity.this);

        // This is 0 when no changelog was ever shown. 128 is stored once the current one is seen.
        final int lastShownChangelog = prefs.getInt(getString(R.string.pref_version_code_changelog_last_shown_key), 0);


        // Progress 99 means the tutorial is finished, and any other value gets the reminder. Only
        // when the tutorial is finished and the changelog is already seen does the rating check
        // run, so at most one chain starts per launch.
        if (tutorialProgress != 99) {
            new AlertDialog.Builder(StartPageActivity.this)
                    .setTitle(R.string.tut_not_finished_title)
                    .setMessage(R.string.tut_not_finished_desc)
                    .setPositiveButton(R.string.tut_continue, (dialog, which) -> startTutorial(dialog, which))
                    .setNegativeButton(R.string.not_yet, (dialog, which) -> showChangelogLater(lastShownChangelog, tabLayout, dialog, which))
                    .setNeutralButton(R.string.never, (dialog, which) -> neverShowTutorialReminder(lastShownChangelog, tabLayout, dialog, which)).show();
        } else if (lastShownChangelog < 128) {
            showChangelog(tabLayout, lastShownChangelog);
        } else {
            showRatingIfDue();
        }

    }

    private void startTutorial(DialogInterface dialog, int which) {
        startActivity(new Intent(StartPageActivity.this, Tutorial.class));
        finish();
    }

    private void showChangelogLater(int lastShownChangelog, TabLayout tabLayout, DialogInterface dialog, int which) {
        if (lastShownChangelog < 128) showChangelog(tabLayout, lastShownChangelog);
    }

    private void neverShowTutorialReminder(int lastShownChangelog, TabLayout tabLayout, DialogInterface dialog, int which) {
        // Storing 99 makes later launches treat the tutorial as finished.
        appPrefs.threadEditor().putInt(CacheKeys.tutorialProgressKey, 99).applyChanges();

        if (lastShownChangelog < 128) showChangelog(tabLayout, lastShownChangelog);
    }

    public final void showChangelog(TabLayout tabLayout, int lastShownChangelog) {
        // Repeats the callers' check so direct calls are also skipped once 128 is stored.
        if (128 <= lastShownChangelog) return;

        new AlertDialog.Builder(StartPageActivity.this)
                .setTitle(StringDecoder.decode(-78130294579375L))
                .setPositiveButton(R.string.okay, (dialog, which) -> onChangelogDismissed(lastShownChangelog, tabLayout, dialog, which))
                .setMessage(Html.fromHtml(lastShownChangelog == 0 ? ChangelogText.getAll() : ChangelogText.getSince(lastShownChangelog)))
                .show();
    }

    private void onChangelogDismissed(int lastShownChangelog, TabLayout tabLayout, DialogInterface dialog, int which) {
        // Marked as seen before any follow-up dialog, so closing the follow-up does not bring the
        // changelog back.
        prefs.edit().putInt(getString(R.string.pref_version_code_changelog_last_shown_key), 128).apply();

        // show information about the keyboard setting move
        if (25 < lastShownChangelog && lastShownChangelog < 79) {
            // Covers stored values 26 through 78. A value of 0 or 79 to 127 goes to the tab
            // showcase instead.
            new AlertDialog.Builder(StartPageActivity.this)
                    .setTitle(R.string.info)
                    .setMessage(R.string.kb_setting_moved)
                    .setPositiveButton(R.string.okay, null).show();
        } else showTabShowcase(tabLayout);
    }

    public final void showTabShowcase(TabLayout tabLayout) {
        // Runs only while the stored value is below 29. Writing 128 first keeps the showcase from
        // running again however it is dismissed.
        if (appPrefs.getInt(CacheKeys.changelogVersionKey, 0) < 29) {
            // show tab showcase
            appPrefs.threadEditor().putInt(CacheKeys.changelogVersionKey, 128).applyChanges();

            // The tab strip is read as the TabLayout's first child, and its first two children as
            // the overview and bars tabs. A null strip skips the showcase.
            final ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
            if (tabStrip != null) {
                final View overviewTab = tabStrip.getChildAt(0);
                final View barsTab = tabStrip.getChildAt(1);

                final ShowcaseView sequence1 = new ShowcaseView.Builder(StartPageActivity.this)
                        .setTarget(overviewTab)
                        .setContentText(R.string.tab_overview_info)
                        .setDismissText(R.string.got_it)
                        .setMaskColor(getResources().getColor(R.color.showCaseColor))
                        .setDelay(500)
                        .setDismissOnTouch(true)
                        .build();

                final ShowcaseView sequence2 = new ShowcaseView.Builder(StartPageActivity.this)
                        .setTarget(barsTab)
                        .setContentText(R.string.tab_sensorBars_info)
                        .setDismissText(R.string.got_it)
                        .setDelay(500)
                        .setMaskColor(getResources().getColor(R.color.showCaseColor))
                        .setDismissOnTouch(true)
                        .build();

                new ShowcaseSequence(StartPageActivity.this)
                        .addShowcase(sequence1)
                        .addShowcase(sequence2)
                        .start();
            }
        }
    }

    private void openRatingPage(DialogInterface dialog, int which) {
        // Marked before the store opens, so showRatingIfDue returns early on later launches.
        appPrefs.threadEditor().putBoolean(CacheKeys.ratedKey, true).applyChanges();

        ProPreferenceWriter.openStoreListing(this, getPackageName(), ProPreferenceWriter.resolveStore(StartPageActivity.this));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Only page 1 qualifies, and only until the flag is set.
        if (position == 1 && !appPrefs.getBoolean(CacheKeys.createBarShowcaseKey, false)) {

            // The fragment may not exist yet or may have been collected. Each early return leaves
            // the flag unset, so a later visit retries.
            if (pagerAdapter == null || pagerAdapter.getCount() < 2) return;

            final Fragment fragment = pagerAdapter.getCachedFragment(1);

            if (!(fragment instanceof BarOverviewFragment)) return;

            final FloatingActionButton newBarButton = ((BarOverviewFragment) fragment).getFabNewBar();
            if (newBarButton == null) return;

            // The flag is written only once the button is found, so this showcase appears at most
            // once.
            appPrefs.threadEditor().putBoolean(CacheKeys.createBarShowcaseKey, true).applyChanges();

            final ShowcaseView sequence1 = new ShowcaseView.Builder(StartPageActivity.this)
                    .setTarget(newBarButton)
                    .setContentText(R.string.tab_create_info)
                    .setDismissText(R.string.got_it)
                    .setMaskColor(getResources().getColor(R.color.showCaseColor))
                    .setDelay(500)
                    .setDismissOnTouch(true)
                    .build();
            new ShowcaseSequence(StartPageActivity.this)
                    .addShowcase(sequence1)
                    .start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public final void showRatingIfDue() {
        // Prompting stops for good once 120 days have passed since BuildInfo.INSTALL_TIME, or
        // after Rate was pressed.
        if (BuildInfo.INSTALL_TIME + TimeUnit.DAYS.toMillis(120) <= System.currentTimeMillis()
                || appPrefs.getBoolean(CacheKeys.ratedKey, false)) return;

        // All must hold: service enabled, no pro purchase, no license string, at least 30 days of
        // summed activation, and more than 30 days since the last prompt. With no prompt stored,
        // the last time is 0, so the final check passes.
        if (NavigationService.isEnabled()
                && !appPrefs.getBoolean(CacheKeys.proPurchasedKey, false)
                && appPrefs.getString(CacheKeys.licenseKey, null) == null
                && prefs.getLong(getString(R.string.pref_activation_time_sum_key), 0L) >= MIN_ACTIVATION_SUM_MILLIS
                && System.currentTimeMillis() > appPrefs.getLong(CacheKeys.ratingPromptTimeKey, 0L) +
                TimeUnit.DAYS.toMillis(30)) {


            showRatingDialog();
        }
    }

    public final void showRatingDialog() {
        // Stored when shown, whatever button is pressed, so Not yet also waits another 30 days.
        appPrefs.threadEditor().putLong(CacheKeys.ratingPromptTimeKey, System.currentTimeMillis()).applyChanges();

        new AlertDialog.Builder(StartPageActivity.this)
                .setTitle(R.string.rating_dialog_title)
                .setMessage(R.string.rating_dialog_desc)
                .setPositiveButton(R.string.rate, (dialog, which) -> openRatingPage(dialog, which))
                .setNeutralButton(R.string.e_mail, (dialog, which) -> sendFeedbackEmail(dialog, which))
                .setNegativeButton(R.string.not_yet, null).show();
    }

    private void sendFeedbackEmail(DialogInterface dialog, int which) {
        SettingsFragment.sendFeedbackEmail(this);
    }

    @Override
    public void onBackPressed() {
        // Fragments are asked in list order. The first that consumes back stops the loop, and only
        // when none does will the activity handle it.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof SettingsFragment) {
                if (((SettingsFragment) fragment).navigateBack()) return;
            } else if (fragment instanceof BarOverviewFragment) {
                if (((BarOverviewFragment) fragment).collapseIfExpanded()) return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the error dialog can also appear when returning from another
        // screen.
        if (ErrorLogger.getInstance(this).hasCaughtError(true)) {
            new AlertDialog.Builder(StartPageActivity.this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.err_caught)
                    .setPositiveButton(R.string.okay, null).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Runtime.getRuntime().gc();
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter calls getItem only for fragments it cannot find in the
         * FragmentManager. After recreation this map can stay empty, and getCachedFragment then
         * returns null.
         */
        public final HashMap<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>(3);

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at three, matching the title and getItem cases.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.overview_title);
                case 1:
                    return getString(R.string.gesture_bars_title);
                case 2:
                    return getString(R.string.about);
            }
            // Positions outside 0 to 2 fall back to the superclass title.
            return super.getPageTitle(position);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new OverviewFragment();
                    break;
                case 1:
                    fragment = new BarOverviewFragment();
                    break;
                case 2:
                    fragment = new SettingsFragment();
                    break;
                default:
                    // Any other position throws with the position appended to the message.
                    throw new IllegalArgumentException(StringDecoder.decode(-78035805298863L) + position);
            }
            fragmentRefs.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        public final Fragment getCachedFragment(int position) {
            WeakReference<Fragment> weakRef = fragmentRefs.get(position);
            return weakRef == null ? null : weakRef.get();
        }

    }
}
