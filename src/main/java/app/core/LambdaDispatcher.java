/*
 * Implements a two-argument function whose body is picked by caseIndex, with captured holding the
 * one object that body needs. Each case casts captured and both arguments to the types it expects,
 * so a mismatched combination throws ClassCastException. The cases cover several kinds of
 * callback: Compose content lambdas taking a Composer and a changed-flags integer, apply observers
 * taking a set of changed objects and a snapshot, a flow-context fold step, pointer-input
 * callbacks and delimiter searches. Most cases return UnitValue.INSTANCE, the text cases return a
 * String, and the searches return an index/length Pair or null.
 */
package app.core;

import android.app.RemoteAction;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import com.ixroro.dijlatv.MainActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class LambdaDispatcher implements Function2 {
   /**
    * Values 0 to 19 select an explicit case; any other value falls to the RemoteAction case.
    */
   public final int caseIndex;
   public final Object captured;

   public LambdaDispatcher(Object captured, int caseIndex) {
      this.caseIndex = caseIndex;
      this.captured = captured;
   }

   /**
    * Only the second integer is stored; the first is discarded.
    */
   public LambdaDispatcher(int caseIndex, int caseIndex2, Object captured) {
      this.caseIndex = caseIndex2;
      this.captured = captured;
   }

   // Dispatches invoke(Object, Object) to the body selected by caseIndex.
   @Override
   public final Object invoke(Object p1, Object snapshot) {
      int $label = this.caseIndex;
      switch ($label) {
         case 0: {
            Errors pageScreen = (Errors) this.captured;
            RectF first = (RectF) p1;
            RectF second = (RectF) snapshot;
            Event firstRect = ErrorScreen.toComposeRect(first);
            Event secondRect = ErrorScreen.toComposeRect(second);
            // For an Errors of kind 26 the result is true when the two rectangles overlap. For any
            // other kind it is true only when the second rectangle contains the first one's
            // center.
            return pageScreen.kind == 26 ? firstRect.overlaps(secondRect) : secondRect.contains(firstRect.center());
         }

         case 1: {
            EventCollector collector = (EventCollector) this.captured;
            int i = ((Integer) p1).intValue();

            // The checks are independent, so an object that is several of these types is recorded,
            // tracked and released in turn. The record set is created lazily on the first record.
            if (snapshot instanceof ItemRecord) {
               ItemRecord record = (ItemRecord) snapshot;
               ItemSet records = (ItemSet) collector.records;

               if (records == null) {
                  ItemSet emptySet = ScatterSets.EMPTY;
                  records = new ItemSet();
                  collector.records = records;
               }

               records.plusAssign(record);
               ((RecordList) collector.recordList).add(record);
            }

            if (snapshot instanceof TrackedNode) {
               collector.track((TrackedNode) snapshot);
            }

            if (snapshot instanceof AnimatableNode) {
               AnimatableNode node = (AnimatableNode) snapshot;
               node.release();
            }

            return UnitValue.INSTANCE;
         }

         case 2: {
            TextFieldState state = (TextFieldState) this.captured;
            Composer composer = (Composer) p1;
            int i = ((Integer) snapshot).intValue();
            // The incoming flags integer is not forwarded; cases 2, 5 and 6 all pass
            // BitUtils.updateChangedFlags(1).
            ColorKt.content(state, composer, BitUtils.updateChangedFlags(1));
            return UnitValue.INSTANCE;
         }

         case 3: {
            SlotData slot = (SlotData) this.captured;
            Composer c = (Composer) p1;
            int i = ((Integer) snapshot).intValue();

            // The read of slot.text sits inside a replace group with a fixed key, and that group
            // is closed before the text is returned.
            c.startReplaceGroup(666084174);
            String s = slot.text;
            c.endGroup(false);
            return s;
         }

         case 4: {
            Composer c2 = (Composer) p1;
            int additionalBits = ((Integer) snapshot).intValue();

            // Executing this group throws a NullPointerException.
            if (c2.shouldExecute(additionalBits & 1, (additionalBits & 3) != 2)) {
               throw null;
            }

            c2.skipToGroupEnd();
            return UnitValue.INSTANCE;
         }

         case 5: {
            ComposeState composeState = (ComposeState) this.captured;
            Composer c3 = (Composer) p1;
            int i = ((Integer) snapshot).intValue();
            KeyNavigation.content(composeState, c3, BitUtils.updateChangedFlags(1));
            return UnitValue.INSTANCE;
         }

         case 6: {
            ActionHolder holder = (ActionHolder) this.captured;
            Composer c4 = (Composer) p1;
            int i = ((Integer) snapshot).intValue();
            holder.content(c4, BitUtils.updateChangedFlags(1));
            return UnitValue.INSTANCE;
         }

         case 7: {
            ElementOwner target = (ElementOwner) this.captured;
            PointerEvent event = (PointerEvent) p1;
            target.update(((TimeValue) snapshot).value);
            return UnitValue.INSTANCE;
         }

         case 8: {
            MainActivity activity = (MainActivity) this.captured;
            Composer c5 = (Composer) p1;
            int i = ((Integer) snapshot).intValue();
            int requestCode = MainActivity.requestCode;

            // Passes bit 0 of the flags and whether the low two bits differ from 2. When
            // shouldExecute says no, the group is skipped instead of drawn.
            if (c5.shouldExecute(i & 1, (i & 3) != 2)) {
               // loadingState is read on every run, so a change to it reaches ChannelFilter on the
               // next recomposition.
               boolean booleanValue = ((Boolean) activity.loadingState.getValue()).booleanValue();
               boolean invalid = c5.changedInstance(activity);
               Object nextSlotValue = c5.rememberedValue();

               // The startRequiredUpdate callback is rebuilt only when the activity instance
               // changed or the slot is still empty. Otherwise the same Function0 is reused across
               // recompositions.
               if (invalid || nextSlotValue == ComposerEmpty.INSTANCE) {
                  ActivityCallback createNode = new ActivityCallback(0, activity, MainActivity.class, "startRequiredUpdate", "startRequiredUpdate()V", 0, 7);
                  c5.updateRememberedValue(createNode);
                  nextSlotValue = createNode;
               }

               ChannelFilter.content(booleanValue, (Function0) nextSlotValue, c5, 0);
            } else {
               c5.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }

         case 9: {
            AdPolicy clickAction = (AdPolicy) this.captured;
            Composer c6 = (Composer) p1;
            int additionalBits = ((Integer) snapshot).intValue();

            if (c6.shouldExecute(additionalBits & 1, (additionalBits & 3) != 2)) {
               String text = clickAction.message;
               long lightGreen = Palette.LIGHT_GREEN;
               long fontSize = ColorsKt.sp(18);
               // Draws the message in LIGHT_GREEN at 18 sp inside padded modifiers. The trailing
               // integers are flag masks passed through unchanged.
               TextKt.text(text, FlowHelper.padding(ModifierCompanion.INSTANCE, 0.0f, 12.0f, 1), lightGreen, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, c6, 3120, 0, 131056);
            } else {
               c6.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }

         case 10: {
            SetHolder holder2 = (SetHolder) this.captured;
            Set<?> set = (Set<?>) p1;
            Snapshot snapshot2 = (Snapshot) snapshot;

            // Everything below runs under holder2.lock, including signalling observers, so other
            // users of that lock wait until all of it finishes.
            synchronized (holder2.lock) {
               ItemMap map = holder2.pending;
               ObserverAction action = new ObserverAction(22, set, holder2);
               BorderKt.checkArity(1, action);
               Object[] keys = map.keys;
               long[] metadata = map.metadata;
               // Metadata is read in 8-byte groups. An array of one element or fewer makes
               // lastIndex negative and skips the scan.
               int lastIndex = metadata.length - 2;

               // Scans the occupied slots of each group of eight metadata bytes.
               if (lastIndex >= 0) {
                  int index = 0;

                  do {
                     long slot = metadata[index];

                     // The mask test flags each byte whose high bit is set and low bit clear. The
                     // negative literal is the same bit pattern as the mask, so a group where
                     // every byte fits that pattern holds no occupied slot and is skipped whole.
                     if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        // For every group before the last, index - lastIndex is negative and limit
                        // is 8. At index == lastIndex the expression yields 1, so the last group
                        // scans only 7 bytes. Example: metadata of length 3 gives lastIndex 1,
                        // with 8 bytes read at index 0 and 7 at index 1.
                        int limit = 8 - (~(index - lastIndex) >>> 31);

                        for (int i2 = 0; i2 < limit; ++i2) {
                           // A byte under 128 marks an occupied slot. Its key index is group * 8
                           // plus the byte position, so group 2, byte 3 reads keys[19].
                           if ((slot & 255) < 128) {
                              int slotIndex = (index << 3) + i2;
                              Object key = keys[slotIndex];
                              action.invoke(key);
                           }

                           slot >>= 8;
                        }

                        // Only the shortened last group reaches this break; full groups continue
                        // to the index check.
                        if (limit != 8) {
                           break;
                        }
                     }

                     if (index == lastIndex)
                        break;
                     ++index;
                  } while (true);
               }

               // Repeats the same group scan over the observer set and signals each observer it
               // finds.
               ItemSet observerMap = holder2.observers;
               Object[] keys2 = observerMap.elements;
               long[] metadata2 = observerMap.metadata;
               int lastIndex2 = metadata2.length - 2;

               if (lastIndex2 >= 0) {
                  int index = 0;

                  do {
                     long slot = metadata2[index];

                     if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        int limit = 8 - (~(index - lastIndex2) >>> 31);

                        for (int i2 = 0; i2 < limit; ++i2) {
                           if ((slot & 255) < 128) {
                              int slotIndex = (index << 3) + i2;
                              Object key = keys2[slotIndex];
                              ((ObserverHolder) key).signal(UnitValue.INSTANCE);
                           }

                           slot >>= 8;
                        }

                        if (limit != 8) {
                           break;
                        }
                     }

                     if (index == lastIndex2)
                        break;
                     ++index;
                  } while (true);
               }

               // The set is cleared once all observers have been signalled, so each one is
               // signalled once per call.
               holder2.observers.clear();
            }

            return UnitValue.INSTANCE;
         }

         case 11: {
            RecomposerState state2 = (RecomposerState) this.captured;
            Set set2 = (Set) p1;
            Snapshot appliedChanges = (Snapshot) snapshot;
            Object cancelled = null;

            synchronized (state2.stateLock) {
               // Invalidations are collected only when the status is at or beyond Idle in the
               // RecomposerStatus order. Any earlier status leaves the set and continuation
               // untouched.
               if (((RecomposerStatus) state2.statusFlow.getValue()).compareTo(RecomposerStatus.Idle) >= 0) {
                  ItemSet invalidations = state2.invalidations;

                  // A wrapped ItemSet is scanned through its backing metadata rather than through
                  // an iterator. Both paths apply the same filter: objects that are not
                  // StateObjects are added, and StateObjects only when isReadIn(1) holds.
                  if (set2 instanceof ItemSetWrapper) {
                     ItemSetWrapper wrapped = (ItemSetWrapper) set2;
                     ItemSet facade = wrapped.set;
                     Object[] keys3 = facade.elements;
                     long[] metadata3 = facade.metadata;
                     int lastIndex3 = metadata3.length - 2;

                     if (lastIndex3 >= 0) {
                        int index = 0;

                        do {
                           long slot = metadata3[index];

                           if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                              int limit = 8 - (~(index - lastIndex3) >>> 31);

                              for (int i2 = 0; i2 < limit; ++i2) {
                                 if ((slot & 255) < 128) {
                                    int slotIndex = (index << 3) + i2;
                                    Object key = keys3[slotIndex];

                                    if (!(key instanceof StateObject) || ((StateObject) key).isReadIn(1)) {
                                       invalidations.add(key);
                                    }
                                 }

                                 slot >>= 8;
                              }

                              if (limit != 8) {
                                 break;
                              }
                           }

                           if (index == lastIndex3)
                              break;
                           ++index;
                        } while (true);
                     }
                  } else {
                     for (Object value : set2) {
                        if (value instanceof StateObject && !((StateObject) value).isReadIn(1)) {
                           continue;
                        }

                        invalidations.add(value);
                     }
                  }

                  // The continuation is taken while the lock is held but resumed only after the
                  // lock is released.
                  cancelled = state2.nextContinuation();
               }
            }

            if (cancelled != null) {
               Object unitValue = UnitValue.INSTANCE;
               ((CancellableContinuation) cancelled).resumeWith(unitValue);
            }

            return UnitValue.INSTANCE;
         }

         case 12: {
            ChildCounter childCounter = (ChildCounter) this.captured;
            // This is a fold step: k is the running count and context is the next element of the
            // emitting context. The step compares that element with the matching one in
            // collectContext.
            int k = ((Integer) p1).intValue();
            ContextElement context = (ContextElement) snapshot;
            ElementKey key = context.getKey();
            ContextElement insertion = childCounter.collectContext.get(key);

            if (key == AppServices.JOB_KEY) {
               CoroutineJob source = (CoroutineJob) insertion;
               CoroutineJob collected = (CoroutineJob) context;
               CoroutineJob belonged = null;

               // Walks up from the emitting job through the parent links of ChildHandle jobs until
               // it reaches source or a job that is not a ChildHandle. A null parent ends the walk
               // with belonged still null, which passes only when source is null too.
               while (collected != null) {
                  if (collected != source && collected instanceof ChildHandle) {
                     ChildHandle child = (ChildHandle) collected;
                     // The parent handle is read through an Unsafe volatile load at the field
                     // offset kept in JobFields.
                     ActiveJob parent = (ActiveJob) UnsafeAccess.UNSAFE.getObjectVolatile(child, JobFields.PARENT_HANDLE_OFFSET);
                     collected = (parent != null) ? parent.getParent() : null;
                  } else {
                     belonged = collected;
                     break;
                  }
               }

               if (belonged != source) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + belonged + ", expected child of " + source + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
               }

               // For the job key the count grows by one only when collectContext holds a job.
               // Otherwise k is returned unchanged.
               return (source != null) ? Integer.valueOf(k + 1) : k;
            }

            // For any other key the element must be the same instance as the collected one. A
            // mismatch returns Integer.MIN_VALUE instead of k + 1; for example, k = 2 with a match
            // returns 3.
            return (context != insertion) ? Integer.MIN_VALUE : Integer.valueOf(k + 1);
         }

         case 13: {
            Provider2 viewManager = (Provider2) this.captured;
            float f2 = ((Float) p1).floatValue();
            float f = ((Float) snapshot).floatValue();
            // Launches SetOffsetCoroutine with both floats and returns TRUE at once, without
            // waiting for it to finish.
            CoroutineLauncher.launch(viewManager.coroutineScope(), null, null, new SetOffsetCoroutine(viewManager, f2, f, null), 3);
            return Boolean.TRUE;
         }

         case 14: {
            ByteCounter timingInterface = (ByteCounter) this.captured;
            PointerEvent change = (PointerEvent) p1;
            TimeValue layoutTime = (TimeValue) snapshot;
            // The change is consumed before its time is stored, so later handlers see it as
            // already handled.
            change.consume();
            timingInterface.lastTime = layoutTime.value;
            return UnitValue.INSTANCE;
         }

         case 15: {
            SubscriptionManager manager = (SubscriptionManager) this.captured;
            Set set3 = (Set) p1;
            Snapshot applieds = (Snapshot) snapshot;
            ObserverHolder holder4 = null;
            // Decides under the lock whether the observer must be signalled, and signals it after
            // the lock is released. With no readObjects set it falls back to containsAny against
            // readSet.
            synchronized (manager.lock) {
               ItemSet objectSet = manager.readObjects;
               if (objectSet == null) {
                  if (Collections2.containsAny((Iterable) set3, manager.readSet)) {
                     holder4 = manager.observer;
                  }
               } else {
                  Object[] elements = objectSet.elements;
                  long[] metadata = objectSet.metadata;
                  int lastIndexKeys = metadata.length - 2;

                  if (lastIndexKeys >= 0) {
                     int idxKeys = 0;

                     keyLoop:
                     while (true) {
                        long slot = metadata[idxKeys];

                        if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                           int limit = 8 - (~(idxKeys - lastIndexKeys) >>> 31);

                           for (int i8 = 0; i8 < limit; i8++) {
                              // The first tracked element found in the changed set ends both loops
                              // through the labelled break.
                              if ((slot & 255) < 128 && set3.contains(elements[(idxKeys << 3) + i8])) {
                                 holder4 = manager.observer;
                                 break keyLoop;
                              }

                              slot >>= 8;
                           }

                           if (limit != 8) {
                              break;
                           }
                        }

                        if (idxKeys == lastIndexKeys) {
                           break;
                        }
                        idxKeys++;
                     }
                  }
               }
            }

            if (holder4 != null) {
               Object unitValue = UnitValue.INSTANCE;
               holder4.signal(unitValue);
            }

            return UnitValue.INSTANCE;
         }

         case 16: {
            SnapshotWatcher watcher = (SnapshotWatcher) this.captured;
            Set set4 = (Set) p1;
            Snapshot applieds = (Snapshot) snapshot;
            AtomicReference pendingStatics = watcher.pendingChanges;

            // Atomic update of pendingStatics
            retry:
            while (true) {
               // Merges the new change set into pendingChanges. An empty slot takes the set
               // itself, a single Set becomes a two-element list, and an existing List is combined
               // through Collections2.plus.
               Object old = pendingStatics.get();
               Collection updated;
               if (old == null) {
                  updated = (Collection) set4;
               } else if (old instanceof Set) {
                  updated = (Collection) ErrorScreen.listOf(new Set[] { (Set) old, set4 });
               } else if (old instanceof List) {
                  Collection previous = (Collection) old;
                  updated = Collections2.plus((Iterable) ErrorScreen.singletonListOf(set4), previous);
               } else {
                  // Any other stored type is reported and then rejected; the null return is
                  // reached only if throwUnsupported returns.
                  Logger.reportError("Unexpected notification");
                  ActionAdapter.throwUnsupported();
                  return null;
               }

               // The inner loop retries only while the stored value is still old. Once another
               // thread has replaced it, the merge is rebuilt from the new value.
               while (!pendingStatics.compareAndSet(old, updated)) {
                  if (pendingStatics.get() != old) {
                     continue retry;
                  }
               }

               // A scheduling callback is posted only when the watcher asks for one, so
               // back-to-back changes can share a single run.
               if (watcher.needsScheduling()) {
                  watcher.scheduler.invoke(new AwCallback(watcher, 11));
               }

               return UnitValue.INSTANCE;
            }
         }

         case 17: {
            char[] chars = (char[]) this.captured;
            CharSequence text = (CharSequence) p1;
            int startIndex = ((Integer) snapshot).intValue();
            // Searches case-sensitively for the first of any listed char at or after startIndex. A
            // match always has length 1.
            int index = Strings.indexOfAny(text, chars, startIndex, false);
            if (index >= 0) {
               return new Pair(index, 1);
            }
            return null;
         }

         case 18: {
            List delimiters = (List) this.captured;
            CharSequence text = (CharSequence) p1;
            int startIndex = ((Integer) snapshot).intValue();
            Collection strings = (Collection) delimiters;
            Pair firstOrNull;

            search: {
               // A single delimiter takes the indexOf path. The iterator branch still checks for
               // exactly one element and throws on an empty or larger collection.
               if (strings.size() == 1) {
                  Iterable iterable = (Iterable) strings;
                  Object singleOrNull;

                  if (iterable instanceof List) {
                     singleOrNull = Collections2.single((List) iterable);
                  } else {
                     Iterator iterator = iterable.iterator();

                     if (!iterator.hasNext()) {
                        Logger2.throwNoSuchElement("Collection is empty.");
                        return null;
                     }
                     singleOrNull = iterator.next();
                     if (iterator.hasNext()) {
                        Logger2.throwIllegalArgument("Collection has more than one element.");
                        return null;
                     }
                  }

                  String delimiter = (String) singleOrNull;
                  int idx = Strings.indexOf(text, delimiter, startIndex, false, 4);
                  if (idx >= 0) {
                     firstOrNull = new Pair(idx, delimiter);
                  } else {
                     firstOrNull = null;
                  }
               } else {
                  // A negative start is clamped to 0. The range runs up to text.length()
                  // inclusive, so the last position tried lies at the end, where only an empty
                  // delimiter can match. A start beyond the length gives an empty range and a null
                  // result.
                  IntProgression range = new IntRange(startIndex = startIndex < 0 ? 0 : startIndex, text.length());
                  int step = range.getStep();
                  int endInclusive = range.getLast();

                  // A String is matched with String.regionMatches and any other CharSequence with
                  // Strings.regionMatchesImpl; both are case-sensitive here.
                  if (text instanceof String) {
                     if (step > 0 && startIndex <= endInclusive || step < 0 && endInclusive <= startIndex) {
                        while (true) {
                           Iterator it = ((Iterable) strings).iterator();
                           Object match;
                           String element;
                           do {
                              if (!it.hasNext()) {
                                 match = null;
                                 break;
                              }
                              match = it.next();
                              element = (String) match;
                           } while (!element.regionMatches(0, (String) text, startIndex, element.length()));

                           String matchingItem = (String) match;
                           if (matchingItem != null) {
                              firstOrNull = new Pair(startIndex, matchingItem);
                              break search;
                           }

                           if (startIndex == endInclusive) {
                              break;
                           }

                           startIndex += step;
                        }
                        firstOrNull = null;
                     } else {
                        firstOrNull = null;
                     }
                  } else if (step > 0 && startIndex <= endInclusive || step < 0 && endInclusive <= startIndex) {
                     while (true) {
                        Iterator it = ((Iterable) strings).iterator();
                        Object match;
                        String element;
                        do {
                           if (!it.hasNext()) {
                              match = null;
                              break;
                           }
                           match = it.next();
                           element = (String) match;
                        } while (!Strings.regionMatchesImpl(element, 0, text, startIndex, element.length(), false));

                        String matchingItem = (String) match;
                        if (matchingItem != null) {
                           firstOrNull = new Pair(startIndex, matchingItem);
                           break search;
                        }

                        if (startIndex == endInclusive) {
                           break;
                        }

                        startIndex += step;
                     }
                     firstOrNull = null;
                  } else {
                     firstOrNull = null;
                  }
               }
            }

            if (firstOrNull == null) {
               return null;
            }

            Object index = firstOrNull.getFirst();
            // The result pairs the match position with the delimiter's length, so the example
            // above returns (1, 1).
            Integer length = ((String) firstOrNull.getSecond()).length();
            Pair result = new Pair(index, length);
            return result;
         }

         case 19: {
            TextClassification textClassification = (TextClassification) this.captured;
            Composer c7 = (Composer) p1;
            int i = ((Integer) snapshot).intValue();
            c7.startReplaceGroup(950061013);
            // String.valueOf turns a null label into the text "null" instead of throwing.
            String label = String.valueOf(textClassification.getLabel());
            c7.endGroup(false);
            return label;
         }

         default: {
            // Every caseIndex not listed above lands here, so captured must be a RemoteAction for
            // those values.
            RemoteAction remoteAction = (RemoteAction) this.captured;
            Composer c8 = (Composer) p1;
            int i = ((Integer) snapshot).intValue();
            c8.startReplaceGroup(-1376593684);
            String title = remoteAction.getTitle().toString();
            c8.endGroup(false);
            return title;
         }
      }
   }
}
