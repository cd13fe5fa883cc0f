// Stands in for the Unity Ads SDK interface com.unity3d.ads.core.data.repository.SessionRepository.
package com.unity3d.ads.core.data.repository;

/** The SDK session: the number of the token handed out last. */
public interface SessionRepository {
    int getTokenNumber();
}
