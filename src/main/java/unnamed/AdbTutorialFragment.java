/*
 * A tutorial step page built from its layout, whose button opens the system developer options, or
 * shows a toast when no activity can handle that screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.pridatia.navigation.gesture.control.R;

/**
 * The ADB step of NewHideNavAct: switch on USB debugging in the developer options.
 */
public class AdbTutorialFragment extends StepFragment {

    public static AdbTutorialFragment newInstance() {
        return withLayout(new AdbTutorialFragment(), R.layout.n_adb_tutorial, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_adb_dev_settings).setOnClickListener(v -> openDeveloperSettings());
    }

    public void openDeveloperSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // The intent is resolved first, so a device without a developer settings screen gets a
        // toast instead of an ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(intent);
        else ToastUtils.showToast(requireContext(), R.string.settings_not_found);
    }
}
