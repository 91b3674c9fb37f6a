/*
 * Binds the entries of one list level to rows inflated from a layout the caller supplies, and each
 * row shows an entry's title, icon and SDK badge. That layout must contain the action_title,
 * action_icon and action_sdk views, or getView fails on a null view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatia.navigation.gesture.control.R;

/**
 * One level of the action list: its entries, and the entry the list goes back to from here (null
 * at the top).
 */
public class ActionAdapter extends ArrayAdapter<SdkRequirement> {

    public final int layoutRes;
    public final SdkRequirement parentItem;

    public ActionAdapter(Context context, int layoutRes, SdkRequirement[] items, SdkRequirement parentItem) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.parentItem = parentItem;
    }

    public SdkRequirement getParentItem() {
        return parentItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one; otherwise it inflates layoutRes
        // without attaching it, because the ListView adds the row itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        // getItem returns null if the items array holds a null, and each lookup below then falls
        // back to an empty title and no icons.
        SdkRequirement item = getItem(position);
        TextView title = view.findViewById(R.id.action_title);
        ImageView icon = view.findViewById(R.id.action_icon);
        ImageView sdkBadge = view.findViewById(R.id.action_sdk);
        title.setText(item == null ? "" : item.getTitle(getContext()));
        Drawable drawable = item == null ? null : item.getIcon(getContext());
        icon.setImageDrawable(drawable);
        // INVISIBLE keeps the icon's space so titles stay aligned across rows, while the badge
        // below uses GONE and frees its space.
        icon.setVisibility(drawable == null ? View.INVISIBLE : View.VISIBLE);
        // Resource icons take the text color; an app's own icon is drawn as it is.
        if (item != null && !item.customIcon) {
            icon.setColorFilter(title.getCurrentTextColor());
        } else {
            // Clearing is needed because a recycled row may still carry the tint set for an
            // earlier entry.
            icon.clearColorFilter();
        }
        Drawable badge = item == null ? null : item.getSdkIcon(getContext());
        sdkBadge.setImageDrawable(badge);
        sdkBadge.setVisibility(badge == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
