/*
 * Holds the state of a suspended parsePlaylist call. invokeSuspend saves the result, sets the sign
 * bit of label, then re-enters parsePlaylist with this object, passing null and 0 for the other
 * arguments.
 */
package app.core;

import java.util.LinkedHashMap;

public final class ResumableState extends ContinuationImpl {
    public final PlaylistRepository owner;
    public LinkedHashMap results;
    public int label;
    public Object result;

    public ResumableState(PlaylistRepository playlistRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.parsePlaylist(null, 0, this);
    }
}
