package app.media;

import androidx.media3.common.MediaLibraryInfo;

/** Registers the media library modules in use (media3's MediaLibraryInfo.registerModule). */
public final class ModuleRegistry {
    private ModuleRegistry() {
    }

    public static void register(String name) {
        MediaLibraryInfo.registerModule(name);
    }
}
