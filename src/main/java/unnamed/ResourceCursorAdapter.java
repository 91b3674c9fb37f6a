package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Subclass of {@link androidx.cursoradapter.widget.CursorAdapter} that inflates a single layout
 * resource for both the item views and the drop-down views.
 */
public abstract class ResourceCursorAdapter extends androidx.cursoradapter.widget.CursorAdapter {

    public int layoutId;
    public int dropDownLayoutId;
    public LayoutInflater inflater;

    /**
     * Constructor.
     *
     * @param context the current context
     * @param layout the layout resource used for item and drop-down views
     * @param c the underlying cursor
     * @param autoRequery passed on to the base adapter
     */
    @Deprecated
    public ResourceCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);

        // Item and drop-down views start from the same layout; each field can be reassigned
        // separately.
        this.layoutId = layout;
        this.dropDownLayoutId = layout;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates without attaching, leaving the adapter view to add it; the cursor is not read
        // here.
        return inflater.inflate(dropDownLayoutId, parent, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Same rule as the drop-down view, using layoutId.
        return inflater.inflate(layoutId, parent, false);
    }
}
