package unnamed;

public class ProfileMigrationRunnable implements Runnable {
    public final NavigationService service;

    public ProfileMigrationRunnable(NavigationService service) {
        this.service = service;
    }

    /**
     * When posted, migrates all profiles for the service's host context.
     */
    @Override
    public void run() {
        ProfileManager.migrateAllProfiles(service.getHostContext());
    }
}
