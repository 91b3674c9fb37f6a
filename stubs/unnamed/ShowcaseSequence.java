/*
 * Stand-in for the showcase library's sequence, which no registry here serves: a small working
 * replacement written from StartPageActivity's calls (see ShowcaseView).
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its showcases one after the other: each starts when the one before it is dismissed.
 */
public class ShowcaseSequence implements ShowcaseView.DismissListener {
    public final Activity activity;
    public final List<ShowcaseView> showcases = new ArrayList<>();
    public int next;

    public ShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public ShowcaseSequence addShowcase(ShowcaseView showcase) {
        showcases.add(showcase);
        return this;
    }

    public void start() {
        if (activity.isFinishing() || next >= showcases.size()) return;
        ShowcaseView showcase = showcases.get(next++);
        showcase.dismissListener = this;
        showcase.show(activity);
    }

    @Override
    public void onShowcaseDismissed(ShowcaseView showcase) {
        start();
    }
}
