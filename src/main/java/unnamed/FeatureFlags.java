/*
 * Holds a single static boolean switch, shared process-wide, that starts as false.
 */
package unnamed;

public class FeatureFlags {
    public static boolean enabled = false;

    public FeatureFlags() {
    }
}
