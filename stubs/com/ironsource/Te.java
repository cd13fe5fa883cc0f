// Stands in for an internal class of the ironSource (LevelPlay) SDK, com.ironsource.Te, which the registry does not serve.
package com.ironsource;

/** An SDK listener whose callback the dispatch tasks run; it counts the calls it got. */
public class Te {
    public int calls;
}
