package app.core;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core.kh4;
import app.core.v2;

/**
 * Each callback sets the manager's translation status, then walks its current nodes. Action
 * results are ignored, and every callback returns true.
 */
public final class TranslationCallback implements ViewTranslationCallback {
    public static final TranslationCallback instance = new TranslationCallback();

    @Override
    public final boolean onClearTranslation(View view) {
        // The view must be non-null and implement ViewCaptureHost; otherwise this line or the cast
        // below throws.
        view.getClass();
        TranslationManager manager = ((ViewCaptureHost)view).getContentCaptureManager$ui();

        manager.getClass();

        // The status is set before the walk, so it changes even when no node has an action to run.
        manager.translationStatus = TranslationStatus.SHOW_ORIGINAL;
        ObjectMap map = manager.currentNodes();
        Object[] keys = map.values;
        long[] metadata = map.metadata;
        // The metadata array holds one more word than the blocks scanned here; an array shorter
        // than two words means nothing is visited.
        int last = metadata.length - 2;
        // Walk the occupied slots of the hash table, eight control bytes per block.
        if (last >= 0) {
            int slot = 0;
            while (true) {
                long block = metadata[slot];
                // A block is skipped only when every byte has its top bit set and its lowest bit
                // clear. Otherwise its bytes are examined one by one.
                if (((((~block) << 7) & block) & -9187201950435737472L) != -9187201950435737472L) {
                    // This is 8 for every block before the last and 7 for the block at index last,
                    // where slot - last is 0 and ~0 >>> 31 gives 1.
                    int packedSlot = 8 - (~(slot - last) >>> 31);
                    for (int offset = 0; offset < packedSlot; offset++) {
                        // Control bytes below 128 mark occupied slots; all other bytes are passed
                        // over.
                        if ((block & 255) < 128) {
                            // Each block covers eight entries, so block 2 at offset 3 reads entry
                            // 19.
                            ItemMap props = ((TranslationNode) keys[(slot << 3) + offset]).node.state.properties;
                            // Any present value counts here, whether true or false; nodes without
                            // the property are left alone.
                            Object property = props.getOrNull(DrawKeys.SHOWING_TRANSLATION);

                            if (property != null) {
                                // A missing action or a null function skips the node without
                                // error.
                                v2 action = (v2) props.getOrNull(kh4.n);

                                if (action != null) {
                                    Function0 function0 = (Function0) action.b;
                                    if (function0 != null) {
                                        Boolean result = (Boolean) function0.invoke();
                                    }
                                }
                            }
                        }

                        // Shifts the next control byte into the low eight bits.
                        block >>= 8;
                    }

                    // Only the last block scans fewer than 8 bytes, so this ends the walk after
                    // it. A last block with no occupied byte ends through the slot == last check
                    // instead.
                    if (packedSlot != 8) {
                        return true;
                    }
                }

                if (slot == last) {
                    break;
                }

                slot++;
            }
        }

        return true;
    }

    @Override
    public final boolean onHideTranslation(View view) {
        view.getClass();
        TranslationManager manager = ((ViewCaptureHost)view).getContentCaptureManager$ui();

        manager.getClass();

        manager.translationStatus = TranslationStatus.SHOW_ORIGINAL;
        ObjectMap map = manager.currentNodes();
        Object[] keys = map.values;
        long[] metadata = map.metadata;
        int last = metadata.length - 2;
        // Walk the occupied slots of the hash table, eight control bytes per block.
        if (last >= 0) {
            int slot = 0;
            while (true) {
                long block = metadata[slot];
                if (((((~block) << 7) & block) & -9187201950435737472L) != -9187201950435737472L) {
                    int packedSlot = 8 - (~(slot - last) >>> 31);
                    for (int offset = 0; offset < packedSlot; offset++) {
                        if ((block & 255) < 128) {
                            ItemMap props = ((TranslationNode) keys[(slot << 3) + offset]).node.state.properties;
                            Object property = props.getOrNull(DrawKeys.SHOWING_TRANSLATION);

                            // Only nodes whose property is exactly true are switched; nodes with
                            // false or no property are skipped.
                            if (ObjectUtils.isEqual(property, true)) {
                                v2 action = (v2) props.getOrNull(kh4.m_3);

                                if (action != null) {
                                    Function1 function1 = (Function1) action.b;
                                    if (function1 != null) {
                                        // Passing false asks the node to stop showing its
                                        // translation.
                                        Boolean result = (Boolean) function1.invoke(false);
                                    }
                                }
                            }
                        }

                        block >>= 8;
                    }

                    if (packedSlot != 8) {
                        return true;
                    }
                }

                if (slot == last) {
                    break;
                }

                slot++;
            }
        }

        return true;
    }

    @Override
    public final boolean onShowTranslation(View view) {
        view.getClass();
        TranslationManager manager = ((ViewCaptureHost)view).getContentCaptureManager$ui();

        manager.getClass();
        manager.translationStatus = TranslationStatus.SHOW_TRANSLATED;
        ObjectMap map = manager.currentNodes();
        Object[] keys = map.values;
        long[] metadata = map.metadata;
        int last = metadata.length - 2;
        // Walk the occupied slots of the hash table, eight control bytes per block.
        if (last >= 0) {
            int slot = 0;
            while (true) {
                long block = metadata[slot];
                if (((((~block) << 7) & block) & -9187201950435737472L) != -9187201950435737472L) {
                    int packedCount = 8 - (~(slot - last) >>> 31);
                    for (int offset = 0; offset < packedCount; offset++) {
                        if ((block & 255) < 128) {
                            ItemMap props = ((TranslationNode) keys[(slot << 3) + offset]).node.state.properties;
                            Object property = props.getOrNull(DrawKeys.SHOWING_TRANSLATION);

                            // Only nodes whose property is exactly false are switched; nodes
                            // without the property are skipped.
                            if (ObjectUtils.isEqual(property, false)) {
                                v2 action = (v2) props.getOrNull(kh4.m_3);

                                if (action != null) {
                                    Function1 function1 = (Function1) action.b;
                                    if (function1 != null) {
                                        // Passing true asks the node to show its translation.
                                        Boolean result = (Boolean) function1.invoke(true);
                                    }
                                }
                            }
                        }

                        block >>= 8;
                    }

                    if (packedCount != 8) {
                        return true;
                    }
                }

                if (slot == last) {
                    break;
                }

                slot++;
            }
        }

        return true;
    }
}
