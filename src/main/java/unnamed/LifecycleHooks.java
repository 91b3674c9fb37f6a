/*
 * Five static callbacks, one for each stage from create through stop, each taking a Target and an
 * Event; every body is empty, so any call, in any order, has no effect.
 */
package unnamed;

/**
 * Hooks, which do nothing.
 */
public final class LifecycleHooks {

    public static void onCreate(Target target,
                                Event dispatcherOwner) {

    }

    public static void onStart(Target target,
                               Event dispatcherOwner) {

    }

    public static void onResume(Target target,
                                Event dispatcherOwner) {

    }

    public static void onPause(Target target,
                               Event dispatcherOwner) {

    }

    public static void onStop(Target target,
                              Event dispatcherOwner) {

    }

}
