/*
 * Launches the app inside Robolectric and prints what a user would see instead of asserting
 * anything. start() takes a class name from the start system property. An AppContext subclass is
 * started as a service and its added windows are dumped; any other class is launched as an
 * activity, launches times. Each launch follows the activities the app starts inside its own
 * package, presses the btn_next view up to next times, and answers a dialog that appears after a
 * press. show and showDialog share lastDialog so that each dialog is printed once, and tree and
 * describe turn the visible views into indented text lines.
 */
package com.pridatia.navigation.gesture.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppContext;

/**
 * The app's start command, not part of the test suite: runs the app in Robolectric as a launcher would.
 * mvn -B -q test -Dtest=StartApp [-Dstart=StartPageActivity|Tutorial|...|AccService|EnhancedService]
 *   [-Dnext=12] (presses of a screen's Next button, e.g. the tutorial's; 0: none) [-Dlaunches=1]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The dialog printed last; showDialog compares against it, so a dialog still on screen is
     * neither printed nor answered twice.
     */
    private Dialog lastDialog;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ServiceHarness.reset();
        // The name is resolved in this class's package, so start takes a simple class name; an
        // unknown name throws ClassNotFoundException and fails the run.
        Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + System.getProperty("start", "StartPageActivity"));
        if (AppContext.class.isAssignableFrom(cls)) startService((Class<? extends AppContext>) cls);
        else for (int i = 1, n = Integer.getInteger("launches", 1); i <= n; i++) {
            System.out.println("=== launch " + i + ": " + cls.getSimpleName());
            launch((Class<? extends Activity>) cls);
        }
    }

    /** Starts cls with the launcher's intent, follows the activities the app starts, presses Next. */
    private void launch(Class<? extends Activity> cls) throws ClassNotFoundException {
        // The same action, category and flags a launcher uses, so the activity sees a normal cold
        // start.
        Activity activity = open(cls, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        // presses holds the Next presses left (12 by default). hops caps the loop at 40 steps, so
        // screens that keep starting one another still end the run.
        for (int presses = Integer.getInteger("next", 12), hops = 0; hops < 40; hops++) {
            // getNextStartedActivity takes the intent off the queue, so each start is followed
            // only once.
            Intent started = shadowOf(app).getNextStartedActivity();
            ComponentName c = started == null ? null : started.getComponent();
            // An intent with no component or another package's component is only printed; just
            // this app's own activities are opened.
            if (started != null && (c == null || !c.getPackageName().equals(app.getPackageName()))) {
                System.out.println("-> starts " + started + " (outside the app: not followed)");
            } else if (started != null) {
                System.out.println("-> " + activity.getClass().getSimpleName() + " starts " + c.getShortClassName()
                        + (activity.isFinishing() ? " and finishes" : ""));
                // The started activity becomes the current one; the previous one is left as it is.
                activity = open(Class.forName(c.getClassName()).asSubclass(Activity.class), started);
            } else {
                // getIdentifier returns 0 when the current screen's package has no btn_next id,
                // and the lookup is then skipped.
                int id = activity.getResources().getIdentifier("btn_next", "id", app.getPackageName());
                View next = id == 0 ? null : activity.findViewById(id);
                // presses-- tests before it decrements, so next=12 allows exactly 12 presses and 0
                // allows none. The launch also ends when the activity is finishing or Next is
                // missing, hidden or disabled.
                if (presses-- <= 0 || activity.isFinishing() || next == null || !next.isShown() || !next.isEnabled()) return;
                press(next);
                Dialog d = showDialog();  // a question on Next: answer it with its positive button
                // android.R.id.button1 is an alert dialog's positive button.
                View ok = d == null ? null : d.findViewById(android.R.id.button1);
                if (ok != null && ok.isShown()) press(ok);
                // Reprints the screen only if the press started nothing; peek leaves the queue
                // untouched, so the next hop opens and prints any started activity.
                if (shadowOf(app).peekNextStartedActivity() == null) show(activity);
            }
        }
    }

    private static void press(View button) {
        System.out.println("-> press " + describe(button));
        button.performClick();
        ServiceHarness.idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible before idle() runs the
     * work it posted.
     */
    private Activity open(Class<? extends Activity> cls, Intent intent) {
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ServiceHarness.idle();  // runs what is due now; the clock does not move
        // A finishing activity, such as one that only redirects, is not printed.
        if (!activity.isFinishing()) show(activity);
        return activity;
    }

    private void show(Activity activity) {
        System.out.println("--- " + activity.getClass().getSimpleName() + " shows:");
        tree(activity.getWindow().getDecorView(), 1);
        showDialog();
    }

    private Dialog showDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog, when it is the one printed last, or when it is no
        // longer showing; only a new, showing dialog is printed and handed to launch.
        if (d == null || d == lastDialog || !d.isShowing()) return null;
        System.out.println("--- dialog:");
        tree((lastDialog = d).getWindow().getDecorView(), 1);
        return d;
    }

    /** Starts the accessibility service as Android does when the user enables it, and shows the windows it adds. */
    private void startService(Class<? extends AppContext> cls) throws Exception {
        ServiceHarness.startService(cls);
        WindowManager wm = (WindowManager) ServiceHarness.service.getSystemService(Service.WINDOW_SERVICE);
        // The shadow window manager lists the views added through the service's window manager,
        // that is, the windows the service put up while connecting.
        java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        System.out.println("=== " + cls.getSimpleName() + " connected; windows added: " + views.size());
        for (View v : views) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            System.out.println("window " + v.getClass().getName() + " size " + size(lp.width) + "x" + size(lp.height)
                    + " (laid out " + v.getWidth() + "x" + v.getHeight() + ") gravity " + Gravity.toString(lp.gravity)
                    + " x=" + lp.x + " y=" + lp.y + " type " + lp.type + " flags 0x" + Integer.toHexString(lp.flags));
            tree(v, 1);
        }
    }

    /**
     * Maps MATCH_PARENT and WRAP_CONTENT to words; any other value prints as a number.
     */
    private static String size(int s) {
        return s == ViewGroup.LayoutParams.MATCH_PARENT ? "match" : s == ViewGroup.LayoutParams.WRAP_CONTENT ? "wrap" : "" + s;
    }

    /** Prints the visible, on-screen part of the tree: texts, controls, tabs, pages, lists. */
    private static void tree(View v, int depth) {
        // Skips views that are not VISIBLE and, once the root has a width, those off screen.
        // Before any layout the root is 0 wide and the rectangle check would hide everything, so
        // it applies only after layout.
        if (v.getVisibility() != View.VISIBLE || v.getRootView().getWidth() > 0 && !v.getGlobalVisibleRect(new Rect())) return;
        String line = describe(v);
        if (line != null) System.out.println("  ".repeat(depth) + line);
        // A TabLayout's children are not walked because describe already lists its tabs; views
        // that are not ViewGroups are leaves.
        if (v instanceof TabLayout || !(v instanceof ViewGroup)) return;
        // Children of a view that printed nothing stay at the same depth, so plain wrapper layouts
        // add no indentation.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), line == null ? depth : depth + 1);
    }

    private static String describe(View v) {
        if (v instanceof TabLayout) {
            StringBuilder s = new StringBuilder("Tabs:");
            // The selected tab is bracketed; with the second of three selected this prints "Tabs:
            // A [B] C".
            for (int i = 0, sel = ((TabLayout) v).getSelectedTabPosition(); i < ((TabLayout) v).getTabCount(); i++)
                s.append(i == sel ? " [" : " ").append(((TabLayout) v).getTabAt(i).getText()).append(i == sel ? "]" : "");
            return s.toString();
        }
        // getCurrentItem counts from 0, so the first page prints as "Pages: 1 of n".
        if (v instanceof ViewPager) return "Pages: " + (((ViewPager) v).getCurrentItem() + 1) + " of "
                + (((ViewPager) v).getAdapter() == null ? 0 : ((ViewPager) v).getAdapter().getCount());
        if (v instanceof RecyclerView) return "List: " + (((RecyclerView) v).getAdapter() == null ? 0
                : ((RecyclerView) v).getAdapter().getItemCount()) + " items";
        if (v instanceof AbsListView) return "List: " + ((AbsListView) v).getCount() + " items";
        // An ImageButton has no text, so its content description, or else its class name, names
        // it.
        if (v instanceof ImageButton) return "(" + (v.getContentDescription() != null ? v.getContentDescription() : v.getClass().getSimpleName()) + ")";
        // Other non-text views print nothing, but tree still walks their children.
        if (!(v instanceof TextView)) return null;
        String text = ((TextView) v).getText().toString(), hint = ((TextView) v).getHint() == null ? "" : ((TextView) v).getHint().toString();
        // CompoundButton is checked before Button because check boxes and switches are Buttons as
        // well.
        if (v instanceof CompoundButton) return ((((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + text).trim();
        if (v instanceof EditText) return "Field: \"" + text + "\"" + (hint.isEmpty() ? "" : " hint \"" + hint + "\"");
        if (v instanceof Button) return "[" + text + "]" + (v.isEnabled() ? "" : " (disabled)");
        // Plain text views with empty text are dropped.
        return text.isEmpty() ? null : "\"" + text + "\"";
    }
}
