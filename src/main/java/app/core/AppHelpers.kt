/*
 * Static helpers for an Android app held in one Kotlin object. The pieces are process-wide cached
 * fields, Media3 metadata parsers for MP4 item attributes, Guava-style index checks with lenient
 * message formatting, composables written directly against the composer, and an accessibility pass
 * that maps each uncovered semantics node to its visible bounds. Every composable follows the same
 * cycle: it opens a restart group, folds the parameters' change state into dirty bits, runs its
 * body only when shouldExecute allows and otherwise calls skipToGroupEnd, then hands a restart
 * block to the returned scope. getRegionId, isNationalRegion and requireSharedStorage read the
 * lateinit fields portalConfig and sharedStorage, so those fields must be assigned before the
 * first call.
 */
package app.core

import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Region
import android.os.Build
import android.os.Trace
import android.view.DragEvent
import android.view.View
import android.view.Window
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.google.common.collect.ImmutableList
import kotlin.Unit
import app.core.Composer as ComposerImpl
import app.core.LayoutSemanticsNode as SemanticsNode
import app.core.TextCursorLayout as TextLayoutResult
import app.core.WatchNotification as UpdateEntry
import app.core.WatchNotificationStore as UpdatePreferences

object AppHelpers {
    /**
     * Stays null until syncSharedSession first resolves the repository, then holds it for later
     * calls.
     */
    @JvmField
    var sessionRepository: SessionRepository? = null

    @JvmField
    var sharedState: SharedState? = null

    @JvmField
    var sharedRegistry: SharedRegistry? = null

    @JvmField
    var sharedCache: SharedCache? = null

    /**
     * Memo for liveTvIcon: null until the first read builds the vector, then returned as is.
     */
    @JvmField
    var liveTvIconCache: ImageVector? = null

    /**
     * Read by getRegionId. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var portalConfig: PortalConfig

    /**
     * Returned by requireSharedStorage and read through it by isNationalRegion and getRegionId, so
     * it must be assigned before those run.
     */
    lateinit var sharedStorage: SharedStorage

    @JvmField
    var sharedSettings: SharedSettings? = null

    /**
     * Zero means "not computed yet". getRegionId stores its result here, so a computed id of 0
     * would be recomputed on every call.
     */
    @JvmField
    var cachedRegionId: Int = 0

    @JvmField
    var initialized: Boolean = false

    @JvmField
    var mode: Int = 1

    /**
     * Fallback bounds (0,0)-(10,10) that addLeafNode reports when a fake node's parent is missing
     * or not placed.
     */
    @JvmField
    val defaultBounds = FloatRect(0.0f, 0.0f, 10.0f, 10.0f)

    /** Compose's rememberComposableLambda under the name the content slots call. */
    @JvmStatic
    fun rememberCoroutineHolder(key: Int, block: Any, composer: ComposerImpl): ModifierSlot =
        ComposableLambdas.remember(key, block, composer)

    /**
     * Appends the nested-scroll element after the modifiers already in the chain. Position in the
     * chain decides which earlier modifiers wrap it.
     */
    @JvmStatic
    fun nestedScroll(
        modifier: Modifier,
        connection: NestedScrollConnection,
        dispatcher: NestedScrollDispatcher
    ): Modifier {
        return modifier.then(NestedScrollElement(connection, dispatcher))
    }

    /**
     * Resolves the session repository lazily, caches it in the field and refreshes the server
     * session only for an authenticated user. Every exception is caught and dropped, so a failed
     * lookup or refresh leaves no trace and the caller continues.
     */
    @JvmStatic
    fun syncSharedSession() {
        try {
            var repository = sessionRepository
            if (repository == null) {
                // The repository comes from the platform app's component registry. The instance
                // must not be deleted first, and the registered component must be
                // SessionsComponentImpl, or the cast fails into the catch below.
                val app = PlatformApp.getInstance()
                app.ensureNotDeleted()
                repository = (app.components.get(SessionsComponent::class.java) as SessionsComponentImpl)
                    .sessionRepositoryProvider.get() as SessionRepository
                // Cached only after a successful lookup, so a failed lookup is retried on the next
                // call.
                sessionRepository = repository
            }
            // When the user is not authenticated, the call does nothing.
            if (repository.isAuthenticated) {
                repository.refreshServerSession()
                return
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Reads one item atom whose payload is an image. It reads the atom size and type, takes the
     * low 24 bits of the next int as the data-type flag, then skips 4 more bytes, so the picture
     * fills atomSize - 16 bytes. Example: a 2,016-byte atom with flag 14 gives a 2,000-byte PNG
     * ApicFrame. On a failure the reader has already consumed the header ints it read.
     */
    @JvmStatic
    fun parseCoverArt(data: ParsableByteArray): ApicFrame? {
        var atomSize = data.readInt()
        // The atom type must equal this fixed constant. Any other type falls through to the
        // warning and returns null.
        if (data.readInt() == 1684108385) {
            val fullVersionInt = data.readInt()
            // The top byte of this int is a version field. Masking with 0xffffff keeps the 24 flag
            // bits, so 0x0000000D yields 13 and selects image/jpeg.
            val flags = fullVersionInt and 0xffffff
            val mimeType = when (flags) {
                13 -> "image/jpeg"
                14 -> "image/png"
                else -> null
            }
            // Flags other than 13 and 14 are logged and rejected without reading the payload.
            if (mimeType == null) {
                CommonUtil.logWarning(flags, "Unrecognized cover art flags: ")
                return null
            }
            data.skipBytes(4)
            // Subtracts the four 4-byte fields already consumed (size, type, flags and the skipped
            // int) to leave the picture's length.
            atomSize -= 16
            val pictureData = ByteArray(atomSize)
            data.readBytes(pictureData, 0, atomSize)
            return ApicFrame(mimeType, null, 3, pictureData)
        }
        SharedUtils.logWarning("Failed to parse cover art attribute")
        return null
    }

    /**
     * Reads a track-number or disc-number style pair. After the 8 header bytes it skips 10 more,
     * so the index sits at offset 18 and the count at offset 20, which is why atoms shorter than
     * 22 bytes are refused. Example: index 3 with count 12 gives "3/12". Count 0 gives just "3".
     * Index 0 is logged and returns null.
     */
    @JvmStatic
    fun parseIndexCount(type: Int, attributeName: String, data: ParsableByteArray): TextInformationFrame? {
        val atomSize = data.readInt()
        if (data.readInt() == 1684108385 && atomSize >= 22) {
            data.skipBytes(10)
            val index = data.readUnsignedShort()
            if (index > 0) {
                val value = TextUtil.appendInt(index, "")
                val count = data.readUnsignedShort()
                // The "/count" suffix is added only when the count is positive.
                val text = if (count > 0) StringBuilder(value).append("/").append(count).toString() else value
                return TextInformationFrame(attributeName, null, ImmutableList.of(text))
            }
        }
        SharedUtils.logWarning("Failed to parse index/count attribute: " + AtomUtil.getAtomTypeString(type))
        return null
    }

    /**
     * Decodes an unsigned integer payload of 1 to 4 bytes. Payload length is atomSize - 16 once
     * the 8 bytes after the header are skipped. Example: a 2-byte payload 0x01 0x2C returns 300.
     * Any other length, or a wrong atom type, logs and returns -1, which callers treat as failure.
     */
    @JvmStatic
    fun parseDataAtomInt(data: ParsableByteArray): Int {
        var atomSize = data.readInt()
        if (data.readInt() == 1684108385) {
            data.skipBytes(8)
            atomSize -= 16
            if (atomSize == 1) {
                return data.readUnsignedByte()
            }
            if (atomSize == 2) {
                return data.readUnsignedShort()
            }
            if (atomSize == 3) {
                return data.readUnsignedInt24()
            }
            // peekUnsignedByte does not advance the reader. A 4-byte value with its top bit set
            // would not fit a non-negative Int, so it is rejected instead of read.
            if (atomSize == 4 && (data.peekUnsignedByte() and 0x80) == 0) {
                return data.readUnsignedIntToInt()
            }
        }
        SharedUtils.logWarning("Failed to parse data atom to int")
        return -1
    }

    /**
     * Builds a numeric frame from an integer data atom: a TextInformationFrame or a CommentFrame.
     * A parse failure (-1) logs and returns null.
     */
    @JvmStatic
    fun parseUint8Attribute(
        type: Int,
        id: String,
        data: ParsableByteArray,
        isTextInformationFrame: Boolean,
        isBoolean: Boolean
    ): Id3Frame? {
        var value = parseDataAtomInt(data)
        if (isBoolean) {
            // Clamps boolean attributes to 0 or 1, so a stored 5 becomes "1". -1 stays -1, so
            // failures are still caught by the check below.
            value = Math.min(1, value)
        }
        if (value >= 0) {
            if (isTextInformationFrame) {
                return TextInformationFrame(id, null, ImmutableList.of(Integer.toString(value)))
            }
            // "und" is the ISO 639-2 code for an undetermined language. The attribute id becomes
            // the comment description.
            return CommentFrame("und", id, Integer.toString(value))
        }
        SharedUtils.logWarning("Failed to parse uint8 attribute: " + AtomUtil.getAtomTypeString(type))
        return null
    }

    /**
     * Reads a text attribute. The string is read nul-terminated within atomSize - 16 bytes after
     * skipping the 8 bytes that follow the header.
     */
    @JvmStatic
    fun parseTextAttribute(type: Int, id: String, data: ParsableByteArray): TextInformationFrame? {
        var atomSize = data.readInt()
        if (data.readInt() == 1684108385) {
            data.skipBytes(8)
            atomSize -= 16
            val value = data.readNullTerminatedString(atomSize)
            return TextInformationFrame(id, null, ImmutableList.of(value))
        }
        SharedUtils.logWarning("Failed to parse text attribute: " + AtomUtil.getAtomTypeString(type))
        return null
    }

    /**
     * Keeps one ComposableLambdaImpl per call site in the composer's remembered slot, creating it
     * tracked on first composition. When a new block is not equal to the stored one, the block is
     * swapped and every recorded reader scope is invalidated, so each one recomposes with the new
     * body. An equal block changes nothing.
     */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: ComposableBlock, composer: ComposerImpl): ComposableLambdaImpl {
        var remembered = composer.rememberedValue()
        if (remembered === ComposerConstants.Empty) {
            remembered = ComposableLambdaImpl(key, block, true)
            composer.updateRememberedValue(remembered)
        }
        val lambda = remembered as ComposableLambdaImpl
        // Uses equals, not identity, so a new lambda instance that compares equal does not cause
        // invalidation.
        if (!lambda.block.equals(block)) {
            lambda.block = block
            if (lambda.tracked) {
                // Invalidate every scope that read the previous block.
                val scope = lambda.scope
                if (scope != null) {
                    val owner = scope.owner
                    if (owner != null) {
                        owner.invalidate(scope, null)
                    }
                    // Scopes are dropped once invalidated. Readers re-register when they run the
                    // new block.
                    lambda.scope = null
                }
                val scopes = lambda.scopes
                if (scopes != null) {
                    val size = scopes.size
                    for (index in 0 until size) {
                        val readScope = scopes[index] as RecomposeScopeImpl
                        val owner = readScope.owner
                        if (owner != null) {
                            // Scopes whose owner is gone are skipped but still cleared below.
                            owner.invalidate(readScope, null)
                        }
                    }
                    scopes.clear()
                }
            }
        }
        return lambda
    }

    /**
     * The same remembered lambda for a composable body of any kind (a Function2/3/4 object, such as
     * a screen's content class): one lambda per call site, always running the latest block.
     */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: ComposerImpl): ComposableLambdaImpl {
        var remembered = composer.rememberedValue()
        if (remembered === ComposerConstants.Empty) {
            remembered = ComposableLambdaImpl(key, block, true)
            composer.updateRememberedValue(remembered)
        }
        val lambda = remembered as ComposableLambdaImpl
        // Unlike rememberComposableLambda, this assigns the block every time and invalidates no
        // scope. Readers that already ran keep their old output until something else recomposes
        // them.
        lambda.block = block
        return lambda
    }

    /**
     * Returns a remembered launcher tied to the nearest ActivityResultRegistryOwner. The owner
     * comes from the composition local, or else from unwrapping the context chain. The launcher
     * key comes from rememberSaveable, so it survives recreation. The registration effect is
     * rebuilt whenever the holder, registry, key, contract or callback changes. The flags argument
     * is not read.
     */
    @JvmStatic
    fun rememberActivityResultLauncher(
        contract: ActivityResultContract,
        onResult: (Any?) -> Any?,
        composer: ComposerImpl,
        flags: Int
    ): ManagedActivityResultLauncher? {
        StateHelpers.rememberUpdatedState(contract, composer)
        // Wrapping onResult in updated state lets the registered callback always call the latest
        // lambda without re-registering.
        val currentOnResult = StateHelpers.rememberUpdatedState(onResult, composer)
        // No inputs, so rememberSaveable creates the key once and restores it afterward instead of
        // regenerating it.
        val inputs = arrayOfNulls<Any>(0)
        var keyFactory = composer.rememberedValue()
        val empty = ComposerConstants.Empty
        if (keyFactory === empty) {
            keyFactory = SimpleFactory(2)
            composer.updateRememberedValue(keyFactory)
        }
        @Suppress("UNCHECKED_CAST")
        val key = SaveableHelpers.rememberSaveable(inputs, keyFactory as () -> Any?, composer, 48) as String
        var owner = composer.consume(ActivityResultLocals.localRegistryOwner) as ActivityResultRegistryOwner?
        if (owner == null) {
            // The two branches open replace groups with different keys, so the composer can tell
            // which path ran when they switch.
            composer.startReplaceGroup(1213380307)
            var context: Context? = composer.consume(AndroidLocals.localContext) as Context
            // Walk the context wrappers until a registry owner is found.
            while (true) {
                // Example: a theme wrapper around an activity that is a registry owner. The first
                // pass unwraps to the activity, and the second exits with it. A context that is
                // not a ContextWrapper ends the walk with null.
                if (context is ContextWrapper) {
                    if (context !is ActivityResultRegistryOwner) {
                        context = context.baseContext
                        continue
                    }
                } else {
                    context = null
                }
                owner = context as ActivityResultRegistryOwner?
                break
            }
        } else {
            composer.startReplaceGroup(1213379439)
        }
        composer.end(false)
        if (owner != null) {
            val activityResultRegistry = owner.getActivityResultRegistry()
            var holderValue = composer.rememberedValue()
            if (holderValue === empty) {
                holderValue = LauncherHolder()
                composer.updateRememberedValue(holderValue)
            }
            val holder = holderValue as LauncherHolder
            var launcherValue = composer.rememberedValue()
            if (launcherValue === empty) {
                launcherValue = ManagedActivityResultLauncher(holder)
                composer.updateRememberedValue(launcherValue)
            }
            val launcher = launcherValue as ManagedActivityResultLauncher
            // Uses non-short-circuit or, so all five change checks run on every composition. This
            // keeps the sequence of values the composer compares the same each time.
            val invalid = composer.changedInstance(holder) or composer.changedInstance(activityResultRegistry) or
                    composer.changed(key) or composer.changedInstance(contract) or composer.changed(currentOnResult)
            var effect = composer.rememberedValue()
            // The effect lambda is replaced whenever any input changed, so DisposableEffect
            // registers with current values.
            if (invalid || effect === empty) {
                effect = LauncherEffect(holder, activityResultRegistry, key, contract, currentOnResult, 0)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            SharedUtils.DisposableEffect(activityResultRegistry, key, contract, effect as (Any?) -> Any?, composer)
            return launcher
        }
        // Reached only without any owner. null is returned only if Errors.illegalState returns.
        Errors.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
        return null
    }

    /**
     * Rounds each edge with Math.round, which rounds halves toward positive infinity. Example:
     * (0.4, 1.5, 10.5, -1.5) becomes (0, 2, 11, -1).
     */
    @JvmStatic
    fun toIntRect(rect: FloatRect): IntRect = IntRect(
        Math.round(rect.left),
        Math.round(rect.top),
        Math.round(rect.right),
        Math.round(rect.bottom)
    )

    /**
     * Chooses the window API by SDK level: 35 and up, 30 to 34, or older legacy flags.
     */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 35) {
            WindowApiHelper.setDecorFitsSystemWindowsApi35(window, decorFitsSystemWindows)
            return
        }
        if (sdkInt >= 30) {
            WindowApiHelper.setDecorFitsSystemWindowsApi30(window, decorFitsSystemWindows)
            return
        }
        val decorView: View = window.decorView
        // Passing true clears the three flags so content is laid out inside the system bars.
        // Passing false sets them so it draws behind the bars.
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x700: layout stable, hide navigation and fullscreen layout flags.
        decorView.systemUiVisibility =
            if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
    }

