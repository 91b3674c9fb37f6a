package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.pridatia.navigation.gesture.control.R;

/**
 * Tutorial step 3: asks the user to switch the accessibility service on. The tutorial moves on by
 * itself when the user comes back with the service running.
 */
public class ServicePage extends TutorialPage {
    /**
     * The app's own video link is not part of this tree; this placeholder searches for the topic.
     */
    public static final String VIDEO_LINK = "https://www.youtube.com/results?search_query=android+enable+accessibility+service";

    public static ServicePage newInstance(Bundle args) {
        return withLayout(new ServicePage(), R.layout.n_tut_service, args);
    }

    public static Intent videoIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(VIDEO_LINK));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_tut_service_settings).setOnClickListener(v -> openAccessibilitySettings());
    }

    public void openAccessibilitySettings() {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(intent);
        else ToastUtils.showToast(requireContext(), R.string.settings_not_found);
    }
}
