/*
 * Bundles an owner, a payload and a target with an integer kind, so one DisposeCallback type can
 * carry several teardown actions; dispose casts the three objects to the types that kind expects.
 * Most kinds first detach a lifecycle observer, then release or pause what it watched: an
 * image/video player with its preload manager, a banner, player controls or an ExoPlayer. Other
 * kinds report playback position, save watch progress or sync a selection map. Objects whose types
 * don't match the kind fail with a ClassCastException.
 */
package app.core;

import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.media3.exoplayer.ExoPlayer;

import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function2;

public final class DisposeTask implements DisposeCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object target;

    /**
     * The caller must pass objects whose types match what dispose casts them to for kind i.
     */
    public DisposeTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.target = obj3;
    }

    /**
     * Fixes kind 3, with the host as owner, the listener as payload and the player as target.
     */
    public DisposeTask(DialogHost dialogHost, PlayerListener playerListener, DialogContext dialogContext, ExoPlayer exoPlayer) {
        this.kind = 3;
        this.owner = dialogHost;
        this.payload = playerListener;
        this.target = exoPlayer;
    }

    // Runs the cleanup selected by kind.
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ObserverRegistry lifecycle = ((ObserverRegistry) this.owner);
                lifecycle.removeObserver((LifecycleObserver) this.payload);
                ImageVideoPlayer imageVideoPlayerVar = (ImageVideoPlayer) this.target;
                imageVideoPlayerVar.isReleased = true;
                imageVideoPlayerVar.player.release();
                PreloadManager preloadManagerVar = imageVideoPlayerVar.cache;
                SourceRegistry sourceRegistryVar = preloadManagerVar.sourceMap;
                Collection t;
                // Reads the registry's values under its lock, then cancels each preload after
                // leaving it.
                synchronized (sourceRegistryVar) {
                    t = sourceRegistryVar.entries.values();
                }
                Iterator it = t.iterator();
                while (it.hasNext()) {
                    preloadManagerVar.cancelPreload((PreloadSource) it.next());
                }
                SourceRegistry sourceRegistryVar2 = preloadManagerVar.sourceMap;
                synchronized (sourceRegistryVar2) {
                    sourceRegistryVar2.entries.clear();
                    sourceRegistryVar2.keys.clear();
                }
                synchronized (preloadManagerVar.lock) {
                    preloadManagerVar.rebuildQueue();
                    preloadManagerVar.preloadResult = null;
                }
                preloadManagerVar.released = true;
                preloadManagerVar.uiHandler.post(new TaskRunnable(preloadManagerVar, 19));
                // Everything after this check runs only on the handler's looper thread; from any
                // other thread it logs a warning and returns, and the message handler, its
                // listeners and the player's entries stay as they were.
                if (Looper.myLooper() != preloadManagerVar.handler.getLooper()) {
                    Logger2.warn("Preload manager is accessed on the wrong thread.");
                    return;
                }
                PlayerBuilder2 preloadPlaybackQueueVar = preloadManagerVar.messageHandler;
                preloadPlaybackQueueVar.release();
                CopyOnWriteArraySet copyOnWriteArraySetVar = (CopyOnWriteArraySet) preloadPlaybackQueueVar.listeners;
                Iterator it2 = copyOnWriteArraySetVar.iterator();
                // Each listener is sent onRemoved with the queue's listenerToken before the set is
                // emptied.
                while (it2.hasNext()) {
                    ((PreloadListener) it2.next()).onRemoved((PreloadEvent) preloadPlaybackQueueVar.listenerToken);
                }
                copyOnWriteArraySetVar.clear();
                imageVideoPlayerVar.entries.clear();
                return;
            case 1:
                ObserverRegistry lifecycle2 = (ObserverRegistry) this.owner;
                LevelPlayBannerAdView levelPlayBannerAdView = (LevelPlayBannerAdView) this.target;
                lifecycle2.removeObserver((BannerObserver) this.payload);
                levelPlayBannerAdView.pauseAutoRefresh();
                return;
            case 2:
                DialogHost dialogHost = (DialogHost) this.owner;
                PlayerControlsHolder playerControlsHolder = (PlayerControlsHolder) ((ValueHolder) this.target).value;
                dialogHost.getLifecycle().removeObserver((LifecycleObserver) this.payload);
                // The controls holder may be null; then only the observer is removed.
                if (playerControlsHolder != null) {
                    playerControlsHolder.disable();
                    return;
                }
                return;
            case 3:
                ExoPlayer exoPlayerVar = (ExoPlayer) this.target;
                ((DialogHost) this.owner).getLifecycle().removeObserver((PlayerListener) this.payload);
                // The observer is removed before this block, so it is detached even when stopping
                // or releasing the player throws; any Throwable here is swallowed.
                try {
                    exoPlayerVar.stop();
                    exoPlayerVar.clearMediaItems();
                    exoPlayerVar.release();
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 4:
                ((ObservableState) this.payload).setValue(Boolean.TRUE);
                Function2 function2Var = (Function2) ((ObservableState) this.target).getValue();
                ExoPlayer player = (ExoPlayer) this.owner;
                long currentPosition = player.getCurrentPosition();
                Long l = currentPosition < 0 ? 0 : currentPosition;
                long duration = player.getDuration();
                function2Var.invoke(l, duration < 0 ? 0 : duration);
                player.release();
                return;
            case 5:
                ((WatchHistoryStore) this.owner).saveProgressThrottled(((VideoLink) this.payload).item, ((VideoLink) this.payload).start, ((VideoLink) this.payload).end, ((long[]) this.target)[0], ((long[]) this.target)[1], true);
                return;
            default:
                SelectionHolder selectionHolder = (SelectionHolder) this.owner;
                Object obj = this.payload;
                SelectionValue selectionValue = (SelectionValue) this.target;
                // An identity check: the map changes only while the bag still holds this exact
                // SelectionValue under the key. An empty value() removes the key and a non-empty
                // one replaces it, so {} removes the entry and {a=1} is stored.
                if (selectionHolder.bag.get(obj) == selectionValue) {
                    Map map = selectionHolder.selections;
                    Map map2 = selectionValue.value();
                    if (map2.isEmpty()) {
                        map.remove(obj);
                        return;
                    } else {
                        map.put(obj, map2);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
