package com.pridatia.navigation.gesture.control;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.GesturePreferenceFragment;
import unnamed.StringDecoder;

/** Steps the settings tests share: open a bar's Settings page, reach a preference's row or an app's row. */
final class Ui {
    private Ui() {
    }

    /** Opens Settings with the extras SensorBarFragment puts: the page and the bar id. */
    static ActivityController<Settings> openSettings(String bar, int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Settings.class)
                .putExtra(StringDecoder.decode(-77524704190639L), page)
                .putExtra(StringDecoder.decode(-77511819288751L), bar);
        ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class, intent).setup();
        ServiceHarness.idle();
        return settings;
    }

    /** The bar's preference page that Settings shows. */
    static GesturePreferenceFragment page(Settings settings) {
        return (GesturePreferenceFragment) settings.getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(-77546179027119L));
    }

    static View row(PreferenceFragmentCompat page, int keyRes) {
        return row(page, page.getString(keyRes));
    }

    /** Scrolls the page's list to the preference and returns its bound row. */
    static View row(PreferenceFragmentCompat page, String key) {
        RecyclerView list = page.getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of an app list (AppListDialog, AppChooserDialog) that shows the label. */
    static View appRow(ListView list, String label) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++)
            if (label.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_label)).getText())) return list.getChildAt(i);
        return null;
    }
}
