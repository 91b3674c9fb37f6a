package unnamed;

import java.util.HashMap;

/**
 * Per-zone flags of a bar's gesture detector, and a suspended switch for the whole bar.
 * Flag 1: no gesture that follows a first tap has an action there, so a lone tap is reported at
 * once. Flag 2: no gesture that follows a second tap has an action there, so a double tap is
 * reported at once. Flag 3: a lone tap passes through to the window below.
 * While suspended (keyboard shown, excluded app), every lone tap passes through.
 */
public class GestureStateMap {

    public final HashMap<LabelPosition, Integer> states = new HashMap<>();
    public boolean suspended;

    public synchronized void setState(LabelPosition label, int flag, boolean on) {
        int bits = getBits(label);
        states.put(label, on ? bits | (1 << (flag - 1)) : bits & ~(1 << (flag - 1)));
    }

    public synchronized int getBits(LabelPosition label) {
        Integer bits = states.get(label);
        return bits != null ? bits : 0;
    }

    public boolean hasFlag(LabelPosition label, int flag) {
        return (getBits(label) & (1 << (flag - 1))) != 0;
    }

    /**
     * True when the zone needs no wait for a second tap (flag 1).
     */
    public boolean hasMarkedState(LabelPosition label) {
        return hasFlag(label, 1);
    }

    public boolean hasDoubleTapState(LabelPosition label) {
        return hasFlag(label, 2);
    }

    /**
     * A lone tap on this zone passes through: flag 3, or the whole bar is suspended.
     */
    public boolean hasActiveState(LabelPosition label) {
        return suspended || hasFlag(label, 3);
    }

    /**
     * True when every flag in the mask (flag 1 is 1, flag 2 is 2, flag 3 is 4) is set.
     */
    public boolean hasStateAtLeast(LabelPosition label, int mask) {
        return (getBits(label) & mask) == mask;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }
}
