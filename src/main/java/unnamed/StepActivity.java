package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pridatia.navigation.gesture.control.R;

/**
 * A screen of numbered steps (from 1), one StepFragment each, with a button below. The button
 * goes to the next step unless the subclass handles it; a step without a page
 * (UnknownStepException) ends the steps and completes the setup.
 */
public abstract class StepActivity extends HostActivity implements View.OnClickListener {
    public static final String STATE_STEP = "step";

    public Button nextButton;
    public int currentStep;

    /**
     * Where the step reached is kept between launches, or null to start at step 1 each time.
     */
    public abstract PrefKey.IntPrefKey getSetupConfig();

    public abstract StepFragment createFragment(int step);

    /**
     * Called after a step's page has been put up.
     */
    public void onStepChanged(int step) {
    }

    public void onButtonClicked(Button button, int step) {
        goToStep(step + 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);

        nextButton = findViewById(R.id.btn_step_next);
        nextButton.setOnClickListener(this);

        if (savedInstanceState != null) {
            // The fragment manager restores the page itself.
            currentStep = savedInstanceState.getInt(STATE_STEP, 1);
            return;
        }
        PrefKey.IntPrefKey config = getSetupConfig();
        goToStep(config == null ? 1 : PrefsStore.getDefaultInstance(this).getInt(config, 1));
    }

    public void goToStep(int step) {
        StepFragment fragment;
        try {
            fragment = createFragment(step);
        } catch (UnknownStepException e) {
            completeSetup();
            return;
        }
        currentStep = step;
        PrefKey.IntPrefKey config = getSetupConfig();
        if (config != null) PrefsStore.getDefaultInstance(this).threadEditor().putInt(config, step).apply();

        getSupportFragmentManager().beginTransaction().replace(R.id.step_holder, fragment).commit();
        onStepChanged(step);
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void completeSetup() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == nextButton) onButtonClicked(nextButton, currentStep);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_STEP, currentStep);
    }
}
