package unnamed;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.StartPageActivity;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: StartPageActivity's bars tab, driven as a user does. */
final class BarsTab {

    final Context context = RuntimeEnvironment.getApplication();
    ActivityController<StartPageActivity> controller;

    /** A later launch, on the bars tab. */
    BarsTab launch() {
        controller = openStartPage();
        ((ViewPager) controller.get().findViewById(R.id.container)).setCurrentItem(1);
        idle();
        return this;
    }

    BarOverviewFragment overview() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments())
            if (f instanceof BarOverviewFragment) return (BarOverviewFragment) f;
        throw new AssertionError("no bars tab");
    }

    /** The cards on screen, by bar id. */
    Map<String, SensorBarFragment> cards() {
        Map<String, SensorBarFragment> cards = new TreeMap<>();
        for (Fragment f : overview().getChildFragmentManager().getFragments())
            if (f instanceof SensorBarFragment && f.getView() != null && f.getView().isShown())
                cards.put(((SensorBarFragment) f).barId, (SensorBarFragment) f);
        return cards;
    }

    SensorBarFragment card(String id) {
        SensorBarFragment card = cards().get(id);
        assertTrue("no card for " + id, card != null);
        return card;
    }

    PrefsStore bar(String id) {
        return PrefsStore.getInstance(context, id);
    }

    /** The + button, "create", then a type and a position from the two lists; returns the new id. */
    String newBar(int typeItem, int positionItem) throws InterruptedException {
        Set<String> before = barIds();
        Thread.sleep(2);  // bar ids are the creation time in ms
        overview().fabNewBar.performClick();
        overview().fabCreateBar.performClick();
        idle();
        chooseItem(typeItem);
        chooseItem(positionItem);
        Set<String> added = new HashSet<>(barIds());
        added.removeAll(before);
        assertTrue(added.size() == 1);
        return added.iterator().next();
    }

    /** Opens the card's menu and picks the item. */
    void menu(SensorBarFragment card, int itemId) {
        card.menuButton.performClick();
        assertTrue(card.popupMenu.getMenu().findItem(itemId).isVisible());
        card.popupMenu.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog && d.isShowing());
        return (AlertDialog) d;
    }

    static void pressPositive() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void chooseItem(int index) {
        ListView list = dialog().getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    /** The message of the dialog on top, "" when none shows. */
    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView text = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Calls a private callback that the folder path (below Android 11) hands to its file chooser
     * or to its export dialog; that path can't be opened on this host's Android version.
     */
    static void callback(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getDeclaredMethods())
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(target, args);
                return;
            }
        throw new AssertionError(name);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The key the export files are sealed with: the app's signature. */
    static byte[] key() {
        return new SignatureHelper(RuntimeEnvironment.getApplication()).getSignature();
    }

    /** The export/import category dialog once it shows in manager. */
    static ExportImportDialog categoryDialog(FragmentManager manager) throws InterruptedException {
        ExportImportDialog[] shown = new ExportImportDialog[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : manager.getFragments())
                if (f instanceof ExportImportDialog && f.isAdded()) shown[0] = (ExportImportDialog) f;
            return shown[0] != null;
        }));
        return shown[0];
    }
}
