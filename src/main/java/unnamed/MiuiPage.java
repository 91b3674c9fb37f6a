/*
 * A tutorial page whose button opens this app's system details screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.pridatia.navigation.gesture.control.R;

/**
 * Tutorial step 6, on MIUI: its own pop-up permission must be allowed in the app's details.
 */
public class MiuiPage extends TutorialPage {

    /**
     * withLayout attaches the page's layout and the given arguments to the new instance.
     */
    public static MiuiPage newInstance(Bundle args) {
        return withLayout(new MiuiPage(), R.layout.n_tut_miui, args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class sets up the view first, and then the button is wired to open the details
        // screen.
        view.findViewById(R.id.btn_tut_miui_perm).setOnClickListener(v -> openAppDetails());
    }

    public void openAppDetails() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireContext().getPackageName()));
        // The intent is checked against the package manager before starting it, so a device with
        // no matching settings screen shows a toast instead of throwing.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(intent);
        else ToastUtils.showToast(requireContext(), R.string.settings_not_found);
    }
}
