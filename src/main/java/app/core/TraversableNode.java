package app.core;

/** A modifier node found by traversals of nodes with the same traverse key. */
public interface TraversableNode {
    /** The traverse key: traversals visit only nodes whose key equals the starting node's. */
    Object defaultValue();
}
