/*
 * Holds one fixed integer view identifier as a compile-time constant.
 */
package unnamed;

public final class ViewIds {
  public static final int primaryId = 2131296947;
}
