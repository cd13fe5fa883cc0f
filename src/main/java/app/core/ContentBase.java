/*
 * Abstract ContentNode subtype that adds no members of its own.
 */
package app.core;

public abstract class ContentBase extends ContentNode {
}
