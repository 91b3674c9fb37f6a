/*
 * Holds eight fixed integer identifiers named for colors, as compile-time constants that other
 * code reads directly instead of looking values up.
 */
package unnamed;

public final class ColorIds {
  public static final int colorOne = 2131099654;

  public static final int colorTwo = 2131099671;

  public static final int colorThree = 2131099653;

  public static final int colorFour = 2131099667;

  public static final int colorFive = 2131099670;

  public static final int colorSix = 2131099672;

  public static final int colorSeven = 2131099669;

  public static final int colorEight = 2131099668;
}
