package unnamed;

import android.os.Bundle;
import android.view.View;

public interface TouchListener {


    boolean onEvent(View target, StateHolder holder);

    /**
     * Stores a state bundle.
     */
    abstract
    class StateHolder {

        public Bundle state;

        public void setState(Bundle state) {
            // Keeps the reference it is given; the bundle is not copied.
            this.state = state;
        }
    }

    /**
     * These subclasses add no members and differ from StateHolder only by type.
     */
    final class ClickState extends StateHolder {

    }

    final class DragState extends StateHolder {

    }

    final class FocusState extends StateHolder {

    }

    final class PressState extends StateHolder {

    }

    final class HoverState extends StateHolder {

    }

    final class SwipeState extends StateHolder {

    }

    final class ScrollState extends StateHolder {

    }
}
