/*
 * A Robolectric lifecycle hook that, before each test's application is made, calls Branch's static
 * shutDown through reflection.
 */
package host;

import io.branch.referral.Branch;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test's app starts as Android starts an app, in a new process. Robolectric runs all tests in one class
 * loader, so what a library keeps for its process in static fields would carry over from the test before: Branch's
 * instance keeps the first application it was given and watches that one's activities. The host clears it before
 * each test's application is made (a Robolectric plugin, listed in META-INF/services).
 */
public final class AppProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Reflection reaches shutDown whatever its visibility, and it runs once per test.
        ReflectionHelpers.callStaticMethod(Branch.class, "shutDown");
    }
}
