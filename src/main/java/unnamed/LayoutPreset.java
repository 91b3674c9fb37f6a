package unnamed;

/**
 * The first layout of a bar on each side (ProfileManager.switchLayoutTo). The zone values go to
 * ZONE_B (zoneOne), ZONE_C (zoneTwo), ZONE_D (zoneThree) and ZONE_A (zoneFour); a side bar holds
 * the bottom bar's values with B/C and A/D swapped, as switchProfile swaps them. 50 on the
 * position along the edge matches setDelayDefaults (ZONE_C for the bottom, ZONE_B for the sides);
 * the sizes are FloatingButtonLayout's defaults (150 dp long, 10 dp thick). Side bars hide by
 * themselves, as their bar type 2 profiles do.
 */
public enum LayoutPreset {
    BOTTOM(Side.CENTER, 0, 50, 150, 10, false),
    LEFT(Side.PREVIOUS, 50, 0, 10, 150, true),
    RIGHT(Side.NEXT, 50, 0, 10, 150, true);

    public final Side bar;
    public final int zoneOne, zoneTwo, zoneThree, zoneFour;
    public final boolean autoHide;

    LayoutPreset(Side bar, int zoneOne, int zoneTwo, int zoneThree, int zoneFour, boolean autoHide) {
        this.bar = bar;
        this.zoneOne = zoneOne;
        this.zoneTwo = zoneTwo;
        this.zoneThree = zoneThree;
        this.zoneFour = zoneFour;
        this.autoHide = autoHide;
    }

    /** The preset of the given side. */
    public static LayoutPreset fromSide(Side side) {
        for (LayoutPreset preset : values()) {
            if (preset.bar == side) return preset;
        }
        return null;
    }
}
