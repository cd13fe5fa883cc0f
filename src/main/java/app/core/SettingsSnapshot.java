package app.core;

/** The settings value ConfigSyncCoroutine reads from its state; nothing in this version makes one or starts that coroutine. */
public final class SettingsSnapshot {
}
