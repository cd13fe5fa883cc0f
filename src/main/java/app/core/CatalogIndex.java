package app.core;

/** The state of the channel index a channel list was read with (CatalogState). */
public interface CatalogIndex {
}
