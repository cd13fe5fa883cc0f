package app.core;

/**
 * The ad that FetchTask type 0 fetches and loads. Nothing in the program starts that task or makes
 * one of these, so the type has no members.
 */
public interface AdVariant {
}
