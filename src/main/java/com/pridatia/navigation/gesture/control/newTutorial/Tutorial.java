/*
 * Walks the user through five setup pages. The current number is kept in page and written to
 * PrefsStore on every showPage call and to the instance state, so a reopened tutorial resumes
 * where it stopped. onCreate picks the first page from the SERVICE_STARTED intent action, the
 * saved state or the stored value. Next clicks go through onClick to advance, which skips pages
 * whose step AccService already reports as done. Pages 2 and 3 hold Next behind service checks and
 * offer dialogs instead, and onResume moves on by itself once a check passes. Leaving page 5
 * stores 99 and opens StartPageActivity.
 */
package com.pridatia.navigation.gesture.control.newTutorial;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pridatia.navigation.gesture.control.AccService;
import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.StartPageActivity;

import unnamed.OverlayPage;
import unnamed.PrefKeys;
import unnamed.PrefsStore;
import unnamed.ServicePage;
import unnamed.TutorialPage;

public class Tutorial extends AppCompatActivity implements View.OnClickListener {
    private Button nextButton;
    private PrefsStore prefs;

    /**
     * Holds the current page, from 1 to 5 once onCreate has called showPage; this is also the
     * value put into the instance state.
     */
    private int page;

    public Tutorial() {
        page = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tut);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        prefs = PrefsStore.getInstance(this, "");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if ("com.pridatia.navigation.gesture.control.newTutorial.Tutorial.SERVICE_STARTED".equals(action)) {
                // Only the running case returns. In the other two cases the block below still
                // runs, and its showPage call sets the final page.
                if (AccService.isServiceRunning()) {
                    showPage(4);
                    return;
                } else if (AccService.isServiceEnabled(this)) {
                    showPage(3);
                } else {
                    showPage(2);
                }
            }
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("page")) {
            showPage(savedInstanceState.getInt("page"));
        } else {
            // 99 marks a finished tutorial
            int storedPage = prefs.getInt(PrefKeys.TUTORIAL_PAGE, 0);
            // Example: a stored 0 (never started) or 99 (finished) starts again at page 1, while a
            // stored 4 resumes at page 4.
            if (storedPage == 0 || storedPage == 99) {
                showPage(1);
            } else {
                showPage(storedPage);
            }
        }
    }

    /**
     * Persists the page before swapping in its fragment, so the stored value matches the last page
     * requested. Any number outside 1 to 5 throws, which is why 99 is never passed here.
     */
    private void showPage(int page) {
        this.page = page;
        prefs.threadEditor().putInt(PrefKeys.TUTORIAL_PAGE, page).apply();
        TutorialPage fragment;
        switch (page) {
            case 1:
                fragment = TutorialPage.withLayout(R.layout.n_tut_welcome, null);
                break;
            case 2:
                fragment = OverlayPage.newInstance(null);
                break;
            case 3:
                fragment = ServicePage.newInstance(null);
                break;
            case 4:
                fragment = TutorialPage.withLayout(R.layout.n_tut_basics, null);
                break;
            case 5:
                fragment = TutorialPage.withLayout(R.layout.n_tut_def_actions, null);
                break;
            default:
                throw new IllegalArgumentException("Page " + page + " does not exist");
        }
        getSupportFragmentManager().beginTransaction()
           .replace(R.id.contentHolder, fragment)
           .commit();
    }


    /**
     * Picks the next page from the current one and the service state, skipping steps already done.
     * From page 1, a service that is enabled but not running leads to 3, enabled and running leads
     * to 4, and not enabled leads to 2.
     */
    private void advance() {
        switch (page) {
            case 0:
                showPage(1);
                break;
            case 1:
                if (AccService.isServiceEnabled(this)) {
                    if (AccService.isServiceRunning()) {
                        showPage(4);
                    } else {
                        showPage(3);
                    }
                } else {
                    showPage(2);
                }
                break;
            case 2:
                if (AccService.isServiceRunning()) {
                    showPage(4);
                } else {
                    showPage(3);
                }
                break;
            case 3:
                showPage(4);
                break;
            case 4:
                showPage(5);
                break;
            case 5:
                // Written directly rather than through showPage, which would throw for 99. finish
                // then removes the tutorial, so going back from StartPageActivity does not return
                // here.
                prefs.threadEditor().putInt(PrefKeys.TUTORIAL_PAGE, 99).apply();
                startActivity(new Intent(this, StartPageActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == nextButton) {
            // Next is gated on pages 2 and 3: while the step is not done, a dialog offers
            // continue, cancel, and either restart (page 2) or a video (page 3) in place of
            // advancing.
            if (page == 2) {
                if (AccService.isServiceEnabled(this)) {
                    advance();
                } else {
                    new AlertDialog.Builder(this).setTitle(R.string.tut_perm_overlay_dialog_title)
                                   .setMessage(R.string.tut_perm_overlay_dialog_desc)
                                   .setPositiveButton(R.string.tut_continue, new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           // Continue here jumps straight to page 4 and skips the
                                           // service page 3.
                                           showPage(4);
                                       }
                                   })
                                   .setNegativeButton(R.string.cancel, null)
                                   .setNeutralButton(R.string.restart, new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           // Schedule a relaunch of the tutorial, then kill the process
                                           Intent relaunchIntent = new Intent(Tutorial.this, Tutorial.class);
                                           // Request code 15 with FLAG_CANCEL_CURRENT replaces any
                                           // earlier pending relaunch under that code, and the RTC
                                           // alarm fires about 100 ms from now.
                                           PendingIntent pendingIntent = PendingIntent
                                                   .getActivity(Tutorial.this, 15, relaunchIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                           AlarmManager alarmManager = (AlarmManager) getSystemService(
                                                   android.content.Context.ALARM_SERVICE);
                                           if (alarmManager != null) {
                                               alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                                               // The process ends at once, so nothing after this
                                               // line runs. If no AlarmManager is available, the
                                               // app stays up and only shows a toast.
                                               System.exit(0);
                                           } else {
                                               Toast.makeText(Tutorial.this, R.string.restart_failed, Toast.LENGTH_SHORT).show();
                                           }
                                       }
                                   })
                                   .show();
                }
            } else if (page == 3) {
                if (AccService.isServiceRunning()) {
                    advance();
                } else {
                    new AlertDialog.Builder(this).setTitle(R.string.service_not_running)
                                   .setMessage(R.string.tut_activate_service_dialog_desc)
                                   .setPositiveButton(R.string.tut_continue, new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           // Unlike the page 2 dialog, continue here goes through
                                           // advance, which from page 3 always leads to page 4.
                                           advance();
                                       }
                                   })
                                   .setNegativeButton(R.string.cancel, null)
                                   .setNeutralButton(R.string.watch_video, new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialog, int which) {
                                           try {
                                               startActivity(ServicePage.videoIntent());
                                           } catch (Throwable ignore) {
                                               Toast.makeText(Tutorial.this, R.string.no_browser_installed, Toast.LENGTH_SHORT).show();
                                           }
                                       }
                                   })
                                   .show();
                }
            } else {
                advance();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so a page whose step is already done moves on by
        // itself. For example, page 2 with the service enabled goes on to 3 or 4.
        if (page == 2 && AccService.isServiceEnabled(this)) {
            advance();
        } else if (page == 3 && AccService.isServiceRunning()) {
            advance();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // On recreation, onCreate gives this saved value priority over the stored preference.
        outState.putInt("page", page);
    }
}
