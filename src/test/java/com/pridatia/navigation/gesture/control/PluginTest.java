/*
 * Drives the plugin path end to end. setUp creates a bar and starts the accessibility service as
 * Android would, so the bar's handle starts visible. Each test then opens PluginActivity in one of
 * its two modes and saves its result, or hands intents straight to PluginReceiver, and detects a
 * run action by the handle turning INVISIBLE. The fresh rule resets the statics and restores
 * FlagHolder's flags, so pro bits set here do not reach later tests. tearDown stops the service.
 */
package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.Affiliate;
import unnamed.CacheKeys;
import unnamed.FlagHolder;
import unnamed.NavigationService;
import unnamed.PluginBinding;
import unnamed.PluginComponent;
import unnamed.PluginListener;
import unnamed.PrefsStore;
import unnamed.ProfileManager;
import unnamed.StringDecoder;
import unnamed.TriggerType;

/** An automation app's plugin and a launcher shortcut run an action on a bar. */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    // the ids the code checks: PluginActivity's two modes, PluginReceiver's action and bundle extra
    private static final long EDIT = -64880320471215L, RESTORE = -64652687204527L, FIRE = -65043529228463L, BUNDLE = -65271162495151L;
    private static final long SCREEN_ON = -27986551398575L;  // the service's screen-on action
    @Rule
    public final TestRule fresh = freshStart();
    private String bar;
    private View handle;

    @Before
    public void setUp() throws Exception {
        // The bar is created before the service starts, so the started service runs it and
        // runningBar can find its controller by this id.
        bar = ProfileManager.createProfile(app, 1, 10, true);
        startService(AccService.class);
        handle = runningBar(bar).getHandleView();
        // Visible is the baseline: the tests take INVISIBLE as the sign that the chosen action
        // ran.
        assertEquals(View.VISIBLE, handle.getVisibility());
    }

    @After
    public void tearDown() {
        // stopService does nothing once started is null, so this call is harmless after the
        // refusal test has already stopped the service itself.
        stopService();
    }

    /**
     * The mode id becomes the intent's action. EDIT passes null extras, while RESTORE passes the
     * saved bundle so the picker can restore that choice.
     */
    private PluginActivity open(long mode, Bundle extras) {
        Intent intent = new Intent(StringDecoder.decode(mode));
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(PluginActivity.class, intent).setup().get();
    }

    /**
     * Any result other than RESULT_OK fails here, before the returned intent is read.
     */
    private Intent save(PluginActivity picker) {
        picker.saveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /**
     * onReceive is called directly instead of through a broadcast. idle then runs the work it
     * posted to the main looper, so the handle and toast checks see the effect.
     */
    private void fire(Intent intent) {
        new PluginReceiver().onReceive(app, intent);
        idle();
    }

    /**
     * The intent an automation app sends when the plugin fires. A null bundle gives the
     * invalid-data case.
     */
    private Intent plugin(Bundle bundle) {
        return new Intent(StringDecoder.decode(FIRE)).putExtra(StringDecoder.decode(BUNDLE), bundle);
    }

    @Test
    public void pluginAndShortcutRunTheChosenActionOnTheBar() {
        // Without this key the receiver refuses with external_access_disabled, as the last test
        // shows.
        PrefsStore.getDefaultInstance(app).threadEditor().putBoolean(CacheKeys.externalAccessKey, true).apply();
        // 32800 is 32 + 32768. It covers bit 32, the one swipePro and ProFeaturesTest use, plus
        // bit 32768.
        FlagHolder.getDefault().removeFlags(32800);  // plugin runs are pro: this test's own call sets the bits

        // the automation app's editor lists the service and the bar; the user picks the bar, whose
        // groups and actions then show, and keeps the first (hide until the app changes)
        PluginActivity editor = open(EDIT, null);
        assertEquals(2, editor.componentSpinner.getCount());
        editor.onUserInteraction();
        editor.componentSpinner.setSelection(1);
        idle();
        // Once the bar is selected, the group spinner holds the bar's affiliates and the action
        // spinner every TriggerType.
        assertEquals(Affiliate.BAR_AFFILIATES.length, editor.affiliateSpinner.getCount());
        assertEquals(TriggerType.VALUES.length, editor.actionSpinner.getCount());
        // This bundle is what the automation app keeps and sends back each time it fires the
        // plugin.
        Bundle stored = save(editor).getBundleExtra(StringDecoder.decode(BUNDLE));

        fire(plugin(stored));
        assertEquals(View.INVISIBLE, handle.getVisibility());

        // the other mode restores that choice and returns it as a launcher shortcut
        handle.setVisibility(View.VISIBLE);
        PluginActivity picker = open(RESTORE, stored);
        assertEquals(TriggerType.VALUES.length, picker.actionSpinner.getCount());
        // The shortcut intent is nested in the result under EXTRA_SHORTCUT_INTENT. Launching it as
        // ShortcutReceiver runs the same action.
        Intent shortcut = save(picker).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        Robolectric.buildActivity(ShortcutReceiver.class, shortcut).setup();
        idle();
        assertEquals(View.INVISIBLE, handle.getVisibility());
    }

    @Test
    public void screenTurningOnLockedIsToldToPluginListeners() {
        // The locked keyguard makes the screen-on broadcast report the locked state.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        List<Integer> heard = new ArrayList<>();
        PluginListener listener = heard::add;
        NavigationService.addPluginListener(listener);
        app.sendBroadcast(new Intent(StringDecoder.decode(SCREEN_ON)));
        idle();
        // The listener is removed before the assertion, so NavigationService's static list does
        // not keep it past this test.
        NavigationService.removePluginListener(listener);
        assertEquals(List.of(2), heard);  // on but locked
    }

    @Test
    public void receiverRefusesWithoutAccessServiceBundleOrPro() {
        Bundle stored = new PluginBinding(TriggerType.INVISIBLE_APP_CHANGE, PluginComponent.forName(bar, app)).toBundle();
        // After the reset, a null latest toast shows that the unrelated action was ignored
        // silently.
        ShadowToast.reset();
        fire(new Intent("other").putExtra(StringDecoder.decode(BUNDLE), stored));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Each step clears one earlier refusal: access off, then access on with no bundle, then a
        // valid bundle without pro bits, then no service.
        fire(plugin(stored));  // external access is off by default
        assertEquals(app.getString(R.string.external_access_disabled), ShadowToast.getTextOfLatestToast());

        PrefsStore.getDefaultInstance(app).threadEditor().putBoolean(CacheKeys.externalAccessKey, true).apply();
        fire(plugin(null));
        assertEquals(app.getString(R.string.invalid_plugin_data), ShadowToast.getTextOfLatestToast());

        fire(plugin(stored));  // the service runs plugin actions only with the pro bits
        assertEquals(app.getString(R.string.pro_required), ShadowToast.getTextOfLatestToast());
        // The refused run left the bar untouched.
        assertEquals(View.VISIBLE, handle.getVisibility());

        stopService();
        fire(plugin(stored));
        assertEquals(app.getString(R.string.gc_service_not_running), ShadowToast.getTextOfLatestToast());
    }
}
