package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. The code names the action bar ToolbarController; both getters
 * give the support action bar, or null when the theme has none.
 */
public class HostActivity extends AppCompatActivity {

    public ActionBar getToolbarController() {
        return getSupportActionBar();
    }

    public ActionBar getToolbar() {
        return getSupportActionBar();
    }
}
