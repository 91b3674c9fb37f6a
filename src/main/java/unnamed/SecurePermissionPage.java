package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pridatia.navigation.gesture.control.NewHideNavAct;
import com.pridatia.navigation.gesture.control.R;

/**
 * Tutorial step 7: the secure-settings permission, granted over ADB; its button opens the ADB
 * steps (NewHideNavAct). The tutorial moves on by itself once the permission is granted.
 */
public class SecurePermissionPage extends TutorialPage {

    public static SecurePermissionPage newInstance() {
        return withLayout(new SecurePermissionPage(), R.layout.n_tut_secure, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_tut_adb_steps).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), NewHideNavAct.class)));
    }
}
