package unnamed;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.ei.base.BarData;
import com.pridatia.navigation.gesture.control.ei.base.EntryData;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A bar's categories exported to a file, imported into a bar and into the bars tab, and
 * a template applied. Files go the folder way (below Android 11, entered through its private
 * callbacks); from Android 11 on the document tree is opened with hidden open modes and fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BarExportImportTest {

    static final String UP = GestureType.SWIPE_UP.keyFor(LabelPosition.DEFAULT);
    final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final TestRule fresh = freshStart();

    File write(String name, Serializable data) {
        File file = new File(context.getCacheDir(), name);
        assertTrue(FileStore.writeObjectToFile(data, file, BarsTab.key()));
        return file;
    }

    private void refused(Object importer, String callback, File file, int why) throws Exception {
        Object[] args = importer instanceof SensorBarFragment
                ? new Object[] {((SensorBarFragment) importer).requireContext(), file.getParent(), file}
                : new Object[] {file.getParent(), file};
        BarsTab.callback(importer, callback, args);
        assertTrue(waitFor(() -> context.getString(why).equals(BarsTab.message())));
        BarsTab.pressPositive();
    }

    /** A bar's settings file, but for its name and enabled state. */
    static Map<String, Object> settings(PrefsStore bar) {
        Map<String, Object> all = new HashMap<>(bar.getPreferences().getAll());
        all.keySet().removeAll(List.of(CacheKeys.BAR_NAME.getKey(), CacheKeys.ACTIVE.getKey()));
        return all;
    }

    @Test
    public void exportedCategoriesImportIntoABarAndTheTabAndATemplateApplies() throws Exception {
        BarsTab tab = new BarsTab().launch();
        String source = tab.cards().keySet().iterator().next();
        PrefsStore bar = tab.bar(source);
        // a changed value on each page: gestures and appearance, then position, sound, detection, behaviour
        Map<String, Object> gesturesAndLooks = Map.of(UP, ActionCatalog.TERTIARY_X.getId(),
                CacheKeys.SWIPE_SPEED.getKey(), 9, context.getString(R.string.simple_ind_width_k), 52,
                CacheKeys.alwaysVisibleKey.getKey(), true, context.getString(R.string.edge_anim_k), true);
        Map<String, Object> others = Map.of(CacheKeys.ZONE_C.getKey(), 60, CacheKeys.vibrationDurationKey.getKey(), 50,
                CacheKeys.SENS_UP.getKey(), 120, CacheKeys.marginKeyB.getKey(), "1",
                PrefKeys.DISABLED_APPS.getKey(), Set.of("org.example.maps"));
        PrefsStore.Editor change = bar.threadEditor();
        for (Map<String, Object> page : List.of(gesturesAndLooks, others))
            page.forEach(change::putValue);
        change.commit();

        // export all six, as the export dialog hands them to the card
        File file = FileStore.nextAvailableFile(bar);
        BarsTab.callback(tab.card(source), "exportToFile", tab.controller.get(), true, new Integer[] {1, 2, 3, 4, 5, 6});
        assertTrue(waitFor(() -> BarsTab.message().contains(file.getPath())));

        // into another bottom bar of type 1 with gestures and appearance ticked: just their keys change
        String target = tab.newBar(0, 0);
        Map<String, Object> expected = settings(tab.bar(target));
        expected.putAll(gesturesAndLooks);
        BarsTab.callback(tab.card(target), "importChosenFile", tab.controller.get(), file.getParent(), file);
        ExportImportDialog pick = BarsTab.categoryDialog(tab.overview().getChildFragmentManager());
        for (CheckBox box : List.of(pick.positionBox, pick.soundBox, pick.detectionBox, pick.behaviorBox))
            box.setChecked(false);
        pick.okButton.performClick();
        assertTrue(waitFor(() -> context.getString(R.string.import_completed).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(expected, settings(tab.bar(target)));

        // into a bar of type 2: refused with its message, nothing copied
        String other = tab.newBar(1, 0);
        refused(tab.card(other), "importChosenFile", file, R.string.import_type_error);
        assertNotEquals(9, tab.bar(other).getInt(CacheKeys.SWIPE_SPEED, -1));

        // from the bars tab, all six: a new bar named after the file, whose settings are the source's
        Set<String> before = barIds();
        BarsTab.callback(tab.overview(), "importFile", file.getParent(), file);
        BarsTab.categoryDialog(tab.controller.get().getSupportFragmentManager()).okButton.performClick();
        assertTrue(waitFor(() -> tab.cards().size() == before.size() + 1));
        Set<String> added = new HashSet<>(tab.cards().keySet());
        added.removeAll(before);
        String imported = added.iterator().next();
        assertTrue(tab.card(imported).titleText.getText().toString().startsWith(bar.getString(CacheKeys.BAR_NAME, null)));
        assertEquals(settings(bar), settings(tab.bar(imported)));

        // a template: the bar takes each of the template's values
        tab.menu(tab.card(source), R.id.importTemp);
        TemplateDialogFragment templates = null;
        for (Fragment f : tab.controller.get().getSupportFragmentManager().getFragments())
            if (f instanceof TemplateDialogFragment) templates = (TemplateDialogFragment) f;
        RecyclerView list = templates.templateList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 400);
        list.findViewHolderForAdapterPosition(BarTemplate.LIGHT.ordinal()).itemView.performClick();
        idle();
        BarsTab.pressPositive();
        Map<String, ?> values = bar.getPreferences().getAll();
        for (Map.Entry<String, Object> setting : BarTemplate.LIGHT.settings.entrySet())
            assertEquals(setting.getKey(), setting.getValue(), values.get(setting.getKey()));
    }

    @Test
    public void importsRefuseNewerFilesOtherPositionsAndDamagedFiles() throws Exception {
        BarsTab tab = new BarsTab().launch();
        String bottom = tab.cards().keySet().iterator().next();
        File newer = write("newer", new BarData(BarProcessor.VERSION + 1, 1, 10));
        File leftEdge = write("left", new BarData(BarProcessor.VERSION, 1, 11));
        File damaged = new File(context.getCacheDir(), "damaged");
        Files.write(damaged.toPath(), new byte[] {1, 2, 3});
        File typeTwoRight = write("right", new BarData(BarProcessor.VERSION, 2, 12)
                .insertEntry(new EntryData().put(CacheKeys.SWIPE_SPEED.getKey(), 4), 3));

        refused(tab.card(bottom), "importChosenFile", newer, R.string.import_version_error);
        refused(tab.card(bottom), "importChosenFile", leftEdge, R.string.import_position_error);
        refused(tab.card(bottom), "importChosenFile", damaged, R.string.import_corrupted_error);

        // the position counts for type 1 only: a right-edge file of type 2 goes into a bottom bar
        String typeTwo = tab.newBar(1, 0);
        BarsTab.callback(tab.card(typeTwo), "importChosenFile", tab.controller.get(), typeTwoRight.getParent(), typeTwoRight);
        BarsTab.categoryDialog(tab.overview().getChildFragmentManager()).okButton.performClick();
        assertTrue(waitFor(() -> tab.bar(typeTwo).getInt(CacheKeys.SWIPE_SPEED, -1) == 4));

        // the bars tab adds no bar for a refused file, nor when the categories are not confirmed
        Set<String> ids = barIds();
        refused(tab.overview(), "importFile", newer, R.string.import_version_error);
        refused(tab.overview(), "importFile", damaged, R.string.import_corrupted_error);
        BarsTab.callback(tab.overview(), "importFile", typeTwoRight.getParent(), typeTwoRight);
        BarsTab.categoryDialog(tab.controller.get().getSupportFragmentManager()).cancelButton.performClick();
        assertTrue(waitFor(() -> barIds().equals(ids)));
        assertEquals(ids, tab.cards().keySet());
    }

    @Test
    public void exportAndImportAskForProUntilThePaidBitIsSet() throws Exception {
        BarsTab tab = new BarsTab().launch();
        SensorBarFragment card = tab.cards().values().iterator().next();
        String pro = context.getString(R.string.uih_pro_message);
        for (int item : new int[] {R.id.export, R.id.importTo}) {
            tab.menu(card, item);
            assertEquals(pro, BarsTab.message());
            BarsTab.pressPositive();
        }
        tab.overview().fabImportBar.performClick();
        idle();
        assertEquals(pro, BarsTab.message());
        BarsTab.pressPositive();

        FlagHolder.getDefault().flags |= 32;  // the paid bit, set by this test's own call
        tab.menu(card, R.id.export);  // from Android 11 the export first asks for a folder
        assertEquals(context.getString(R.string.select_folder_d), BarsTab.message());
        BarsTab.dialog().cancel();
        idle();
        tab.menu(card, R.id.importTo);  // the picker's action is hidden: no app here answers it
        assertEquals(context.getString(R.string.no_file_chooser), ShadowToast.getTextOfLatestToast());
        assertEquals("", BarsTab.message());
    }
}
