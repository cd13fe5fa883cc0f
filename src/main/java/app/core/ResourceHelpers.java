package app.core;

/** Compose's painterResource under the name the app's files call. */
public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    /** A painter for a drawable resource; the stand-in's image node takes the resource id. */
    public static Object painterResource(int id, Composer composer, int changed) {
        return id;
    }
}
