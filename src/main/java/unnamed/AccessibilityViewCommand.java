package unnamed;

import android.os.Bundle;
import android.view.View;

public interface AccessibilityViewCommand {


    boolean perform(View view, CommandArguments arguments);

    /**
     * Stores the arguments bundle of an accessibility action.
     */
    abstract
    class CommandArguments {

        public Bundle bundle;

        public void setBundle(Bundle bundle) {
            // Keeps the reference it is given; the bundle is not copied.
            this.bundle = bundle;
        }
    }

    /**
     * These subclasses add no members and differ from CommandArguments only by type.
     */
    final class MoveAtGranularityArguments extends CommandArguments {

    }

    final class MoveHtmlArguments extends CommandArguments {

    }

    final class SetSelectionArguments extends CommandArguments {

    }

    final class SetTextArguments extends CommandArguments {

    }

    final class ScrollToPositionArguments extends CommandArguments {

    }

    final class SetProgressArguments extends CommandArguments {

    }

    final class MoveWindowArguments extends CommandArguments {

    }
}
