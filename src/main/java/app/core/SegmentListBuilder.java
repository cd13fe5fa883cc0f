/*
 * Turns a loaded playlist into an ordered list of download requests, each stamped with a start
 * time. A multivariant list contributes one media playlist per URL, and any other playlist is
 * treated as a single media playlist at its base URI. Each media playlist is queued itself and
 * then loaded through execute. Its init, key and media segments inside the start/duration window
 * follow it. One set of key URIs is shared across all playlists of a call, so a repeated key is
 * requested once.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class SegmentListBuilder extends RequestTask {
    public SegmentListBuilder(RequestContext factory, RetryPolicy scheduler, RequestClient canceler, Executor pool, long start, long end) {
        super(factory, scheduler, canceler, pool, start, end);
    }

    /**
     * Queues the segment's key request first, if it has one, and then the segment's own byte-range
     * request. Both URIs are resolved against the playlist base URI, and both requests get the
     * playlist start plus the segment's relative start.
     */
    public static void addSegment(SegmentPlaylist segmentBase, PlaylistSegment segment, HashSet hashSet, ArrayList arrayList) {
        String baseUri = segmentBase.baseUri;
        long startTimeUs = segmentBase.startTimeUs + segment.relativeStartTimeUs;
        String keyUri = segment.keyUri;
        if (keyUri != null) {
            Uri uri = FlowHelper.resolveUri(baseUri, keyUri);
            // Each key is requested only once.
            if (hashSet.add(uri)) {
                arrayList.add(new DownloadSegment(startTimeUs, RequestTask.dataSpecFor(uri)));
            }
        }
        Uri uri = FlowHelper.resolveUri(baseUri, segment.url);
        arrayList.add(new DownloadSegment(startTimeUs, new DataSpec(uri, segment.byteRangeOffset, segment.byteRangeLength)));
    }

    @Override // app.core.RequestTask
    public final ArrayList getSegments(CacheSource engine, ManifestFilterable source, boolean raw) throws IOException, InterruptedException, ExecutionException {
        PlaylistBase playlist = (PlaylistBase) source;
        ArrayList arrayList2 = new ArrayList();
        // Only the multivariant case fans out. For example, a list of three media playlist URLs
        // yields three playlists to load, while a single media playlist is queued once from its
        // base URI.
        if (playlist instanceof MultivariantList) {
            List list = ((MultivariantList) playlist).mediaPlaylistUrls;
            for (int i = 0; i < list.size(); i++) {
                arrayList2.add(RequestTask.dataSpecFor((Uri) list.get(i)));
            }
        } else {
            arrayList2.add(RequestTask.dataSpecFor(Uri.parse(playlist.baseUri)));
        }
        ArrayList arrayList3 = new ArrayList();
        HashSet hashSet = new HashSet();
        int size = arrayList2.size();
        int i2 = 0;
        while (i2 < size) {
            DataSpec dataSpec = (DataSpec) arrayList2.get(i2);
            i2++;
            long startPositionUs = 0L;
            // The playlist file is added at time 0 before loading, so it stays in the result even
            // when loading fails in raw mode.
            arrayList3.add(new DownloadSegment(0L, dataSpec));
            SegmentPlaylist mediaPlaylist;
            try {
                mediaPlaylist = (SegmentPlaylist) (ManifestFilterable) execute(() -> new ManifestLoadTask(this, engine, dataSpec), raw);
            } catch (IOException e) {
                if (!raw) {
                    throw e;
                }
                continue;
            }
            List list2 = mediaPlaylist.segments;
            if (!raw) {
                startPositionUs = this.startPositionUs;
            }
            // Raw mode takes every segment, starting from 0 with the sentinel that the window
            // check below treats as no upper limit.
            long maxDurationUs = raw ? -9223372036854775807L : this.durationUs;
            PlaylistSegment segmentInit = null;
            for (int i3 = 0; i3 < list2.size(); i3++) {
                PlaylistSegment segment = (PlaylistSegment) list2.get(i3);
                long segmentStartTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs;
                // A segment is kept when it ends after the start position and starts before start
                // plus maxDuration; for example, with start 10 s and duration 20 s a segment
                // spanning 8–12 s is kept. The first segment starting at 30 s or later stops the
                // loop, so no later segment is looked at.
                if (segmentStartTimeUs + segment.durationUs > startPositionUs) {
                    if (maxDurationUs != -9223372036854775807L && segmentStartTimeUs >= startPositionUs + maxDurationUs) {
                        break;
                    }
                    PlaylistSegment initializationSegment = segment.initSegment;
                    // An init segment is added only when it differs by reference from the last one
                    // added, so consecutive segments sharing one init segment add it once; an init
                    // segment that comes back after a different one is added again.
                    if (initializationSegment != null && initializationSegment != segmentInit) {
                        addSegment(mediaPlaylist, initializationSegment, hashSet, arrayList3);
                        segmentInit = initializationSegment;
                    }
                    addSegment(mediaPlaylist, segment, hashSet, arrayList3);
                }
            }
        }
        return arrayList3;
    }
}
