/*
 * Builds suspend blocks that capture their arguments and run later in a coroutine scope. The
 * channel loader reads the cache file lazily and converts only the first matching record, and the
 * refresh block moves the repository load onto the IO dispatcher. The selection copy reads the
 * selected text before it may collapse the selection. The US consent save copies the pending
 * services into the payload before it clears that list, so the payload keeps them after the clear.
 */
package app.core

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

/** Reads the cache file and returns the first valid channel with the given number. */
internal fun cachedChannelLoad(
    channelCache: ChannelCache,
    secondary: Boolean,
    channelNumber: Int,
): suspend CoroutineScope.() -> Channel? = {
    val file = channelCache.cacheFile(secondary)
    val record = if (!file.isFile) {
        // A missing path or a directory gives null, so the block returns null without opening
        // anything.
        null
    } else {
        // The 32 KiB reader is closed by use even if parsing throws, and because lineSequence is
        // lazy, reading stops at the first matching line. Lines that parseLine turns into null
        // fail the predicate and are skipped.
        BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 32768).use { reader ->
            reader.lineSequence()
                .map { ChannelCache.parseLine(it) }
                .firstOrNull { it != null && it.number == channelNumber && it.isValid() }
        }
    }
    if (record != null) channelCache.toChannels(listOf(record), secondary).firstOrNull() else null
}

/**
 * The repository result comes back untyped as Any?, so callers must know its real type.
 */
internal fun channelRefresh(
    repository: ChannelRepository,
    force: Boolean,
): suspend CoroutineScope.() -> Any? = {
    withContext(Dispatchers.IO) { repository.loadChannels(force) }
}

/** Copies the selected text to the clipboard, optionally collapsing the selection first. */
internal fun selectionCopy(
    manager: TextFieldSelectionManager,
    cancelSelection: Boolean,
): suspend CoroutineScope.() -> Unit = {
    if (!manager.value.selection.collapsed) {
        // The text is captured first because collapsing the selection below replaces
        // manager.value.
        val copyText = manager.value.getSelectedText()
        if (cancelSelection) {
            // The cursor lands at the far end of the selection, so 3..7 and the reversed 7..3 both
            // collapse to offset 7.
            val newCursorOffset = manager.value.selection.max
            val newValue = TextFieldSelectionManager.createTextFieldValue(
                manager.value.annotatedString,
                TextRange(newCursorOffset, newCursorOffset),
            )
            // The collapsed value is pushed through onValueChange, and the handles are hidden so
            // none stay on screen for the old range.
            manager.onValueChange(newValue)
            manager.setHandleState(HandleState.None)
        }
        // With no clipboard the copy is skipped, but a requested collapse has already happened.
        manager.clipboard?.setClipEntry(copyText.toClipEntry())
    }
}

/** Stores the US privacy decision and hands it to the consent service. */
internal fun uspConsentSave(
    controller: ConsentController,
    optOut: Boolean,
): suspend CoroutineScope.() -> Unit = {
    val service = controller.consentService
    val consented = !optOut
    val settingsId = controller.settings.getString(37)
    val storage = service.storage
    val pending = service.pendingServices
    val action = if (consented) "All" else "Reject"
    val rejectedScope = if (consented) "none" else "all"
    val privacyString = GppState.currentString()
    val services = ArrayList(pending)
    val gppSections = if (GppState.enabled) {
        // Only the section names are kept, in the map's iteration order, and the values are
        // ignored.
        ArrayList<String>().also { list ->
            GppState.sections.forEach { name, _ -> list.add(name) }
        }
    } else {
        // When GPP is disabled the payload carries null rather than an empty list.
        null
    }
    val payload = ConsentPayload(
        services = services,
        action = action,
        rejectedScope = rejectedScope,
        settingsId = settingsId,
        privacyString = privacyString,
        gppSections = gppSections,
    )
    storage.putBoolean(78, true)
    storage.putString(93, privacyString ?: "")
    pending.clear()
    service.saveConsent(3, payload, ConsentRegulation.USP)
}