    /**
     * Builds track metadata from the existing Metadata, or an empty one, by appending the mdta
     * entries and then each additional Metadata in argument order. The builder's metadata is
     * replaced only when the result has at least one entry. An empty outcome leaves the builder's
     * current metadata in place.
     */
    @JvmStatic
    fun applyTrackingConfig(
        trackType: Int,
        mdtaMetadata: Metadata?,
        formatBuilder: FormatBuilder,
        existingMetadata: Metadata?,
        vararg additionalMetadata: Metadata
    ) {
        var metadata = existingMetadata ?: Metadata()
        if (mdtaMetadata != null) {
            val builder = ImmutableList.builder<MetadataEntry>()
            val entries = mdtaMetadata.entries
            val length = entries.size
            for (index in 0 until length) {
                val entryClass = MdtaMetadataEntry::class.java
                val entry = entries[index]
                // isAssignableFrom also keeps subclasses of MdtaMetadataEntry. Other entry types
                // are dropped.
                if (entryClass.isAssignableFrom(entry.javaClass)) {
                    builder.add(MdtaMetadataEntry::class.java.cast(entry) as MetadataEntry)
                }
            }
            val iterator = builder.build().listIterator(0)
            while (iterator.hasNext()) {
                val mdtaEntry = iterator.next() as MdtaMetadataEntry
                // The capture frame rate only applies to video tracks.
                if (mdtaEntry.key.equals("com.android.capture.fps") && trackType != 2) {
                    continue
                }
                // Each append returns a new Metadata, so the result is reassigned on every step.
                metadata = metadata.withAppendedEntries(mdtaEntry)
            }
        }
        for (additional in additionalMetadata) {
            metadata = metadata.withAppendedMetadata(additional)
        }
        if (metadata.entries.size > 0) {
            formatBuilder.metadata = metadata
        }
    }

    /**
     * Reports whether uid owns packageName. AppOpsManager.checkPackage throws SecurityException on
     * a mismatch, which is turned into false. A missing app-ops service throws
     * NullPointerException out of this method.
     */
    @JvmStatic
    fun isPackageOpAllowed(context: Context, packageName: String, uid: Int): Boolean {
        val wrapped = ContextWrappers.wrap(context)
        try {
            val appOpsManager = wrapped.context.getSystemService("appops") as AppOpsManager?
                ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
            appOpsManager.checkPackage(uid, packageName)
            return true
        } catch (e: SecurityException) {
            return false
        }
    }

    /**
     * Formats like Guava's lenientFormat. First, every argument is converted to text in place.
     * Then each "%s" in the template is replaced in order. Surplus arguments are appended in
     * square brackets, and surplus placeholders stay literal. Example: ("%s (%s)", "index", 5, 9)
     * gives "index (5) [9]".
     */
    @JvmStatic
    fun formatMessage(s: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        var argIndex = 0
        var index = 0
        while (index < values.size) {
            // The strings are written back into the vararg array itself, so an array passed
            // directly from Java comes back holding strings.
            val value = values[index]
            val text: String
            if (value == null) {
                text = "null"
            } else {
                // A null argument becomes "null". A toString that throws becomes "<Class@hexhash
                // threw ExceptionClass>", and the failure is logged at WARNING instead of
                // propagating.
                text = try {
                    value.toString()
                } catch (e: Exception) {
                    val objectName = ConcatHelper.concat(
                        value.javaClass.name,
                        "@",
                        Integer.toHexString(System.identityHashCode(value))
                    )
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + objectName, e
                        )
                    ConcatUtils.concat("<", objectName, " threw ", e.javaClass.name, ">")
                }
            }
            values[index] = text
            index++
        }
        // Pre-sizes the builder for the template plus about 16 characters per argument.
        val builder = StringBuilder(s.length + values.size * 16)
        var templateStart = 0
        while (argIndex < values.size) {
            val placeholderStart = s.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(s, templateStart, placeholderStart)
            builder.append(values[argIndex])
            argIndex++
            templateStart = placeholderStart + 2
        }
        builder.append(s, templateStart, s.length)

        // if we run out of placeholders, append the extra args,
        // in square braces
        if (argIndex < values.size) {
            builder.append(" [")
            builder.append(values[argIndex])
            for (extra in argIndex + 1 until values.size) {
                builder.append(", ")
                builder.append(values[extra])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Guava-style element-index check: 0 <= index < size. Example: index 5 with size 3 throws
     * "index (5) must be less than size (3)". The negative-index message wins over the size check,
     * so index -1 with size -2 still reports the negative index.
     */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            // A negative size with a non-negative index is reported as an argument error naming
            // the size, not as an index error.
            if (size < 0) {
                Errors.illegalArgument(TextUtil.appendInt(size, "negative size: "))
                return
            }
            message = SharedHelpers.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = SharedHelpers.lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Same rule and messages as checkIndex. The only difference is that the messages go through
     * SettingsWidgets.lenientFormat.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            if (size < 0) {
                Errors.illegalArgument(TextUtil.appendInt(size, "negative size: "))
                return
            }
            message = SettingsWidgets.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = SettingsWidgets.lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Position check: index may equal size, a position after the last element. Example: index 3
     * with size 3 passes, and 4 fails with "index (4) must not be greater than size (3)".
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index >= 0 && index <= size) {
            return
        }
        IndexErrors.throwIndexOutOfBounds(badPositionIndex(index, size, "index"))
    }

