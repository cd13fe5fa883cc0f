/*
 * Runs one of many small deferred actions chosen by caseIndex, taking its inputs from firstArg and
 * secondArg and casting them to whatever that case expects. Most cases carry out a side effect,
 * such as writing state, notifying a callback, updating a tracker or copying text, and then return
 * Unit. Others compute and return a value, such as a slot lookup result, a name-to-index map or a
 * layout state object. If a caseIndex is paired with arguments of the wrong types, the cast throws
 * ClassCastException when invoke runs.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;
import com.unity3d.ads.core.domain.attribution.AndroidAttribution;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    /**
     * Chooses the branch in invoke, and so also fixes what firstArg and secondArg must hold.
     */
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    public CallbackAction(int caseIndex, Object firstArg, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Shortcut for case 27, the clipboard copy: the AdPolicy goes in firstArg and the Context in
     * secondArg.
     */
    public CallbackAction(Context context, AdPolicy adPolicy) {
        this.caseIndex = 27;
        this.secondArg = context;
        this.firstArg = adPolicy;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.caseIndex;
        SlotPosition position = null;
        switch (mode) {
            case 0:
                return AndroidAttribution.a((AndroidAttribution) this.firstArg, (Context) this.secondArg);
            case 1:
                ((ValueHolder) this.firstArg).value = ((Function0) this.secondArg).invoke();
                return unit;
            case 2:
                ((ValueSink) this.firstArg).accept((Float) this.secondArg);
                return unit;
            case 3:
                ((PlayerControls) this.firstArg).callback = (Function0) this.secondArg;
                return unit;
            case 4:
                BackgroundNode backgroundNode = (BackgroundNode) this.firstArg;
                LayoutDrawScope drawScope = (LayoutDrawScope) this.secondArg;
                // Recomputes the outline from the current draw size and layout direction and
                // caches it on the node.
                backgroundNode.cachedOutline = backgroundNode.shape.createOutline(drawScope.drawContext.size(), drawScope.getLayoutDirection(), drawScope);
                return unit;
            case 5:
                TrackerController controller = (TrackerController) this.firstArg;
                StateListener listener = (StateListener) this.secondArg;
                StateTracker tracker = controller.tracker;
                // The removal and the emptiness check happen together under the tracker lock.
                // Tracking stops only when this call actually removed a listener and none remain,
                // so removing an unknown listener does nothing.
                synchronized (tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return unit;
            case 6:
                EditorConfig editorConfig = (EditorConfig) this.firstArg;
                MutableState mutableState = (MutableState) this.secondArg;
                // The new config is written only when the selection or the composition differs, so
                // an equivalent value causes no state write.
                if (!TextRange.same(editorConfig.selection, ((EditorConfig) mutableState.getValue()).selection) || !ObjectUtils.areEqual(editorConfig.composition, ((EditorConfig) mutableState.getValue()).composition)) {
                    mutableState.setValue(editorConfig);
                }
                return unit;
            case 7:
                WorkManagerCore workManager = (WorkManagerCore) this.firstArg;
                UUID uuid = (UUID) this.secondArg;
                DatabaseOpenFactory database = workManager.database;
                database.getClass();
                // The task runs inside one database transaction, and scheduling of eligible work
                // starts only after that transaction call returns.
                database.runInTransaction(new DispatchTask(12, workManager, uuid));
                Schedulers.scheduleEligibleWork(workManager.configuration, workManager.database, workManager.schedulerList);
                return unit;
            case 8:
                return CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) this.firstArg, (String) this.secondArg);
            case 9:
                CompositionInspector inspector = (CompositionInspector) this.firstArg;
                Object target = this.secondArg;
                Composer composer = inspector.composer;
                SlotTable slotTable = composer.slotTable;
                SlotReader reader = slotTable.openReader();
                // Finds the group or slot that holds the target, then collects the path to it.
                try {
                    int nextGroup;
                    groups:
                    for (int group = 0; group < slotTable.groupsSize; group = nextGroup) {
                        nodeCheck:
                        {
                            if (reader.isNode(group)) {
                                Object node = reader.node(group);
                                if (node != target) {
                                    RememberedValue remembered = node instanceof RememberedValue ? (RememberedValue) node : null;
                                    if ((remembered != null ? remembered.value : null) != target) {
                                        break nodeCheck;
                                    }
                                }
                                // A node match records no slot index and exits the group loop, so
                                // that group's slots are never checked.
                                position = new SlotPosition(group, null);
                                break;
                            }
                        }
                        int[] groupData = reader.groups;
                        int slotStart = SlotTableHelpers.slotAnchor(group, groupData);
                        nextGroup = group + 1;
                        // A slot range ends at the next group's entry at nextGroup*5+4, or at
                        // slotsSize for the last group. For example, a slotStart of 10 with that
                        // entry at 14 gives 4 slots to check.
                        int slotCount = (nextGroup < reader.groupCount ? groupData[nextGroup * 5 + 4] : reader.slotsSize) - slotStart;
                        int slot = 0;
                        while (slot < slotCount) {
                            Object value = reader.groupSlot(group, slot);
                            // A slot matches when it is the target itself or a RememberedValue
                            // whose value is the target; both checks compare by identity.
                            if (value != target) {
                                RememberedValue remembered = value instanceof RememberedValue ? (RememberedValue) value : null;
                                if ((remembered != null ? remembered.value : null) != target) {
                                    slot++;
                                    continue;
                                }
                            }
                            // Because the first match wins, a target held in several places
                            // resolves to the lowest group and, within that group, the lowest
                            // slot.
                            position = new SlotPosition(group, slot);
                            break groups;
                        }
                    }
                } finally {
                    reader.close();
                }
                List nodes;
                if (position != null) {
                    int groupIndex = position.group;
                    Integer slotIndex = position.slot;
                    SlotReader pathReader = slotTable.openReader();
                    ArrayList path;
                    try {
                        // A second reader is opened for the path walk and closed in finally, just
                        // like the search reader.
                        path = Utils.collectParentNodes(pathReader, groupIndex, slotIndex);
                    } finally {
                        pathReader.close();
                    }
                    // The parent path is appended after the composer's current path. When nothing
                    // matched, the result carries an empty list with the same root context.
                    nodes = Collections2.concat((Iterable) composer.currentPath(), path);
                } else {
                    nodes = EmptyList.INSTANCE;
                }
                return new GroupLookupResult(nodes, composer.rootContext);
            case 10:
                // Calls the supplier at invoke time to get the owner, then rounds the local
                // position and wraps it in PackedPosition.
                return new PackedPosition(Launcher.round(((PositionCalculator) this.firstArg).localPosition((Owner) ((Function0) this.secondArg).invoke())));
            case 11:
                HandleOwner handleOwner = (HandleOwner) this.firstArg;
                ClosableHandle closableHandle = (ClosableHandle) this.secondArg;
                handleOwner.onClose.invoke(closableHandle);
                return unit;
            case 12:
                ((ValueHolder) this.firstArg).value = FlowHelper.wrap((ConsentSource) this.secondArg, DefaultPolicy.INSTANCE);
                return unit;
            case 13:
                Channel channel = (Channel) this.firstArg;
                Function1 onChannelSelected = (Function1) this.secondArg;
                // A null channel skips the callback, so nothing is selected.
                if (channel != null) {
                    onChannelSelected.invoke(channel.id);
                }
                return unit;
            case 14:
                SharedPreferences sharedPreferences = (SharedPreferences) this.firstArg;
                MutableState walkthroughVisible = (MutableState) this.secondArg;
                // The seen flag is written with apply, which persists asynchronously, before the
                // walkthrough is hidden.
                sharedPreferences.edit().putBoolean("rc3_interactive_walkthrough_seen", true).apply();
                walkthroughVisible.setValue(Boolean.FALSE);
                return unit;
            case 15:
                Function1 onText = (Function1) this.firstArg;
                onText.invoke((String) this.secondArg);
                return unit;
            case 16:
                Function1 onCleared = (Function1) this.firstArg;
                ((MutableState) this.secondArg).setValue(new EditorConfig((int) 6, (long) 0L, ""));
                onCleared.invoke("");
                return unit;
            case 17:
                TypeDescriptor descriptor = (TypeDescriptor) this.firstArg;
                FormatSettings settings = (FormatSettings) this.secondArg;
                Map names = new LinkedHashMap();
                // The settings are validated against the descriptor before any names are
                // collected.
                Util.validate(settings, descriptor);
                int elementCount = descriptor.elementCount();
                for (int element = 0; element < elementCount; element++) {
                    Iterable annotations = (Iterable) descriptor.elementAnnotations(element);
                    ArrayList nameAnnotations = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof NameAnnotation) {
                            nameAnnotations.add(annotation);
                        }
                    }
                    // Only an element with exactly one NameAnnotation contributes names; elements
                    // with none or with several are ignored.
                    NameAnnotation nameAnnotation = (NameAnnotation) (nameAnnotations.size() == 1 ? nameAnnotations.get(0) : null);
                    if (nameAnnotation != null) {
                        String[] alternativeNames = nameAnnotation.names();
                        if (alternativeNames != null) {
                            for (String name : alternativeNames) {
                                String kindLabel = ObjectUtils.areEqual(descriptor.getKind(), DescriptorKinds.ENUM) ? "enum value" : "property";
                                // Suppose element 0 lists a and b and element 1 lists b. The
                                // second b throws a NamingException naming both elements. A name
                                // repeated within one element also throws, naming that element
                                // twice.
                                if (names.containsKey(name)) {
                                    throw new NamingException("The suggested name '" + name + "' for " + kindLabel + " " + descriptor.elementName(element) + " is already one of the names for " + kindLabel + " " + descriptor.elementName(((Number) MapUtils.getValue(name, names)).intValue()) + " in " + descriptor);
                                }
                                names.put(name, Integer.valueOf(element));
                            }
                        }
                    }
                }
                // The LinkedHashMap keeps the order in which names were first seen; if no names
                // are found, the shared EmptyMap is returned.
                return names.isEmpty() ? EmptyMap.INSTANCE : names;
            case 18:
                // The lazy holder is resolved once, so the binding and the returned state share
                // the same list state instance.
                ListLayoutState listState = (ListLayoutState) ((LazyHolder) this.firstArg).getValue();
                StateBinding binding = new StateBinding((LayoutInfo) ((ItemLayoutConfig) this.secondArg).layoutHost.layoutInfo.getValue(), listState);
                return new ItemLayoutState((ItemLayoutConfig) this.secondArg, listState, binding);
            case 19:
                CallbackModifier feedState = (CallbackModifier) ((LazyHolder) this.firstArg).getValue();
                StateBinding feedBinding = new StateBinding((LayoutInfo) ((StateValue) ((FeedSource) this.secondArg).feedHost.feedInfo).getValue(), feedState);
                return new FeedLayoutState((FeedSource) this.secondArg, feedState, feedBinding);
            case 20:
                // The selection model starts with an empty map.
                return new SelectionModel((SelectionHandle) this.firstArg, EmptyMap.INSTANCE, (SelectionCallback) this.secondArg);
            case 21:
                return LegacyLoadUseCase.b((LegacyLoadUseCase) this.firstArg, (AdObject) this.secondArg);
            case 22:
                return LegacyLoadUseCase.a((LegacyLoadUseCase) this.firstArg, (LoadResult.Failure) this.secondArg);
            case 23:
                return MaxAdRevenueListener.b((MaxAdRevenueListener) this.firstArg, (Bundle) this.secondArg);
            case 24:
                ((Function1) this.firstArg).invoke((LayoutScope) this.secondArg);
                return unit;
            case 25:
                ((Function1) this.firstArg).invoke(((ChangeEvent) this.secondArg).value);
                return unit;
            case 26:
                ((Function1) this.firstArg).invoke(((SubmitEvent) this.secondArg).value);
                return unit;
            case 27:
                Object systemService = ((Context) this.secondArg).getSystemService("clipboard");
                // getClass fails fast with a NullPointerException if no clipboard service is
                // returned.
                systemService.getClass();
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("SAMPLEAPP", ((AdPolicy) this.firstArg).clipboardText));
                return unit;
            case 28:
                PendingTracker pendingTracker = (PendingTracker) this.firstArg;
                CompletionCallback completionCallback = (CompletionCallback) this.secondArg;
                // The callback runs only when the pending count is zero; otherwise the call does
                // nothing.
                if (((Counter) pendingTracker.pendingCount).get() == 0) {
                    completionCallback.invoke();
                }
                return unit;
            default:
                Function0 action = (Function0) this.firstArg;
                MutableState doneState = (MutableState) this.secondArg;
                // The done flag is set only after the action returns, so if the action throws, the
                // flag stays unset.
                action.invoke();
                doneState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
