// Stands in for the LevelPlay (Unity/ironSource mediation) SDK class com.unity3d.mediation.rewarded.LevelPlayReward.
package com.unity3d.mediation.rewarded;

/** The reward of a rewarded ad. */
public class LevelPlayReward {
}
