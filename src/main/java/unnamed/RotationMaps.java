/*
 * Maps each swipe gesture to another one in its four-direction cycle. rotationDelta turns a pair
 * of sides into a step offset from -2 to +2, and buildRotationMap applies that offset to each of
 * the three cycles: plain, hold and long swipes. rotationMapFor joins the two steps.
 */
package unnamed;

import java.util.HashMap;

public class RotationMaps {

    public static final GestureType[]
            cycleOne   = { GestureType.SWIPE_UP, GestureType.SWIPE_LEFT, GestureType.SWIPE_DOWN, GestureType.SWIPE_RIGHT },
            cycleTwo   = { GestureType.SWIPE_UP_AND_HOLD, GestureType.SWIPE_LEFT_AND_HOLD, GestureType.SWIPE_DOWN_AND_HOLD, GestureType.SWIPE_RIGHT_AND_HOLD },
            cycleThree = { GestureType.LONG_SWIPE_UP, GestureType.LONG_SWIPE_LEFT, GestureType.LONG_SWIPE_DOWN, GestureType.LONG_SWIPE_RIGHT };

    public static final GestureType[][] cycles = { cycleOne, cycleTwo, cycleThree };

    public static HashMap<GestureType, GestureType> buildRotationMap(int offset) {
        HashMap<GestureType, GestureType> rotation = new HashMap<>();

        // Offset zero returns an empty map, not an identity map. A gesture missing from the map is
        // therefore the only sign that it is unrotated.
        if (offset == 0) return rotation;

        for (GestureType[] items : cycles) {
            for (int o = 0; o < items.length; o++) {
                int rot = o + offset;
                // A single wrap is enough for offsets between -4 and +4. Example with offset +1:
                // SWIPE_UP at index 0 maps to SWIPE_LEFT at 1, and SWIPE_RIGHT at index 3 gives 4,
                // which wraps to 0, SWIPE_UP.
                if (rot >= items.length) rot -= items.length;
                else if (rot < 0) rot += items.length;
                rotation.put(items[o], items[rot]);
            }
        }
        return rotation;
    }

    public static HashMap<GestureType, GestureType> rotationMapFor(Side center, Side target) {
        return buildRotationMap(rotationDelta(center, target));
    }

    public static int rotationDelta(Side center, Side target) {
        // Example: center NEXT with target PREVIOUS returns -2, which shifts each gesture two
        // places back in its cycle.
        if (center == Side.CENTER) {
            switch (target) {
                case CENTER: return 0;
                case NEXT: return +1;
                case PREVIOUS: return -1;
            }
        }
        if (center == Side.NEXT) {
            switch (target) {
                case CENTER: return -1;
                case NEXT: return 0;
                case PREVIOUS: return -2;
            }
        }
        if (center == Side.PREVIOUS) {
            switch (target) {
                case CENTER: return +1;
                case NEXT: return +2;
                case PREVIOUS: return 0;
            }
        }
        // Reached when center is not one of CENTER, NEXT or PREVIOUS, or when target matches none
        // of the three cases.
        throw new IllegalArgumentException();
    }
}
