package unnamed;

/**
 * Told the screen state (1 off, 2 on but locked, 3 on and unlocked) whenever NavigationService
 * sees it change. Registered through NavigationService.addPluginListener.
 */
public interface PluginListener {
    void onScreenState(int state);
}
