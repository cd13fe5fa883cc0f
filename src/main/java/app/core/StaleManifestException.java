package app.core;

import java.io.IOException;

/** A reloaded dynamic manifest was not newer than the one held (media3's DashManifestStaleException). */
public final class StaleManifestException extends IOException {
}
