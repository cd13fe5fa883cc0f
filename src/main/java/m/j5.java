/*
 * Declares one accessor returning an f5 from getActivityResultRegistry.
 */
package m;

public interface j5 {
    f5 getActivityResultRegistry();
}