    /**
     * Validates a range with 0 <= start <= end <= size. The message names the first fault in this
     * order: start out of [0, size], then end out of [0, size], then end before start. Example:
     * start 2, end 1, size 5 gives "end index (1) must not be less than start index (2)".
     */
    @JvmStatic
    fun checkStartEnd(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        SharedHelpers.lenientFormat(
                            "end index (%s) must not be less than start index (%s)",
                            Integer.valueOf(end), Integer.valueOf(start)
                        )
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
            )
        }
    }

    /**
     * Same checks and message order as checkStartEnd, built through the SettingsWidgets formatter
     * variants.
     */
    @JvmStatic
    fun checkStartEndIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        SettingsWidgets.lenientFormat(
                            "end index (%s) must not be less than start index (%s)",
                            Integer.valueOf(end), Integer.valueOf(start)
                        )
                    } else {
                        badPositionIndexFormat(end, size, "end index")
                    }
                } else {
                    badPositionIndexFormat(start, size, "start index")
                }
            )
        }
    }

    /**
     * Builds the message for a position already known to be invalid. A negative index is reported
     * first. Otherwise the index is assumed to exceed a non-negative size. A negative size goes to
     * Errors.illegalArgument, and null is returned only if that call returns.
     */
    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, desc: String): String? {
        if (index < 0) {
            return SharedHelpers.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        if (size >= 0) {
            return SharedHelpers.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
        Errors.illegalArgument(TextUtil.appendInt(size, "negative size: "))
        return null
    }

    /**
     * Twin of badPositionIndex that formats through SettingsWidgets.lenientFormat.
     */
    @JvmStatic
    fun badPositionIndexFormat(index: Int, size: Int, desc: String): String? {
        if (index < 0) {
            return SettingsWidgets.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        if (size >= 0) {
            return SettingsWidgets.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
        Errors.illegalArgument(TextUtil.appendInt(size, "negative size: "))
        return null
    }

    /**
     * Emits an empty layout node whose content is drawn by onDraw through drawBehind, so the
     * modifier alone sets its size. The restart block re-invokes it with the same arguments when
     * its scope is invalidated.
     */
    @JvmStatic
    fun RenderOverlayContent(modifier: Modifier, onDraw: (Any?) -> Any?, composer: ComposerImpl, changedFlags: Int) {
        composer.startRestartGroup(-932836462)
        // Each parameter contributes "changed" (4 or 32) or "same" (2 or 16). Example: both the
        // same gives 2|16 = 18.
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags or
                (if (composer.changedInstance(onDraw)) 32 else 16)
        // The body is skipped only when the masked bits equal 18. Example: a changed modifier
        // gives 4|16, masked to 16, so the body runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            EmptyLayout(composer, ModifierExtensions.drawBehind(modifier, onDraw))
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DrawLayerRestart(modifier, onDraw, changedFlags, 0)
        }
    }

    /**
     * Shows a channel's logo inside a box node. If a drawable named by logoName exists, it is
     * drawn padded. Otherwise the info overlay is drawn, plus a remote image when imageUrl is not
     * blank. The body always uses ContentScaleDefaults.primary. The passed contentScale is only
     * carried into the restart block on the skip path.
     */
    @JvmStatic
    fun ChannelTile(
        channel: ChannelItem,
        modifier: Modifier,
        contentScale: ContentScale,
        padding: Int,
        composer: ComposerImpl,
        changedFlags: Int
    ) {
        val fillMaxSize = SizeModifiers.FillMaxSize
        val logoName = channel.logoName
        composer.startRestartGroup(1030210189)
        val dirty = changedFlags or (if (composer.changedInstance(channel)) 4 else 2)
        // The modifier's bits are queried only when the caller left them unknown (bits 0x30
        // clear). contentScale's group is forced to 0x180 without a changed check.
        val dirty2 = (if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) or 0x180
        val resolvedScale: ContentScale
        // Skipping needs the masked value 1170: channel and modifier reported as unchanged (2 and
        // 16), the forced 128, and bit 1024 in changedFlags. This function never sets bit 1024
        // itself.
        if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
            val context = composer.consume(AndroidLocals.localContext) as Context
            val nameChanged = composer.changed(logoName)
            var resourceId = composer.rememberedValue()
            // The getIdentifier lookup runs again only when logoName changes. Otherwise the
            // remembered id is reused.
            if (nameChanged || resourceId === ComposerConstants.Empty) {
                // getIdentifier returns 0 when no drawable of that name exists. That 0 selects the
                // overlay branch below.
                resourceId = context.resources.getIdentifier(logoName, "drawable", context.packageName)
                composer.updateRememberedValue(resourceId)
            }
            val drawableId = (resourceId as Number).toInt()
            val measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.boxAlignment, false)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val localMap = composer.currentLocalMap()
            val materialized = NodeUpdater.materializeModifier(composer, modifier)
            val factory = NodeCallbacks.nodeFactory
            // On first composition a new node is created from the factory. Afterward the existing
            // node is reused and the setters below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(measurePolicy, NodeCallbacks.setMeasurePolicy, composer)
            NodeUpdater.set(localMap, NodeCallbacks.setLocalMap, composer)
            NodeUpdater.set(keyHash, NodeCallbacks.setCompositeKeyHash, composer)
            NodeUpdater.runUpdate(composer, NodeCallbacks.applyUpdate)
            NodeUpdater.set(materialized, NodeCallbacks.setModifier, composer)
            val scale = ContentScaleDefaults.primary
            if (drawableId != 0) {
                composer.startReplaceGroup(-625931388)
                MediaWidgets.Image(
                    ResourceHelpers.painterResource(drawableId, composer, 0), channel.title,
                    LayoutHelpers.padding(fillMaxSize, padding.toFloat()), null, scale, 0.0f, null, composer, 24584, 104
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-625653101)
                // Passes only channel's change bits (mask 0xe), so the overlay can skip when the
                // channel is unchanged.
                ChannelInfoOverlay(channel, composer, dirty2 and 0xe)
                if (!TextChecks.isBlank(channel.imageUrl)) {
                    composer.startReplaceGroup(-625567882)
                    RemoteImage.AsyncImage(
                        channel.imageUrl, channel.title, LayoutHelpers.padding(fillMaxSize, padding.toFloat()), scale,
                        true, 2, false, null, null, null, composer, 1797120, 896
                    )
                } else {
                    composer.startReplaceGroup(-627563569)
                }
                // The first end closes the image or empty replace group. The second closes the
                // overlay branch's group.
                composer.end(false)
                composer.end(false)
            }
            // Passing true closes the box node opened by startReusableNode.
            composer.end(true)
            resolvedScale = scale
        } else {
            composer.skipToGroupEnd()
            resolvedScale = contentScale
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ChannelTileRestart(channel, modifier, resolvedScale, padding, changedFlags)
        }
    }

    /**
     * Vertical lazy grid with Compose-style defaults. A state flagged as defaulted in defaultFlags
     * is replaced by a remembered LazyGridState. The fling behavior and overscroll effect are
     * remembered defaults. The slot provider is rebuilt only when columns or horizontalArrangement
     * change. Everything is forwarded to SharedHelpers.LazyGrid, with the dirty bits regrouped for
     * that call's parameter order.
     */
    @JvmStatic
    fun LazyVerticalGrid(
        columns: GridCells,
        modifier: Modifier,
        state: LazyGridState,
        contentPadding: PaddingValues,
        verticalArrangement: VerticalArrangement,
        horizontalArrangement: HorizontalArrangement,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect,
        content: (Any?) -> Any?,
        composer: ComposerImpl,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        var scrollEnabled = userScrollEnabled
        composer.startRestartGroup(-2072102870)
        var dirty: Int
        // Nonzero caller bits for a parameter mean its change state is already known, so the
        // composer is asked only when those bits are zero.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changed(columns)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        var gridState: LazyGridState
        if ((changedFlags and 0x180) == 0) {
            val stateBits: Int
            // Bit 4 of defaultFlags marks state as omitted. Its group is then fixed at 128, since
            // the value will be replaced by the remembered default.
            if ((defaultFlags and 4) == 0) {
                gridState = state
                stateBits = if (composer.changed(state)) 256 else 128
            } else {
                gridState = state
                stateBits = 128
            }
            dirty = dirty or stateBits
        } else {
            gridState = state
        }
        var dirty2 = (if ((changedFlags and 0xc00) == 0) dirty or (if (composer.changed(contentPadding)) 2048 else 1024) else dirty) or 0x6000
        if ((changedFlags and 0x30000) == 0) {
            dirty2 = dirty2 or (if (composer.changed(verticalArrangement)) 131072 else 65536)
        }
        if ((0x180000 and changedFlags) == 0) {
            dirty2 = dirty2 or (if (composer.changed(horizontalArrangement)) 1048576 else 524288)
        }
        if ((0xc00000 and changedFlags) == 0) {
            dirty2 = dirty2 or 0x400000
        }
        var dirty3 = 0x6000000 or dirty2
        if ((0x30000000 and changedFlags) == 0) {
            dirty3 = 0x16000000 or dirty2
        }
        val contentBits = if (composer.changedInstance(content)) 4 else 2
        val resolvedOverscroll: OverscrollEffect
        val resolvedFling: FlingBehavior
        // The body runs unless every compared parameter group reads "unchanged" (masked value
        // 306783378) and content is also unchanged (contentBits 2).
        if (composer.shouldExecute(dirty3 and 1, (0x12492493 and dirty3) != 306783378 || (contentBits and 3) != 2)) {
            composer.startDefaults()
            val empty = ComposerConstants.Empty
            val dirty4: Int
            // When the caller set bit 0 and the defaults group is still valid, the defaults are
            // skipped and the passed values are kept. Otherwise the defaults below are computed
            // again.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                resolvedOverscroll = overscrollEffect
                // Masks out the bit groups of parameters supplied by defaults, including state's
                // group when state was defaulted.
                dirty4 = (if ((defaultFlags and 4) != 0) dirty3 and 0x380.inv() else dirty3) and 0x8e3fffff.toInt()
                resolvedFling = flingBehavior
            } else {
                if ((defaultFlags and 4) != 0) {
                    gridState = LazyGridStates.rememberLazyGridState(composer)
                    dirty3 = dirty3 and 0x380.inv()
                }
                val decay = DecayAnimations.rememberSplineBasedDecay(composer)
                val decayChanged = composer.changed(decay)
                var fling = composer.rememberedValue()
                // A new DefaultFlingBehavior is made only when the decay spec instance changes.
                if (decayChanged || fling === empty) {
                    fling = DefaultFlingBehavior(decay)
                    composer.updateRememberedValue(fling)
                }
                resolvedFling = fling as DefaultFlingBehavior
                resolvedOverscroll = OverscrollDefaults.rememberOverscrollEffect(composer)
                dirty4 = dirty3 and 0x8e3fffff.toInt()
                scrollEnabled = true
            }
            composer.endDefaults()
            // Packs columns' bits into 0-3 and horizontalArrangement's bits (19-21) into 4-6.
            // Example: a changed arrangement (bit 20) lands as 32.
            val slotFlags = (dirty4 and 0xe) or ((dirty4 shr 15) and 0x70)
            // Group 4 means "changed" and 2 means "same". Only an unknown group (0, since 0 xor 6
            // = 6 > 4) asks the composer.
            val columnsChanged = (((slotFlags and 0xe) xor 6) > 4 && composer.changed(columns)) || (slotFlags and 6) == 4
            val arrangementChanged = !((((slotFlags and 0x70) xor 0x30) <= 32 || !composer.changed(horizontalArrangement)) &&
                    (slotFlags and 0x30) != 32)
            var slots = composer.rememberedValue()
            // The slot provider depends only on columns and horizontalArrangement, so changes to
            // other parameters reuse it.
            if (columnsChanged || arrangementChanged || slots === empty) {
                slots = GridSlotsProvider(GridCellsLambda(9, columns, horizontalArrangement))
                composer.updateRememberedValue(slots)
            }
            val slotsProvider = slots as GridSlotsProvider
            val shifted = dirty4 shr 3
            SharedHelpers.LazyGrid(
                modifier, gridState, slotsProvider, contentPadding, resolvedFling, scrollEnabled, resolvedOverscroll,
                verticalArrangement, horizontalArrangement, content, composer,
                (shifted and 0x1c00000) or ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirty4 and 0x1c00) or (0xe000 and dirty4)) or
                        ((dirty4 shl 12) and 0x70000000),
                ((dirty4 shr 18) and 0xe) or ((contentBits shl 3) and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
            resolvedFling = flingBehavior
            resolvedOverscroll = overscrollEffect
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives the resolved state, fling, flag and overscroll values, so
            // a restart reuses the computed defaults.
            scope.updateBlock = LazyGridRestart(
                columns, modifier, gridState, contentPadding, verticalArrangement, horizontalArrangement,
                resolvedFling, scrollEnabled, resolvedOverscroll, content, changedFlags, defaultFlags
            )
        }
    }

    /**
     * Draws a rounded box with a three-stop vertical gradient (ending transparent) and a 1 dp
     * border. Inside is a padded, horizontally centred column: the bold title, then either the tag
     * in upper case or, when the tag is blank, the subtitle.
     */
    @JvmStatic
    fun ChannelInfoOverlay(channel: ChannelItem, composer: ComposerImpl, changedFlags: Int) {
        composer.startRestartGroup(-1167612698)
        val dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = changedFlags or (if (composer.changedInstance(channel)) 4 else 2)
        } else {
            dirty = changedFlags
        }
        // The channel is the only compared parameter, so mask 3 equal to 2 means it is unchanged
        // and the body may skip.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val clipped = ClipModifiers.clip(SizeModifiers.FillMaxSize, Shapes.roundedCorner(18.0f))
            val gradientColors = arrayOf(
                ColorValue(GraphicsHelpers.colorOf(452984831)),
                ColorValue(GraphicsHelpers.colorOf(285212671)),
                ColorValue(ColorValue.transparent)
            )
            val decorated = ClipModifiers.border(
                BackgroundModifiers.backgroundBrush(
                    clipped,
                    FixedContentScale.verticalGradient(SharedUtils.listOf(gradientColors)),
                    null,
                    6
                ),
                1.0f,
                GraphicsHelpers.colorOf(872415231),
                Shapes.roundedCorner(18.0f)
            )
            val measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.boxAlignment, false)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val localMap = composer.currentLocalMap()
            val materialized = NodeUpdater.materializeModifier(composer, decorated)
            val factory = NodeCallbacks.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeCallbacks.setMeasurePolicy
            NodeUpdater.set(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = NodeCallbacks.setLocalMap
            NodeUpdater.set(localMap, setLocalMap, composer)
            val setCompositeKeyHash = NodeCallbacks.setCompositeKeyHash
            NodeUpdater.set(keyHash, setCompositeKeyHash, composer)
            val applyUpdate = NodeCallbacks.applyUpdate
            NodeUpdater.runUpdate(composer, applyUpdate)
            val setModifier = NodeCallbacks.setModifier
            NodeUpdater.set(materialized, setModifier, composer)
            val columnModifier = LayoutHelpers.paddingSymmetric(EmptyModifier.INSTANCE, 12.0f, 10.0f)
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = ColumnHelpers.columnMeasurePolicy(LayoutSupport.topArrangement, horizontalAlignment, composer, 54)
            val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val columnLocalMap = composer.currentLocalMap()
            val columnMaterialized = NodeUpdater.materializeModifier(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
            NodeUpdater.set(columnLocalMap, setLocalMap, composer)
            CommonUtil.applyCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, applyUpdate)
            NodeUpdater.set(columnMaterialized, setModifier, composer)
            val title = channel.title
            val tag = channel.tag
            TextWidgets.Text(
                title, null, ColorValue.white, Units.sp(24), FontWeights.bold, 0L, TextAlignValue(3), 0L, 2, false, 1, 0,
                null, null, composer, 200064, 3120, 120274
            )
            if (!TextChecks.isBlank(tag)) {
                composer.startReplaceGroup(2081957801)
                // Locale.ROOT keeps the upper-casing independent of the device locale, where some
                // languages map letters differently.
                val upperTag = tag.uppercase(Locale.ROOT)
                TextWidgets.Text(
                    upperTag, null, AppColors.accent, Units.sp(11), FontWeights.medium, 0L, TextAlignValue(3), 0L, 2, false,
                    1, 0, null, null, composer, 200064, 3120, 120274
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(2082333831)
                TextWidgets.Text(
                    channel.subtitle, null, AppColors.accent, Units.sp(14), FontWeights.semiBold, 0L, TextAlignValue(3), 0L,
                    0, false, 1, 0, null, null, composer, 200064, 3072, 122322
                )
                composer.end(false)
            }
            // Closes the inner column node, then the outer box node, in the reverse of their
            // opening order.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ChannelInfoRestart(changedFlags, 0, channel)
        }
    }

    /**
     * Emits a leaf node with the spacer measure policy, so only the modifier gives it size and
     * drawing. The node is reused when present, and the setters update it.
     */
    @JvmStatic
    fun EmptyLayout(composer: ComposerImpl, modifier: Modifier) {
        val measurePolicy = SpacerMeasurePolicy.INSTANCE
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val materialized = NodeUpdater.materializeModifier(composer, modifier)
        val localMap = composer.currentLocalMap()
        val factory = NodeCallbacks.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(measurePolicy, NodeCallbacks.setMeasurePolicy, composer)
        NodeUpdater.set(localMap, NodeCallbacks.setLocalMap, composer)
        NodeUpdater.runUpdate(composer, NodeCallbacks.applyUpdate)
        NodeUpdater.set(materialized, NodeCallbacks.setModifier, composer)
        NodeUpdater.set(keyHash, NodeCallbacks.setCompositeKeyHash, composer)
        composer.end(true)
    }

    /**
     * Settings screen for watch updates. A remembered store object holds the preferences. A
     * remembered MutableIntState counter is passed to every action. Each cached preference read
     * re-runs when changedInt sees a new counter value, so bumping the counter refreshes those
     * reads on the next composition. The Arabic flag picks one text of each paired string.
     */
    @JvmStatic
    fun WatchingUpdatesScreen(changedFlags: Int, onBack: () -> Any?, composer: ComposerImpl) {
        val cardShape = MediaWidgets.roundedShape
        val startAlignment = Alignments.startHorizontally
        composer.startRestartGroup(1246490787)
        val dirty = changedFlags or (if (composer.changedInstance(onBack)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val context = composer.consume(AndroidLocals.localContext) as Context
            var preferencesValue = composer.rememberedValue()
            val empty = ComposerConstants.Empty
            if (preferencesValue === empty) {
                // The store is built once per composition slot from the local context and is not
                // rebuilt when the context changes.
                preferencesValue = UpdatePreferences(context)
                composer.updateRememberedValue(preferencesValue)
            }
            val preferences = preferencesValue as UpdatePreferences
            val arabic = (composer.consume(LanguageLocals.localLanguage) as AppLanguage).code.equals("ar")
            var counterValue = composer.rememberedValue()
            if (counterValue === empty) {
                counterValue = MutableIntState(0)
                composer.updateRememberedValue(counterValue)
            }
            // Bumping the counter makes the remembered preference reads refresh.
            val counter = counterValue as MutableIntState
            // Each cached read has its own changedInt call, because every call compares against
            // its own slot.
            val enabledChanged = composer.changedInt(counter.getIntValue())
            var enabledValue = composer.rememberedValue()
            if (enabledChanged || enabledValue === empty) {
                // Defaults to enabled when the "enabled" key has never been written.
                enabledValue = preferences.prefs.getBoolean("enabled", true)
                composer.updateRememberedValue(enabledValue)
            }
            val enabled = enabledValue as Boolean
            val updatesChanged = composer.changedInt(counter.getIntValue())
            var updatesValue = composer.rememberedValue()
            if (updatesChanged || updatesValue === empty) {
                updatesValue = preferences.recentUpdates()
                composer.updateRememberedValue(updatesValue)
            }
            val updates = updatesValue as List<*>
            // The launcher is registered for this contract. The remembered result callback is
            // given the counter, and the toggle action below receives the launcher.
            val permissionContract = ActivityResultContract(1)
            var callbackValue = composer.rememberedValue()
            if (callbackValue === empty) {
                callbackValue = ResultCallback(counter, 1)
                composer.updateRememberedValue(callbackValue)
            }
            @Suppress("UNCHECKED_CAST")
            val launcher = rememberActivityResultLauncher(permissionContract, callbackValue as (Any?) -> Any?, composer, 48)
            val screenModifier = LayoutHelpers.padding(
                ScrollHelpers.verticalScroll(
                    BackgroundModifiers.background(SizeModifiers.FillMaxSize, AppColors.surface, cardShape),
                    ScrollHelpers.rememberScrollState(composer),
                    true
                ),
                24.0f
            )
            val columnPolicy = ColumnHelpers.columnMeasurePolicy(
                SpacedArrangement(12.0f, true, AlignmentLambda(17)),
                startAlignment,
                composer,
                6
            )
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val localMap = composer.currentLocalMap()
            val materialized = NodeUpdater.materializeModifier(composer, screenModifier)
            val factory = NodeCallbacks.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, NodeCallbacks.setMeasurePolicy, composer)
            NodeUpdater.set(localMap, NodeCallbacks.setLocalMap, composer)
            NodeUpdater.set(keyHash, NodeCallbacks.setCompositeKeyHash, composer)
            NodeUpdater.runUpdate(composer, NodeCallbacks.applyUpdate)
            NodeUpdater.set(materialized, NodeCallbacks.setModifier, composer)
            SettingsWidgets.ActionRow(
                ((dirty shl 9) and 0x1c00) or 0x30, 4, if (arabic) "\u0631\u062c\u0648\u0639" else "Back", onBack,
                composer, null, false
            )
            val heading = if (arabic)
                "\u062a\u062d\u062f\u064a\u062b\u0627\u062a \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0629"
            else
                "Your watching updates"
            TextWidgets.Text(
                heading, null, AppColors.textPrimary, Units.sp(24), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131058
            )
            val description = if (arabic)
                "\u062d\u0644\u0642\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0648\u0623\u0639\u0645\u0627\u0644 \u0645\u0631\u062a\u0628\u0637\u0629 \u0648\u062a\u0630\u0643\u064a\u0631 \u0644\u0637\u064a\u0641 \u0644\u0644\u0645\u062a\u0627\u0628\u0639\u0629. \u0625\u0634\u0639\u0627\u0631\u0627\u0646 \u0643\u062d\u062f \u0623\u0642\u0635\u0649 \u062e\u0644\u0627\u0644 24 \u0633\u0627\u0639\u0629 \u0645\u0639 \u062a\u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u0633\u062a\u062c\u062f\u0627\u062a. \u0648\u0642\u062a \u0627\u0644\u0647\u062f\u0648\u0621 \u0645\u0646 10 \u0645\u0633\u0627\u0621\u064b \u0625\u0644\u0649 10 \u0635\u0628\u0627\u062d\u0627\u064b. \u064a\u062c\u0631\u064a \u0627\u0644\u062a\u062d\u0642\u0642 \u0646\u062d\u0648 \u0645\u0631\u062a\u064a\u0646 \u064a\u0648\u0645\u064a\u0627\u064b \u0648\u0642\u062f \u064a\u0624\u062e\u0631\u0647 \u0623\u0646\u062f\u0631\u0648\u064a\u062f."
            else
                "New episodes, connected stories and a gentle reminder to continue. At most two alerts in 24 hours, grouped into a digest. Quiet hours: 10 PM\u201310 AM. Background checks run about twice a day; Android may delay them."
            val mutedColor = AppColors.textSecondary
            TextWidgets.Text(
                description, null, mutedColor, Units.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131058
            )
            val toggleLabel = if (enabled) {
                if (arabic)
                    "\u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a \u0645\u0641\u0639\u0651\u0644\u0629 \u00b7 \u0625\u064a\u0642\u0627\u0641"
                else
                    "Updates enabled \u00b7 turn off"
            } else {
                if (arabic)
                    "\u062a\u0641\u0639\u064a\u0644 \u062a\u062d\u062f\u064a\u062b\u0627\u062a \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0629"
                else
                    "Enable watching updates"
            }
            // The toggle action is rebuilt when context, enabled state or launcher changes, so it
            // never acts on a stale enabled value.
            val toggleInvalid = composer.changedInstance(context) or composer.changedBoolean(enabled) or
                    composer.changedInstance(launcher)
            var toggleAction = composer.rememberedValue()
            if (toggleInvalid || toggleAction === empty) {
                toggleAction = ToggleUpdatesAction(context, enabled, launcher, counter)
                composer.updateRememberedValue(toggleAction)
            }
            @Suppress("UNCHECKED_CAST")
            SettingsWidgets.ActionRow(0, 4, toggleLabel, toggleAction as () -> Any?, composer, null, enabled)
            val emptyModifier = EmptyModifier.INSTANCE
            if (enabled) {
                composer.startReplaceGroup(1706359492)
                // The notification check is read on every executed composition and not remembered,
                // so it updates whenever this body runs again.
                if (!NotificationManagerWrapper(context).manager.areNotificationsEnabled()) {
                    composer.startReplaceGroup(1706392352)
                    TextWidgets.Text(
                        if (arabic)
                            "\u0625\u0634\u0639\u0627\u0631\u0627\u062a \u0627\u0644\u0646\u0638\u0627\u0645 \u0645\u062a\u0648\u0642\u0641\u0629. \u062a\u0628\u0642\u0649 \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a \u0645\u062a\u0627\u062d\u0629 \u0647\u0646\u0627."
                        else
                            "System notifications are off. Updates remain available here.",
                        null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                    val settingsLabel = if (arabic)
                        "\u0641\u062a\u062d \u0625\u0639\u062f\u0627\u062f\u0627\u062a \u0627\u0644\u0625\u0634\u0639\u0627\u0631\u0627\u062a"
                    else
                        "Open notification settings"
                    val contextChanged = composer.changedInstance(context)
                    var settingsAction = composer.rememberedValue()
                    if (contextChanged || settingsAction === empty) {
                        settingsAction = ContextAction(context, 9)
                        composer.updateRememberedValue(settingsAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsWidgets.ActionRow(48, 4, settingsLabel, settingsAction as () -> Any?, composer, null, false)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1703716649)
                    composer.end(false)
                }
                val episodesLabel = if (arabic)
                    "\u062d\u0644\u0642\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0644\u0644\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0627\u0644\u062a\u064a \u062a\u0634\u0627\u0647\u062f\u0647\u0627"
                else
                    "New episodes of shows you watch"
                // Each option is a (preference key, label) pair. The key is what the stores and
                // actions receive, and the label is only shown.
                val episodes = OptionPair("episodes", episodesLabel)
                val relatedLabel = if (arabic)
                    "\u0627\u0644\u0623\u062c\u0632\u0627\u0621 \u0648\u0627\u0644\u062a\u0643\u0645\u0644\u0627\u062a \u0648\u0627\u0644\u0623\u0639\u0645\u0627\u0644 \u0627\u0644\u0645\u0634\u062a\u0642\u0629"
                else
                    "Sequels, finales and spin-offs"
                val related = OptionPair("related", relatedLabel)
                val remindersLabel = if (arabic)
                    "\u062a\u0630\u0643\u064a\u0631\u0627\u062a \u0645\u062a\u0627\u0628\u0639\u0629 \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0629"
                else
                    "Continue watching reminders"
                val reminders = OptionPair("reminders", remindersLabel)
                val arrivalsLabel = if (arabic)
                    "\u0645\u0644\u062e\u0635 \u0627\u0644\u0625\u0636\u0627\u0641\u0627\u062a \u0627\u0644\u062c\u062f\u064a\u062f\u0629"
                else
                    "New-arrivals digest"
                val categories = SharedUtils.listOf(arrayOf(episodes, related, reminders, OptionPair("arrivals", arrivalsLabel)))
                composer.startReplaceGroup(-499116436)
                // Rows are composed in fixed list order inside one replace group, so each row's
                // remembered slots stay aligned between compositions.
                for (category in categories) {
                    val option = category as OptionPair
                    val key = option.first as String
                    val label = option.second as String
                    val categoryChanged = composer.changedInt(counter.getIntValue())
                    var categoryEnabledValue = composer.rememberedValue()
                    if (categoryChanged || categoryEnabledValue === empty) {
                        categoryEnabledValue = preferences.isCategoryEnabled(key)
                        composer.updateRememberedValue(categoryEnabledValue)
                    }
                    val categoryEnabled = categoryEnabledValue as Boolean
                    val rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val actionInvalid = composer.changedInstance(preferences) or composer.changed(key)
                    var categoryAction = composer.rememberedValue()
                    if (actionInvalid || categoryAction === empty) {
                        categoryAction = PreferenceAction(preferences, key, counter, 0)
                        composer.updateRememberedValue(categoryAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsWidgets.ActionRow(384, 0, label, categoryAction as () -> Any?, composer, rowModifier, categoryEnabled)
                }
                composer.end(false)
                val languageChanged = composer.changedInt(counter.getIntValue())
                var languageValue = composer.rememberedValue()
                if (languageChanged || languageValue === empty) {
                    // When no catalog language is stored, the default follows the UI language. A
                    // null result falls back to "en".
                    val stored = preferences.prefs.getString("catalogLanguage", if (arabic) "ar" else "en")
                    languageValue = stored ?: "en"
                    composer.updateRememberedValue(languageValue)
                }
                val catalogLanguage = languageValue as String
                val collectionHeading = if (arabic)
                    "\u0645\u0643\u062a\u0628\u0629 \u0627\u0644\u0625\u0636\u0627\u0641\u0627\u062a \u0627\u0644\u062c\u062f\u064a\u062f\u0629"
                else
                    "New-arrivals collection"
                TextWidgets.Text(
                    collectionHeading, null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131066
                )
                composer.startReplaceGroup(-499098804)
                val internationalLabel = if (arabic)
                    "\u0627\u0644\u0625\u0646\u062c\u0644\u064a\u0632\u064a\u0629 \u0648\u0627\u0644\u0639\u0627\u0644\u0645\u064a\u0629"
                else
                    "English / international"
                val languages = SharedUtils.listOf(
                    arrayOf(
                        OptionPair("en", internationalLabel),
                        OptionPair("ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"),
                        OptionPair(
                            "tr_ar",
                            "\u0627\u0644\u062a\u0631\u0643\u064a\u0629 \u0627\u0644\u0645\u062f\u0628\u0644\u062c\u0629 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629"
                        )
                    )
                )
                for (language in languages) {
                    val option = language as OptionPair
                    val key = option.first as String
                    val label = option.second as String
                    // A row is marked when its key equals the stored value. A stored value outside
                    // the three keys marks no row.
                    val selected = key == catalogLanguage
                    val rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val actionInvalid = composer.changedInstance(preferences) or composer.changed(key)
                    var languageAction = composer.rememberedValue()
                    if (actionInvalid || languageAction === empty) {
                        // Built like the category action, but with a different last argument.
                        languageAction = PreferenceAction(preferences, key, counter, 1)
                        composer.updateRememberedValue(languageAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsWidgets.ActionRow(384, 0, label, languageAction as () -> Any?, composer, rowModifier, selected)
                }
                composer.end(false)
                val footnote = if (arabic)
                    "\u062a\u062a\u0628\u0639 \u062a\u0646\u0628\u064a\u0647\u0627\u062a \u0627\u0644\u062d\u0644\u0642\u0627\u062a \u0633\u062c\u0644 \u0645\u0634\u0627\u0647\u062f\u062a\u0643 \u0641\u064a \u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u0643\u062a\u0628\u0627\u062a. \u062a\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u0625\u0636\u0627\u0641\u0627\u062a \u0627\u0644\u062c\u062f\u064a\u062f\u0629 \u0627\u0644\u0645\u0643\u062a\u0628\u0629 \u0627\u0644\u0645\u062e\u062a\u0627\u0631\u0629 \u0623\u0639\u0644\u0627\u0647. \u0625\u062f\u0631\u0627\u062c \u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0644\u0627 \u064a\u0636\u0645\u0646 \u062c\u0627\u0647\u0632\u064a\u0629 \u0643\u0644 \u062e\u0648\u0627\u062f\u0645 \u0627\u0644\u062a\u0634\u063a\u064a\u0644."
                else
                    "Episode alerts follow your viewing history in any collection. Arrival alerts use the collection selected above. Release listings do not guarantee that every playback server is ready."
                TextWidgets.Text(
                    footnote, null, mutedColor, Units.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131058
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1703716649)
                composer.end(false)
            }
            val prefs: SharedPreferences = preferences.prefs
            val noTitles = emptySet<String>()
            // A missing key yields the empty default set. The elvis also covers a null return, so
            // the unmute row appears only when at least one title is muted.
            val mutedTitles = prefs.getStringSet("muted", noTitles)
            if (!(mutedTitles ?: noTitles).isEmpty()) {
                composer.startReplaceGroup(-499077159)
                val unmuteLabel = if (arabic)
                    "\u0625\u0644\u063a\u0627\u0621 \u0643\u062a\u0645 \u062c\u0645\u064a\u0639 \u0627\u0644\u0639\u0646\u0627\u0648\u064a\u0646"
                else
                    "Unmute all titles"
                val preferencesChanged = composer.changedInstance(preferences)
                var unmuteAction = composer.rememberedValue()
                if (preferencesChanged || unmuteAction === empty) {
                    unmuteAction = SharedAction(6, preferences, counter)
                    composer.updateRememberedValue(unmuteAction)
                }
                @Suppress("UNCHECKED_CAST")
                SettingsWidgets.ActionRow(48, 4, unmuteLabel, unmuteAction as () -> Any?, composer, null, false)
            } else {
                composer.startReplaceGroup(1703716649)
            }
            composer.end(false)
            composer.startReplaceGroup(-499071138)
            MediaWidgets.NotificationStatusSection(enabled, arabic, composer, 0)
            composer.end(false)
            val recentHeading = if (arabic) "\u0622\u062e\u0631 \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a" else "Recent updates"
            TextWidgets.Text(
                recentHeading, null, AppColors.textPrimary, Units.sp(20), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131058
            )
            // Shows placeholder text when the inbox is empty. The card loop below then adds
            // nothing.
            if (updates.isEmpty()) {
                composer.startReplaceGroup(-499066035)
                TextWidgets.Text(
                    if (arabic)
                        "\u0633\u062a\u0638\u0647\u0631 \u062a\u062d\u062f\u064a\u062b\u0627\u062a\u0643 \u0647\u0646\u0627 \u0628\u0639\u062f \u0639\u0645\u0644\u064a\u0627\u062a \u0627\u0644\u062a\u062d\u0642\u0642 \u0627\u0644\u0623\u0648\u0644\u0649. \u0644\u0646 \u062a\u064f\u0639\u0644\u0646 \u0627\u0644\u0639\u0646\u0627\u0648\u064a\u0646 \u0627\u0644\u0645\u0648\u062c\u0648\u062f\u0629 \u0633\u0627\u0628\u0642\u0627\u064b \u0643\u0625\u0636\u0627\u0641\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0639\u0646\u062f \u0627\u0644\u062a\u0641\u0639\u064a\u0644."
                    else
                        "Your updates will appear here after the first background checks. Existing catalog titles are not announced as new when you enable updates.",
                    null, mutedColor, Units.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
            } else {
                composer.startReplaceGroup(1703716649)
            }
            composer.end(false)
            composer.startReplaceGroup(-499055303)
            // Each entry becomes a padded card column node. Its view and mute actions are
            // remembered per entry and rebuilt when the entry changes.
            for (item in updates) {
                val entry = item as UpdateEntry
                val cardModifier = LayoutHelpers.padding(
                    BackgroundModifiers.background(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), AppColors.card, cardShape),
                    14.0f
                )
                val cardPolicy = ColumnHelpers.columnMeasurePolicy(
                    SpacedArrangement(8.0f, true, AlignmentLambda(17)),
                    startAlignment,
                    composer,
                    6
                )
                val cardKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val cardLocalMap = composer.currentLocalMap()
                val cardMaterialized = NodeUpdater.materializeModifier(composer, cardModifier)
                val cardFactory = NodeCallbacks.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(cardFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(cardPolicy, NodeCallbacks.setMeasurePolicy, composer)
                NodeUpdater.set(cardLocalMap, NodeCallbacks.setLocalMap, composer)
                NodeUpdater.set(cardKeyHash, NodeCallbacks.setCompositeKeyHash, composer)
                NodeUpdater.runUpdate(composer, NodeCallbacks.applyUpdate)
                NodeUpdater.set(cardMaterialized, NodeCallbacks.setModifier, composer)
                val title = entry.title
                val titleId = entry.titleId
                TextWidgets.Text(
                    title, null, AppColors.textPrimary, Units.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131058
                )
                TextWidgets.Text(
                    entry.message, null, AppColors.textSecondary, Units.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131058
                )
                val viewLabel = if (arabic) "\u0639\u0631\u0636 \u0641\u064a CINEVAULT" else "View in CINEVAULT"
                val viewInvalid = composer.changedInstance(context) or composer.changed(entry)
                var viewAction = composer.rememberedValue()
                if (viewInvalid || viewAction === empty) {
                    viewAction = SharedAction(7, context, entry)
                    composer.updateRememberedValue(viewAction)
                }
                @Suppress("UNCHECKED_CAST")
                SettingsWidgets.ActionRow(48, 4, viewLabel, viewAction as () -> Any?, composer, null, false)
                // The mute label and mute state read the store directly rather than through the
                // counter cache, so both reflect it at each executed composition.
                val muteLabel = if (preferences.isMuted(titleId)) {
                    if (arabic) "\u0627\u0644\u0639\u0646\u0648\u0627\u0646 \u0645\u0643\u062a\u0648\u0645" else "Title muted"
                } else {
                    if (arabic) "\u0643\u062a\u0645 \u0647\u0630\u0627 \u0627\u0644\u0639\u0646\u0648\u0627\u0646" else "Mute this title"
                }
                val muted = preferences.isMuted(titleId)
                val muteInvalid = composer.changedInstance(preferences) or composer.changed(entry)
                var muteAction = composer.rememberedValue()
                if (muteInvalid || muteAction === empty) {
                    muteAction = MuteAction(preferences, entry, counter, 24)
                    composer.updateRememberedValue(muteAction)
                }
                @Suppress("UNCHECKED_CAST")
                SettingsWidgets.ActionRow(0, 4, muteLabel, muteAction as () -> Any?, composer, null, muted)
                composer.end(true)
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Restarts re-invoke the screen with the same onBack and flags.
            scope.updateBlock = UpdatesScreenRestart(onBack, changedFlags, 1)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if sharedStorage has not been assigned.
     */
    @JvmStatic
    fun requireSharedStorage(): SharedStorage {
        return sharedStorage
    }

    /**
     * Waits for the next expired node in the timeout list kept under AsyncTimeoutNode.head. It
     * returns the head itself after a full idle period with an empty list, null when the caller
     * should check again, or the expired first node after unlinking it.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitTimeout(): AsyncTimeoutNode? {
        val head = AsyncTimeoutNode.head!!
        val node = head.next
        if (node == null) {
            val startNanos = System.nanoTime()
            AsyncTimeoutNode.condition.await(AsyncTimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
            val currentHead = AsyncTimeoutNode.head!!
            // Confirms the list is still empty and the whole idle time has passed, because the
            // wait can end early when it is signalled.
            if (currentHead.next == null && System.nanoTime() - startNanos >= AsyncTimeoutNode.idleTimeoutNanos) {
                return AsyncTimeoutNode.head
            }
            return null
        }
        val nanoTime = System.nanoTime()
        // Compares a difference of nanoTime values, not absolute values, as System.nanoTime
        // requires.
        val waitNanos = node.timeoutAt - nanoTime
        if (waitNanos > 0L) {
            AsyncTimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            return null
        }
        val currentHead = AsyncTimeoutNode.head!!
        // Unlinks the expired node and clears its next pointer so it no longer references the
        // list.
        currentHead.next = node.next
        node.next = null
        return node
    }

    /**
     * Computes the region id once and caches it. The default region name gives the base id.
     * National coverage, or flexible coverage with storage entry 69 equal to "NATIONAL", gives 16.
     */
    @JvmStatic
    fun getRegionId(): Int {
        val cached = cachedRegionId
        if (cached != 0) {
            return cached
        }
        var regionId = LayoutHelpers.regionIdOf(GraphicsHelpers.defaultRegionName)
        val config = portalConfig
        val coverage = config.coverage
        val flexible = coverage.flexible
        if (coverage.regionType != "NATIONAL" && (!flexible || !isNationalRegion)) {
            // Given the outer condition, this reduces to: not flexible, base id 16, and entry 69
            // equal to "STATE_AND_NATIONAL". Only then does entry 70 name the region. Example: a
            // non-flexible state plan with base 16 uses entry 70.
            if ((!flexible || regionId == 16 || isNationalRegion) && !flexible && regionId == 16 &&
                requireSharedStorage().readValue(69).equals("STATE_AND_NATIONAL")
            ) {
                regionId = LayoutHelpers.regionIdOf(requireSharedStorage().readValue(70))
            }
        } else {
            // 16 stands for nationwide coverage.
            regionId = 16
        }
        cachedRegionId = regionId
        return regionId
    }

    @JvmStatic
    fun encodeBitField(input: Int, byteIndex: Int): Int {
        // The shift is (byteIndex % 10) * 3 + 1. Example: byteIndex 2 or 12 gives a shift of 7, so
        // input 1 becomes 128. Indices 0-9 give shifts 1 to 28.
        return input shl (byteIndex % 10 * 3 + 1)
    }

    /**
     * Reads storage on every access, with no caching, so it reflects the current entry 69.
     */
    @JvmStatic
    val isNationalRegion: Boolean
        get() = requireSharedStorage().readValue(69).equals("NATIONAL")

    /**
     * Removes (groupCount - 1) * minGroupSize from the total, then divides the rest. Example:
     * (101, 3, 5) leaves 91, giving [31, 30, 30]. A groupCount of 0 throws ArithmeticException on
     * division.
     */
    @JvmStatic
    fun splitEvenly(totalSize: Int, groupCount: Int, minGroupSize: Int): ArrayList<Int> {
        val size = totalSize - (groupCount - 1) * minGroupSize
        val quotient = size / groupCount
        val remainder = size % groupCount
        val result = ArrayList<Int>(groupCount)
        // The first groups take one extra unit each when the size is not divisible.
        for (index in 0 until groupCount) {
            result.add(Integer.valueOf((if (index < remainder) 1 else 0) + quotient))
        }
        return result
    }

    /**
     * The message comes before the condition, unlike Guava's argument order.
     */
    @JvmStatic
    fun checkArgument(message: String?, expression: Boolean) {
        if (expression) {
            return
        }
        Errors.illegalArgument(message)
    }

    @JvmStatic
    fun checkNotNull(value: Any?, message: String?) {
        if (value != null) {
            return
        }
        Errors.nullPointer(message)
    }

    /**
     * Emits every element of the channel into the collector. With consume set, the channel is
     * cancelled on finish: plainly on success, or with a cancellation that carries the failure. A
     * ThrowingCollector's stored error is thrown before the try, so the channel is not cancelled
     * in that case.
     */
    @JvmStatic
    suspend fun collectAll(collector: ValueCollector, channel: ValueChannel, consume: Boolean) {
        if (collector is ThrowingCollector) {
            throw collector.error
        }
        var failure: Throwable? = null
        try {
            val iterator = channel.iterator()
            while (iterator.hasNext()) {
                collector.emit(iterator.next())
            }
        } catch (e: Throwable) {
            failure = e
            throw e
        } finally {
            if (consume) {
                if (failure == null) {
                    channel.cancel(null)
                } else {
                    // A failure that is already a CancellationException is passed on as is. Any
                    // other failure becomes the cause of a new one.
                    var cancellation = failure as? CancellationException
                    if (cancellation == null) {
                        cancellation = CancellationException("Channel was consumed, consumer had failed")
                        cancellation.initCause(failure)
                    }
                    channel.cancel(cancellation)
                }
            }
        }
    }

    /**
     * Maps each semantics node id to the node and the part of its bounds not hidden by nodes drawn
     * above it, with the root stored under -1. An unplaced or detached root gives the shared empty
     * map. The trace section is closed in finally even when the walk throws.
     */
    @JvmStatic
    fun getAllUncoveredSemanticsNodesToIntObjectMap(
        owner: SemanticsOwner,
        ignoreSemantics: (Any?) -> Any?
    ): MutableIntObjectMap {
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
        try {
            val root = owner.getUnmergedRootSemanticsNode()
            val layoutNode = root.layoutNode
            if (layoutNode.isPlaced() && layoutNode.isAttached()) {
                val rootBounds = root.boundsInRoot()
                val results = MutableIntObjectMap(48)
                val unaccountedSpace = RegionHolder(21)
                unaccountedSpace.set(toIntRect(rootBounds))
                // The root is passed as both the excluded node and the start, so its id is stored
                // as -1. A fresh region serves as scratch for node bounds.
                addNodesRecursive(ignoreSemantics, results, root, root, RegionHolder(21), unaccountedSpace)
                return results
            }
            return IntObjectMaps.EMPTY
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Visits a node against the remaining uncovered region. It records the node's bounds clipped
     * to that region when any part is visible, visits children from topmost to bottom, then
     * removes its own bounds when the node covers what lies behind. Empty touch bounds fall back
     * to coordinator or layout bounds. Fake nodes that are not placed are added through
     * addLeafNode.
     */
    @JvmStatic
    fun hitTestUncovered(
        ignoreSemantics: (Any?) -> Any?,
        results: MutableIntObjectMap,
        excludeNode: SemanticsNode,
        currentNode: SemanticsNode,
        currentBounds: RegionHolder,
        opaqueRegion: RegionHolder
    ) {
        val currentRegion = currentBounds.region as Region
        val opaqueRegionRegion = opaqueRegion.region as Region
        val layoutNode = currentNode.layoutNode
        if (layoutNode.isPlaced() && layoutNode.isAttached() && !opaqueRegionRegion.isEmpty) {
            var nodeBounds = currentNode.touchBoundsInRoot()
            if (nodeBounds.isEmpty()) {
                val coordinatorNode = currentNode.findCoordinatorNode()
                if (coordinatorNode == null) {
                    val coordinates = layoutNode.nodes.outerCoordinator as LayoutCoordinates
                    nodeBounds = LayoutSupport.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, false)
                } else {
                    val modifierNode = (coordinatorNode as ModifierNode).node
                    val config = currentNode.config
                    val value = config.map.get(LayoutSemanticsKeys.primaryKey)
                    nodeBounds = SharedHelpers.boundsInRootOf(modifierNode, value != null, false)
                }
            }
            val boundsInWindow = toIntRect(nodeBounds)
            // currentBounds is one scratch region shared by the whole walk. Each visit overwrites
            // it before intersecting.
            currentBounds.set(boundsInWindow)
            // Region.op returns true when the intersection is not empty, so fully hidden nodes are
            // not recorded.
            if (currentRegion.op(opaqueRegionRegion, Region.Op.INTERSECT)) {
                val nodeId = currentNode.id
                val id = if (nodeId == excludeNode.id) -1 else nodeId
                val bounds = currentRegion.bounds
                val visibleBounds = IntRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
                results.set(id, SemanticsNodeWithAdjustedBounds(currentNode, visibleBounds))
                val children = SemanticsNode.getChildren(4, currentNode)
                // Later children are drawn above earlier ones, so visiting in reverse lets the
                // topmost claim area before those beneath.
                for (childIndex in children.size - 1 downTo 0) {
                    if (!(ignoreSemantics(children[childIndex]) as Boolean)) {
                        hitTestUncovered(
                            ignoreSemantics, results, excludeNode, children[childIndex] as SemanticsNode,
                            currentBounds, opaqueRegion
                        )
                    }
                }
                // The parent's area is subtracted only after its children are visited, so they are
                // tested before it hides nodes behind.
                if (coversNodesBehind(currentNode)) {
                    opaqueRegionRegion.op(
                        boundsInWindow.left,
                        boundsInWindow.top,
                        boundsInWindow.right,
                        boundsInWindow.bottom,
                        Region.Op.DIFFERENCE
                    )
                    return
                }
            }
        } else if (currentNode.isFake()) {
            addLeafNode(results, excludeNode, currentNode)
        }
    }

    /**
     * Records a fake node using its parent's root bounds when the parent's layout node is placed,
     * otherwise defaultBounds. The excluded node's id is stored as -1.
     */
    @JvmStatic
    fun addLeafNode(results: MutableIntObjectMap, excludeNode: SemanticsNode, node: SemanticsNode) {
        val parent = node.getParent()
        val parentLayoutNode: LayoutNode?
        val nodeBounds: FloatRect
        if (parent != null) {
            parentLayoutNode = parent.layoutNode
        } else {
            parentLayoutNode = null
        }
        if (parent != null && parentLayoutNode != null && parentLayoutNode.isPlaced()) {
            nodeBounds = parent.boundsInRoot()
        } else {
            nodeBounds = defaultBounds
        }
        val nodeId = node.id
        results.set(if (nodeId == excludeNode.id) -1 else nodeId, SemanticsNodeWithAdjustedBounds(node, toIntRect(nodeBounds)))
    }

    /**
     * Main walk of the uncovered-node search. The root is processed even when the uncovered region
     * is empty, and it is recorded with empty bounds if nothing of it is visible. For a merging
     * node partly clipped by a scrolling ancestor's viewport, the children are tested against the
     * node's unclipped bounds with hitTestUncovered, so descendants scrolled out of view are still
     * reported.
     */
    @JvmStatic
    fun addNodesRecursive(
        ignoreSemantics: (Any?) -> Any?,
        results: MutableIntObjectMap,
        excludeNode: SemanticsNode,
        currentNode: SemanticsNode,
        currentBounds: RegionHolder,
        opaqueRegion: RegionHolder
    ) {
        val rootId = excludeNode.id
        val currentRegion = currentBounds.region as Region
        val opaqueRegionRegion = opaqueRegion.region as Region
        val layoutNode = currentNode.layoutNode
        val semanticsConfig = currentNode.config
        var nodeId = currentNode.id
        val notPlaced = !(layoutNode.isPlaced() && layoutNode.isAttached())
        // Non-root nodes need some uncovered area left. Nodes that are not placed or not attached
        // pass only when they are fake.
        if ((!opaqueRegionRegion.isEmpty || nodeId == rootId) && (!notPlaced || currentNode.isFake())) {
            val nodeBounds = toIntRect(currentNode.touchBoundsInRoot())
            currentBounds.set(nodeBounds)
            if (nodeId == rootId) {
                nodeId = -1
            }
            if (currentRegion.op(opaqueRegionRegion, Region.Op.INTERSECT)) {
                val bounds = currentRegion.bounds
                val visibleBounds = IntRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
                results.set(nodeId, SemanticsNodeWithAdjustedBounds(currentNode, visibleBounds))
                val children = SemanticsNode.getChildren(4, currentNode)
                var handled = false
                if (semanticsConfig.isMergingSemanticsOfDescendants) {
                    // Look for the closest scrollable ancestor.
                    var scrollAncestor = currentNode.getParent()
                    while (scrollAncestor != null) {
                        val map = scrollAncestor.config.map
                        if (map.containsKey(SemanticsProperties.verticalScrollAxisRange) ||
                            map.containsKey(SemanticsProperties.horizontalScrollAxisRange)
                        ) {
                            break
                        }
                        scrollAncestor = scrollAncestor.getParent()
                    }
                    val clippedByScroll: Boolean
                    if (scrollAncestor != null) {
                        var coordinator = currentNode.findCoordinator()
                        // A coordinator whose tail is detached is treated as absent, which
                        // disables the clipping test.
                        if (coordinator != null && !coordinator.tail().isAttached) {
                            coordinator = null
                        }
                        var ancestorCoordinator = scrollAncestor.findCoordinator()
                        if (ancestorCoordinator != null && !ancestorCoordinator.tail().isAttached) {
                            ancestorCoordinator = null
                        }
                        if (coordinator != null && ancestorCoordinator != null) {
                            val box = ancestorCoordinator.localBoundingBoxOf(coordinator, false)
                            // The node is clipped when its box in the ancestor differs from that
                            // box limited to the ancestor's size. Example: (0,-20,100,30) in a
                            // 100×200 ancestor intersects to (0,0,100,30), so it is clipped.
                            clippedByScroll = !box.equals(
                                box.intersect(GraphicsHelpers.rectOf(0L, SharedHelpers.toSize(ancestorCoordinator.size)))
                            )
                        } else {
                            clippedByScroll = false
                        }
                    } else {
                        clippedByScroll = false
                    }
                    if (clippedByScroll) {
                        val unclippedSpace = RegionHolder(21)
                        val coordinatorNode = currentNode.findCoordinatorNode()
                        val unclippedBounds: FloatRect
                        if (coordinatorNode == null) {
                            val coordinates = layoutNode.nodes.outerCoordinator as LayoutCoordinates
                            unclippedBounds = LayoutSupport.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, false)
                        } else {
                            val modifierNode = (coordinatorNode as ModifierNode).node
                            val value = semanticsConfig.map.get(LayoutSemanticsKeys.primaryKey)
                            unclippedBounds = SharedHelpers.boundsInRootOf(modifierNode, value != null, false)
                        }
                        // Children share this region, so each visible child subtracts from it and
                        // hides the children beneath it.
                        unclippedSpace.set(toIntRect(unclippedBounds))
                        for (childIndex in children.size - 1 downTo 0) {
                            if (!(ignoreSemantics(children[childIndex]) as Boolean)) {
                                hitTestUncovered(
                                    ignoreSemantics, results, excludeNode, children[childIndex] as SemanticsNode,
                                    RegionHolder(21), unclippedSpace
                                )
                            }
                        }
                        handled = true
                    }
                }
                if (!handled) {
                    for (childIndex in children.size - 1 downTo 0) {
                        if (!(ignoreSemantics(children[childIndex]) as Boolean)) {
                            addNodesRecursive(
                                ignoreSemantics, results, excludeNode, children[childIndex] as SemanticsNode,
                                currentBounds, opaqueRegion
                            )
                        }
                    }
                }
                if (coversNodesBehind(currentNode)) {
                    opaqueRegionRegion.op(
                        nodeBounds.left,
                        nodeBounds.top,
                        nodeBounds.right,
                        nodeBounds.bottom,
                        Region.Op.DIFFERENCE
                    )
                    return
                }
            } else {
                if (currentNode.isFake()) {
                    addLeafNode(results, excludeNode, currentNode)
                    return
                }
                // The root is recorded even when hidden, with the empty region's bounds, so the
                // results always hold an entry under -1.
                if (nodeId == -1) {
                    val bounds = currentRegion.bounds
                    val visibleBounds = IntRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
                    results.set(nodeId, SemanticsNodeWithAdjustedBounds(currentNode, visibleBounds))
                }
            }
        }
    }

    /**
     * Returns a cursor rectangle 2 dp wide (rounded to pixels) at the layout's cursor position for
     * the transformed offset. With rtl it is mirrored across textFieldWidth. Example: width 300,
     * left 40 and thickness 5 give 255 to 260 in RTL and 40 to 45 otherwise. A missing layout uses
     * the zero rect.
     */
    @JvmStatic
    fun getCursorRect(
        density: ScreenDensity,
        offset: Int,
        transformedText: TransformedText,
        textLayoutResult: TextLayoutResult?,
        rtl: Boolean,
        textFieldWidth: Int
    ): FloatRect {
        val cursorRect: FloatRect
        if (textLayoutResult != null) {
            cursorRect = textLayoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(offset))
        } else {
            cursorRect = FloatRect.Zero
        }
        val thickness = density.roundToPx(2.0f)
        val left = cursorRect.left
        val start = if (rtl) textFieldWidth - left - thickness else left
        val end = if (rtl) textFieldWidth - left else thickness + left
        val top = cursorRect.top
        val bottom = cursorRect.bottom
        return FloatRect(start, top, end, bottom)
    }

    @JvmStatic
    val liveTvIcon: ImageVector
        get() {
            val cached = liveTvIconCache
            if (cached != null) {
                return cached
            }
            // Built from a 24×24 viewport with a solid black fill. The path has three closed
            // subpaths drawn by the commands below, and the result is cached in liveTvIconCache.
            val builder = ImageVectorBuilder("Rounded.LiveTv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(ColorValue.black)
            val path = PathBuilder(0)
            path.moveTo(10.5f, 17.15f)
            path.lineToRelative(3.98f, -2.28f)
            path.curveToRelative(0.67f, -0.38f, 0.67f, -1.35f, 0.0f, -1.74f)
            path.lineToRelative(-3.98f, -2.28f)
            path.curveToRelative(-0.67f, -0.38f, -1.5f, 0.11f, -1.5f, 0.87f)
            path.verticalLineToRelative(4.55f)
            path.curveToRelative(0.0f, 0.77f, 0.83f, 1.26f, 1.5f, 0.88f)
            path.close()
            path.moveTo(21.0f, 6.0f)
            path.horizontalLineToRelative(-7.59f)
            path.lineToRelative(2.94f, -2.94f)
            path.curveToRelative(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
            path.reflectiveCurveToRelative(-0.51f, -0.2f, -0.71f, 0.0f)
            path.lineTo(12.0f, 5.99f)
            path.lineTo(8.36f, 2.35f)
            path.curveToRelative(-0.2f, -0.2f, -0.51f, -0.2f, -0.71f, 0.0f)
            path.reflectiveCurveToRelative(-0.2f, 0.51f, 0.0f, 0.71f)
            path.lineTo(10.59f, 6.0f)
            path.lineTo(3.0f, 6.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f)
            path.verticalLineToRelative(12.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(18.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(23.0f, 8.0f)
            path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(20.0f, 20.0f)
            path.lineTo(4.0f, 20.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.lineTo(3.0f, 9.0f)
            path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.horizontalLineToRelative(16.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            path.verticalLineToRelative(10.0f)
            path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            liveTvIconCache = icon
            return icon
        }

    /**
     * Returns null when the key is absent from the configuration's map.
     */
    @JvmStatic
    fun getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey): Any? {
        val value = config.map.get(key)
        return value
    }

    /**
     * Packs the drag event's x and y. The raw bits keep every float value distinct, and masking y
     * with 0xffffffff stops a negative y from sign-extending over x.
     */
    @JvmStatic
    fun dragPosition(event: DragAndDropEvent): Long {
        val dragEvent = event.dragEvent as DragEvent
        val x = dragEvent.x
        val y = dragEvent.y
        // Packs both coordinates into one Long, x in the high half.
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
    }

    /**
     * A node counts as transparent when its coordinator reports transparency or its config holds
     * the hidden or invisible key. A node with no coordinator relies on the keys alone.
     */
    @JvmStatic
    fun isTransparentNode(node: SemanticsNode): Boolean {
        val coordinator = node.findCoordinator()
        val map = node.config.map
        return (if (coordinator != null) coordinator.isTransparent() else false) ||
                map.containsKey(SemanticsProperties.hiddenKey) ||
                map.containsKey(SemanticsProperties.invisibleKey)
    }

    /**
     * A visible node covers nodes behind it when it merges its descendants' semantics, or when any
     * of its config keys is important for accessibility. Transparent nodes cover nothing.
     */
    @JvmStatic
    fun coversNodesBehind(node: SemanticsNode): Boolean {
        if (!isTransparentNode(node)) {
            val config = node.config
            if (!config.isMergingSemanticsOfDescendants) {
                val map = config.map
                val keys = map.keys
                val metadata = map.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    // Scan the hash map's control bytes for occupied slots.
                    while (true) {
                        var word = metadata[groupIndex]
                        // For each byte, the expression sets the high bit only when the byte has
                        // its high bit set and bit 0 clear, which marks an unused slot. If every
                        // slot in the group of 8 is unused, the group is skipped.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 slots for every group before the last and 7 for the last.
                            // For example, groupIndex equal to lastIndex gives 8 - 1.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A control byte below 128 marks an occupied slot, whose key sits
                                // at groupIndex * 8 + slot.
                                if ((0xffL and word) < 128L) {
                                    val index = (groupIndex shl 3) + slot
                                    val key = keys[index]
                                    if ((key as SemanticsPropertyKey).isImportantForAccessibility) {
                                        return true
                                    }
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                return false
                            }
                        }
                        if (groupIndex == lastIndex) {
                            return false
                        }
                        groupIndex++
                    }
                }
                return false
            }
            return true
        }
        return false
    }

    /**
     * Runs block on the executor and returns at once a future that the traced task completes. If
     * execute itself throws, for example when the task is rejected, the exception is set on the
     * future instead of reaching the caller.
     */
    @JvmStatic
    fun executeAsync(tracer: TaskTracer, name: String, executor: Executor, block: () -> Any?): ResultFuture {
        val started = AtomicFlag(0)
        val completer = Completer()
        completer.cancellationFuture = ResolvableFuture()
        val future = SafeFuture(completer)
        // The completer holds the future it must complete, so the task can set its result or
        // failure through it.
        completer.future = future
        completer.tag = CommonUtil::class.java
        try {
            executor.execute(TracedTask(tracer, name, block, started, completer))
            completer.tag = Unit
        } catch (e: Exception) {
            future.delegate.setException(e)
        }
        return future
    }

    /** Compose's Spacer: an empty element whose modifier alone gives its size. */
    @JvmStatic
    fun spacer(composer: ComposerImpl, modifier: Modifier) {
        val node = ComposeNode(ComposeNode.SPACER)
        node.modifier = modifier
        composer.emit(node)
    }

    /** The position of a drag event in the root, packed as dragPosition does. */
    @JvmStatic
    fun positionOf(event: DragAndDropEvent): Long = dragPosition(event)

    /** Whether tracks of this type (a C.TRACK_TYPE_* value) are played: audio, video and text. */
    @JvmStatic
    fun isSupportedType(trackType: Int): Boolean = trackType == 1 || trackType == 2 || trackType == 3

    /**
     * The cursor's rectangle in a text field's scroller (Compose's getCursorRectInScroller): the
     * layout's cursor rectangle at the shown offset of [cursor] (empty without a layout), made
     * as wide as the 2 dp cursor and mirrored in a field of [fieldWidth] when [rtl].
     */
    @JvmStatic
    fun layoutIndicator(scope: PlaceScope, cursor: Int, labels: LabelHolder, layout: TextLayoutLine?, rtl: Boolean, fieldWidth: Int): Event {
        val rect = layout?.getCursorRect(labels.originalToTransformed(cursor)) ?: Event.ZERO
        // Rounds 2 × density to whole pixels. Example: density 2.625 gives 5.25, which becomes 5.
        val thickness = Math.round(2.0f * scope.density).toFloat()
        val left = if (rtl) fieldWidth - rect.left - thickness else rect.left
        val right = if (rtl) fieldWidth - rect.left else rect.left + thickness
        return Event(left, rect.top, right, rect.bottom)
    }
}

// The composer stand-in (Composer) under the call names this file uses.
private fun ComposerImpl.end(node: Boolean) = endGroup(node)

private fun ComposerImpl.changedInt(value: Int): Boolean = changed(value)

private fun ComposerImpl.changedBoolean(value: Boolean): Boolean = changed(value)

private fun ComposerImpl.currentLocalMap(): Map<Any?, Any?> = currentCompositionLocalMap

/**
 * Opens the defaults group with key -127. endDefaults must close it, and LazyVerticalGrid pairs
 * the two around its default computation.
 */
private fun ComposerImpl.startDefaults() = startGroup(-127)

private fun ComposerImpl.endDefaults() = endGroup()

/** Compose reads defaults again whenever the body is not skipped, and the stand-in never skips. */
private fun ComposerImpl.defaultsInvalid(): Boolean = !skipping

// The watch-notification store and its inbox entries under the names the screen uses.
private fun UpdatePreferences.recentUpdates(): List<UpdateEntry> = loadInbox().filterIsInstance<UpdateEntry>()

/**
 * Category switches are stored under their option keys: "episodes", "related", "reminders" and
 * "arrivals".
 */
private fun UpdatePreferences.isCategoryEnabled(key: String): Boolean = isEnabled(key)

/** The content key of the title that the entry is about; mutes are stored by this key. */
private val UpdateEntry.titleId: String
    get() = key

/**
 * The body text shown as the second line of each update card.
 */
private val UpdateEntry.message: String
    get() = body

/** The two strings of an option row: its key and its label. */
private typealias OptionPair = kotlin.Pair<Any?, Any?>

private fun androidx.compose.runtime.MutableIntState.getIntValue(): Int = intValue

private fun ActivityResultRegistryOwner.getActivityResultRegistry() = activityResultRegistry
