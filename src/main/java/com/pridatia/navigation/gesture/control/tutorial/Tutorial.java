/*
 * Runs a paged tutorial in which a Next button steps through numbered pages, each shown as a
 * fragment in one container with a matching header. The current page is not stored in a field but
 * read back from whichever TutorialFragment is attached. That number is saved under
 * "KEY_PAGE_COUNT" when the state is saved and restored in onCreate, which also accepts a starting
 * page from the launch intent under the same key. Stepping past the last fragment page sets a
 * preference flag and hands over to the start page activity.
 */
package com.pridatia.navigation.gesture.control.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.StartPageActivity;

import java.util.List;

public class Tutorial extends AppCompatActivity implements View.OnClickListener {

    Button nextButton;
    TextView headerText;
    ScrollView scrollView;

    /**
     * Set by the first back press; a later press while it is true ends the whole process instead
     * of just this activity.
     */
    private boolean backPressedOnce = false;

    public void showPage(int page) {

        // This default stays only when the page matches no case, and then the fragment stays null,
        // so a page such as 0 or 8 changes nothing on screen.
        int header = R.string.space_string;
        // create fragment object
        TutorialFragment tutorialFragment = null;

        switch (page) {

            case 1:
                header = R.string.welcome;
                tutorialFragment = new WelcomeFragment();
                break;

            case 2:
                header = R.string.tut_sensor_area_title;
                tutorialFragment = new SensorAreaFragment();
                break;

            case 3:
                header = R.string.the_basics;
                tutorialFragment = new BasicsFragment();
                break;

            case 4:
                header = R.string.tut_edit_mode_title;
                tutorialFragment = new EditModeFragment();
                break;

            case 5:
                header = R.string.gestures;
                tutorialFragment = new GesturesFragment();
                break;

            case 6:
                header = R.string.almost_completed;
                tutorialFragment = new AlmostCompletedFragment();
                break;

            // Page 7 is one past the last fragment page (6) and is reached by pressing Next on
            // page 6; it records completion instead of showing a fragment.
            case 7:
                // tutorial is completed
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("tut_solved", true).apply();
                // start the start page activity
                startActivity(new Intent(this, StartPageActivity.class));
                finish();
                return;
        }

        if (tutorialFragment != null) {
            // reset the scrollView
            scrollView.scrollTo(0, 0);
            // Replacing rather than adding keeps a single TutorialFragment in the container, which
            // getCurrentPage relies on once the transaction has run.
            getSupportFragmentManager().beginTransaction().replace(R.id.tutorial_fragment_container, tutorialFragment).commit();
            headerText.setText(header);
            nextButton.setText(R.string.next);
        }
    }

    public int getCurrentPage() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // Returns the page of the first TutorialFragment found, or -1 when none is attached, for
        // example before the first transaction has executed.
        for (Fragment fragment : fragments) {

            if (fragment instanceof TutorialFragment) {
                return ((TutorialFragment) fragment).getPageNumber();
            }
        }

        return -1;
    }

    @Override
    public void onBackPressed() {

        if (!backPressedOnce) {
            backPressedOnce = true;
            Toast.makeText(this, R.string.press_again_to_skip, Toast.LENGTH_SHORT).show();
        } else {
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // A result of -1 falls back to page 1, so Next still starts the tutorial when no page
            // can be read.
            if (getCurrentPage() > 0) {
                showPage(getCurrentPage() + 1);
            } else {
                showPage(1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // get the views
        nextButton = findViewById(R.id.btn_tutorial_next);
        headerText = findViewById(R.id.tv_tutorial_header);
        scrollView = findViewById(R.id.sv_tut);

        // set the on click listener for the next button
        nextButton.setOnClickListener(this);

        Intent intent = getIntent();
        // A missing intent or a missing extra both give -1, which fails the "> 0" test below.
        int requestedPage = intent == null ? -1 : intent.getIntExtra("KEY_PAGE_COUNT", -1);

        // A page given in the launch intent opens only on a fresh start; restored state keeps the
        // page reached. Both use the "KEY_PAGE_COUNT" key.
        if (requestedPage > 0 && savedInstanceState == null) { // open the page requested by the intent
            showPage(requestedPage);
        } else if (savedInstanceState != null) { // time to restore the page
            // The default 1 applies only when no page was saved; a saved -1 is passed on and
            // showPage ignores it.
            showPage(savedInstanceState.getInt("KEY_PAGE_COUNT", 1));
        } else // show the welcome fragment
        {
            showPage(1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // save the page count
        outState.putInt("KEY_PAGE_COUNT", getCurrentPage());

        super.onSaveInstanceState(outState);
    }
}
