package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An image loaded from a URL (Coil's AsyncImage): the image node shows the bitmap once it has
 * been fetched; the first composition starts the fetch and the host recomposes when it ends.
 */
public final class RemoteImage {
    private static final Map<String, Bitmap> CACHE = new ConcurrentHashMap<>();
    private static final Set<String> LOADING = new HashSet<>();
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private RemoteImage() {
    }

    public static void AsyncImage(String url, String contentDescription, Modifier modifier, Object contentScale,
            boolean crossfade, int filterQuality, boolean clipToBounds, Object placeholder, Object error,
            Object onState, Composer composer, int changed, int defaults) {
        ComposeNode node = new ComposeNode(ComposeNode.IMAGE);
        node.text = contentDescription;
        if (modifier != null) {
            node.modifier = modifier;
        }
        if (url != null) {
            Bitmap bitmap = CACHE.get(url);
            if (bitmap != null) {
                node.image = bitmap;
            } else {
                load(url, composer.host);
            }
        }
        composer.emit(node);
    }

    private static void load(String url, ComposeHostView host) {
        synchronized (LOADING) {
            if (!LOADING.add(url)) {
                return;
            }
        }
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                // The app's image loader (AppCoroutineTask kind 3): memory cache, size cap and a
                // back-off for URLs that failed.
                bitmap = (Bitmap) CoroutineLauncher.runOn(CoroutineDispatchers.io,
                        new AppCoroutineTask(java.util.Collections.singletonList(url), false, 1, null));
            } catch (Exception e) {
                // The image stays empty; a later composition tries again once the back-off is over.
            }
            synchronized (LOADING) {
                LOADING.remove(url);
            }
            if (bitmap != null) {
                CACHE.put(url, bitmap);
                if (host != null) {
                    new Handler(Looper.getMainLooper()).post(host::invalidateComposition);
                }
            }
        });
    }
}
