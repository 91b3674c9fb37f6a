/*
 * Holds typed references to the views of the notification-permission fragment layout. inflate
 * builds the layout without attaching it, adds it to the parent if asked, and hands it to bind.
 * bind looks up each required child by id and throws if any one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridatia.navigation.gesture.control.R;

public final class FragmentNotificationPermissionBinding {
  public final RelativeLayout rootView;

  public final Button btnNotificationPerm;

  public final TextView headerText;

  public final RelativeLayout layoutActAccess;

  public final RelativeLayout ltHeader;

  public final RelativeLayout container;

  public final TextView permissionInfoText;

  public FragmentNotificationPermissionBinding(RelativeLayout rootView,
      Button btnNotificationPerm, TextView headerText,
      RelativeLayout layoutActAccess, RelativeLayout ltHeader,
      RelativeLayout container, TextView permissionInfoText) {
    this.rootView = rootView;
    this.btnNotificationPerm = btnNotificationPerm;
    this.headerText = headerText;
    this.layoutActAccess = layoutActAccess;
    this.ltHeader = ltHeader;
    this.container = container;
    this.permissionInfoText = permissionInfoText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentNotificationPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the inflated root itself is returned rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationPermissionBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves the id of the first missing view for the error message.
    missingId: {
      id = R.id.btn_notification_perm;
      Button btnNotificationPerm = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnNotificationPerm == null) {
        break missingId;
      }

      id = R.id.header;
      TextView headerText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.layout_act_accesS;
      RelativeLayout layoutActAccess = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutActAccess == null) {
        break missingId;
      }

      id = R.id.lt_header;
      RelativeLayout ltHeader = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (ltHeader == null) {
        break missingId;
      }

      // The container field is the root view itself, cast to RelativeLayout, so it needs no
      // lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_permission_info;
      TextView permissionInfoText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (permissionInfoText == null) {
        break missingId;
      }

      return new FragmentNotificationPermissionBinding((RelativeLayout) rootView,
          btnNotificationPerm, headerText, layoutActAccess, ltHeader, container,
          permissionInfoText);
    }
    // Reaching this point means a lookup returned null; the resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
