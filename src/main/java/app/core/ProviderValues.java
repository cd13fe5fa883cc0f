package app.core;

/** The composer's empty-slot marker under the name Discover compares remembered values with; ComposerEmpty is the one kind. */
public interface ProviderValues {
}
