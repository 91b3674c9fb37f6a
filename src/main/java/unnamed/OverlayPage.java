package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.pridatia.navigation.gesture.control.R;

/**
 * Tutorial step 2: asks for the permission to draw over other apps. The tutorial moves on by
 * itself when the user comes back with the permission.
 */
public class OverlayPage extends TutorialPage {

    public static OverlayPage newInstance(Bundle args) {
        return withLayout(new OverlayPage(), R.layout.n_tut_overlay, args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_tut_overlay_perm).setOnClickListener(v -> openOverlaySettings());
    }

    public void openOverlaySettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().getPackageName()));
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(intent);
        else ToastUtils.showToast(requireContext(), R.string.settings_not_found);
    }
}
