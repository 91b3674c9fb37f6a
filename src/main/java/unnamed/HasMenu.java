/*
 * Implemented by types that can supply a MenuModel through getMenu.
 */
package unnamed;

public interface HasMenu {
    MenuModel getMenu();
}
