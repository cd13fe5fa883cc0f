package app.core;

/** The item that a SectionContent draws. */
public interface SectionItem {
}
