package com.pridatia.navigation.gesture.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import unnamed.ToolbarController;
import unnamed.HostActivity;
import unnamed.ActionListFragment;
import unnamed.StringDecoder;

public class ActionEditor extends HostActivity {

    public static final String titleKey = StringDecoder.decode(-26689471275183L);
    public static final String fragmentTagKey = StringDecoder.decode(-26728125980847L);

    public String sourceName;

    @Override
    public boolean R() {
        // Routed through onBackPressed so the list fragment handles it first; always reported as
        // handled.
        onBackPressed();
        return true;
    }

    public void finishWithResult(boolean success, String action) {
        Intent intent = new Intent();
        // Extras are added only when non-null. The caller gets sourceName back unchanged from the
        // launch intent.
        if (action != null) intent.putExtra(StringDecoder.decode(-26582097092783L), action);
        if (sourceName != null) intent.putExtra(StringDecoder.decode(-26629341733039L), sourceName);
        // success picks RESULT_OK, otherwise RESULT_CANCELED; the intent is attached either way.
        setResult((success) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        ActionListFragment fragment = (ActionListFragment) B()
                .h0(StringDecoder.decode(-26667996438703L));
        // The fragment gets the first chance; the default back action runs only when it is absent
        // or returns false.
        if (fragment == null || !fragment.handleBack()) super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_editor);

        Fragment fragment = B().h0(StringDecoder.decode(-26500492714159L));
        // A new list is added only when the lookup finds none, so a repeated onCreate with the
        // fragment present leaves it as is.
        if (fragment == null) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.contentFrame);
            B().q().b(layout.getId(), new ActionListFragment(),
                    StringDecoder.decode(-26521967550639L)).d();
        }

        Intent intent = getIntent();
        if (intent != null) sourceName = intent.getStringExtra(StringDecoder.decode(-26543442387119L));

        ToolbarController toolbarController = K();
        if (toolbarController != null) {
            toolbarController.setHomeAsUpEnabled(true);
            toolbarController.setShowHomeEnabled(true);
        }
    }
}
