/*
 * Immutable value holding the five content lists of a media home refresh, with equality, hashing
 * and a string form over all five.
 */
package app.core;

import java.util.List;

public final class MediaHomeRefreshState {
    public final List<ContentItem> trendingMovies;
    public final List<ContentItem> trendingSeries;
    public final List<ContentItem> popularMovies;
    public final List<ContentItem> popularSeries;
    public final List<ContentItem> marvelMovies;

    public MediaHomeRefreshState(List trendingMovies, List trendingSeries, List popularMovies, List popularSeries, List marvelMovies) {
        // Each getClass call throws a NullPointerException for a null list before any field is
        // assigned.
        trendingMovies.getClass();
        trendingSeries.getClass();
        popularMovies.getClass();
        popularSeries.getClass();
        marvelMovies.getClass();
        this.trendingMovies = trendingMovies;
        this.trendingSeries = trendingSeries;
        this.popularMovies = popularMovies;
        this.popularSeries = popularSeries;
        this.marvelMovies = marvelMovies;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaHomeRefreshState)) {
            return false;
        }
        MediaHomeRefreshState mediaHomeRefreshState = (MediaHomeRefreshState) obj;
        // Equal only when all five lists match pairwise through ObjectUtils.areEqual, checked in
        // declaration order.
        if (!ObjectUtils.areEqual(this.trendingMovies, mediaHomeRefreshState.trendingMovies) || !ObjectUtils.areEqual(this.trendingSeries, mediaHomeRefreshState.trendingSeries) || !ObjectUtils.areEqual(this.popularMovies, mediaHomeRefreshState.popularMovies) || !ObjectUtils.areEqual(this.popularSeries, mediaHomeRefreshState.popularSeries) || !ObjectUtils.areEqual(this.marvelMovies, mediaHomeRefreshState.marvelMovies)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from trendingMovies' hash times 31, mixes in trendingSeries, popularMovies and
        // popularSeries in turn through HashUtil.combineHash with factor 31, then adds
        // marvelMovies' hash.
        return this.marvelMovies.hashCode() + HashUtil.combineHash(this.popularSeries, HashUtil.combineHash(this.popularMovies, HashUtil.combineHash(this.trendingSeries, this.trendingMovies.hashCode() * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints every list in declaration order under the MediaHomeRefresh label.
        return "MediaHomeRefresh(trendingMovies=" + this.trendingMovies + ", trendingSeries=" + this.trendingSeries + ", popularMovies=" + this.popularMovies + ", popularSeries=" + this.popularSeries + ", marvelMovies=" + this.marvelMovies + ")";
    }
}
