/*
 * Bundles eleven captured values into one Function1 whose behaviour is chosen by the kind that
 * each of the four constructors fixes. Kinds 0 and 1 build UI content: kind 0 composes three
 * blocks into a Composer, and kind 1 adds three fixed-key rows followed by one item per list
 * element to a list builder. Kind 2 reacts to a Boolean result by storing it and then either
 * requesting a rewarded ad or setting an unavailable message. Kind 3 may install a wrapping
 * Window.Callback and returns a WindowBinding holding the window, both callbacks and the related
 * views.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredBlock implements Function1 {
    /**
     * Set to 0, 1, 2 or 3 by the constructor used; invoke handles 0, 1 and 2 explicitly and treats
     * every other value as kind 3.
     */
    public final int kind;
    /**
     * The ten Object fields hold different types per kind, so a field only has meaning through the
     * casts in the matching branch of invoke. Example: label is a Function2 for kind 0, a String
     * for kind 1, a Counter2 for kind 2 and a Context for kind 3.
     */
    public final Object first;
    /**
     * Passed into every piece of content built by kinds 0 and 1, forwarded to requestRewardedAd by
     * kind 2, and in kind 3 decides whether the window callback is wrapped at all.
     */
    public final boolean enabled;
    public final Object set;
    public final Object extra;
    public final Object dataMap;
    public final Object callback;
    public final Object handler;
    public final Object views;
    public final Object listener;
    public final Object label;
    public final Object owner;

    /**
     * The kind 1 constructor orders its parameters differently from kind 0, so the same field can
     * receive a different argument; here extra gets the second map and label a String.
     */
    public DeferredBlock(List list, ResourceProvider resourceProvider, Map map, boolean z, Function1 function1, Map map2, String str, Set set, Function1 function12, Function1 function13, Function1 function14) {
        this.kind = 1;
        this.first = list;
        this.owner = resourceProvider;
        this.dataMap = map;
        this.enabled = z;
        this.callback = function1;
        this.extra = map2;
        this.label = str;
        this.set = set;
        this.handler = function12;
        this.views = function13;
        this.listener = function14;
    }

    public DeferredBlock(List list, boolean z, Set set, SourceFlags sourceFlags, Map map, Function1 function1, Function2 function2, Function1 function12, ResourceProvider resourceProvider, Function1 function13, Function1 function14) {
        this.kind = 0;
        this.first = list;
        this.enabled = z;
        this.set = set;
        this.extra = sourceFlags;
        this.dataMap = map;
        this.callback = function1;
        this.label = function2;
        this.handler = function12;
        this.owner = resourceProvider;
        this.views = function13;
        this.listener = function14;
    }

    /**
     * Stores the three MutableStates in first, set and dataMap; invoke writes the Boolean result
     * into first and the message text into set.
     */
    public DeferredBlock(SourceInfo sourceInfo, ResourceProvider resourceProvider, EntitlementStore entitlementStore, Session session, Session session2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Counter2 counter2, MutableLongState mutableLongState, boolean z) {
        this.kind = 2;
        this.owner = resourceProvider;
        this.first = mutableState;
        this.set = mutableState2;
        this.extra = session;
        this.dataMap = mutableState3;
        this.callback = entitlementStore;
        this.enabled = z;
        this.handler = session2;
        this.views = sourceInfo;
        this.listener = mutableLongState;
        this.label = counter2;
    }

    /**
     * Kind 3 keeps the window, three states, the WebView, the view and custom-view-callback
     * arrays, a Context and the FullscreenState for building the WindowBinding.
     */
    public DeferredBlock(Window window, boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, NavigationTiming navigationTiming, WebView webView, View[] viewArr, WebChromeClient.CustomViewCallback[] customViewCallbackArr, Context ctx, FullscreenState fs) {
        this.kind = 3;
        this.first = window;
        this.enabled = z;
        this.set = mutableState;
        this.extra = mutableState2;
        this.dataMap = mutableState3;
        this.callback = navigationTiming;
        this.handler = webView;
        this.views = viewArr;
        this.listener = customViewCallbackArr;
        this.label = ctx;
        this.owner = fs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        WindowCallbackWrapper windowCallbackWrapper = null;
        Unit unit = Unit.INSTANCE;
        Object ownerRef = this.owner;
        Object labelRef = this.label;
        Object listenerRef = this.listener;
        Object viewsRef = this.views;
        Object handlerRef = this.handler;
        Object callbackRef = this.callback;
        Object dataMapRef = this.dataMap;
        Object extraRef = this.extra;
        Object setRef = this.set;
        Object firstRef = this.first;
        switch (i) {
            case 0:
                List list = (List) firstRef;
                Set set = (Set) setRef;
                SourceFlags sourceFlags = (SourceFlags) extraRef;
                Map map = (Map) dataMapRef;
                Function1 function1 = (Function1) callbackRef;
                Function2 function2 = (Function2) labelRef;
                Function1 function12 = (Function1) handlerRef;
                ResourceProvider resourceProvider = (ResourceProvider) ownerRef;
                Function1 function13 = (Function1) viewsRef;
                Function1 function14 = (Function1) listenerRef;
                Composer composer = (Composer) obj;
                composer.getClass();
                // Composes three blocks in order: the category content, then two SectionContent
                // instances that differ only in their last argument, 0 and 1, each wrapped in a
                // ModifierSlot with its own integer key.
                CategoryContent categoryContent = new CategoryContent(list, this.enabled, set, sourceFlags, map, function1, function2, function12, resourceProvider);
                Composer.composeBlock(composer, new ModifierSlot(347084406, categoryContent, true));
                SectionContent sectionContent = new SectionContent(this.enabled, function13, function14, 0);
                Composer.composeBlock(composer, new ModifierSlot(-1153309971, sectionContent, true));
                SectionContent sectionContent2 = new SectionContent(this.enabled, function13, function14, 1);
                Composer.composeBlock(composer, new ModifierSlot(64969646, sectionContent2, true));
                return unit;
            case 1:
                List list2 = (List) firstRef;
                ResourceProvider resourceProvider2 = (ResourceProvider) ownerRef;
                Map map2 = (Map) dataMapRef;
                Function1 function15 = (Function1) callbackRef;
                Map map3 = (Map) extraRef;
                String str = (String) labelRef;
                Set set2 = (Set) setRef;
                Function1 function16 = (Function1) handlerRef;
                Function1 function17 = (Function1) viewsRef;
                Function1 function18 = (Function1) listenerRef;
                ListContentBuilder itemScope = (ListContentBuilder) obj;
                itemScope.getClass();
                CategoryRow categoryRow = new CategoryRow(resourceProvider2, map2, this.enabled, function15, 0);
                // Three rows with fixed string keys come before the list items; each CategoryRow
                // gets the same provider, map, enabled flag and callback and differs only in its
                // index 0, 1 or 2.
                ListContentBuilder.addItem(itemScope, "collection-sports", null, new ModifierSlot(-708910367, categoryRow, true), 6);
                CategoryRow categoryRow2 = new CategoryRow(resourceProvider2, map2, this.enabled, function15, 1);
                ListContentBuilder.addItem(itemScope, "collection-arabic", null, new ModifierSlot(338160010, categoryRow2, true), 6);
                CategoryRow categoryRow3 = new CategoryRow(resourceProvider2, map2, this.enabled, function15, 2);
                ListContentBuilder.addItem(itemScope, "collection-albasha-kids", null, new ModifierSlot(1509368681, categoryRow3, true), 6);
                ItemKeyFactory itemKeyFactory = new ItemKeyFactory(4);
                // The size and both providers are built from the same list, so keys and content
                // are indexed over one sequence of elements.
                int size = list2.size();
                ItemContentProvider itemContentProvider = new ItemContentProvider(3, itemKeyFactory, list2);
                ItemKeyProvider itemKeyProvider = new ItemKeyProvider(list2, 1);
                ItemContent itemContent = new ItemContent(list2, map3, this.enabled, str, set2, function16, function17, function18);
                itemScope.items(size, itemContentProvider, itemKeyProvider, new ModifierSlot(-1117249557, itemContent, true));
                return unit;
            case 2:
                ResourceProvider resourceProvider3 = (ResourceProvider) ownerRef;
                MutableState mutableState = (MutableState) firstRef;
                MutableState mutableState2 = (MutableState) setRef;
                Session session = (Session) extraRef;
                MutableState mutableState3 = (MutableState) dataMapRef;
                EntitlementStore entitlementStore = (EntitlementStore) callbackRef;
                Session session2 = (Session) handlerRef;
                SourceInfo sourceInfo = (SourceInfo) viewsRef;
                MutableLongState mutableLongState = (MutableLongState) listenerRef;
                Counter2 counter2 = (Counter2) labelRef;
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                // The Boolean is stored before branching, so the state reflects the result on both
                // paths. On true the message is cleared to an empty string and the ad request
                // receives all captured state; on false the message is the reward_unavailable
                // resource string.
                mutableState.setValue(bool);
                if (booleanValue) {
                    mutableState2.setValue("");
                    PlayerUiHelpers.requestRewardedAd(sourceInfo, resourceProvider3, entitlementStore, session, session2, mutableState3, mutableState, mutableState2, counter2, mutableLongState, this.enabled);
                } else {
                    mutableState2.setValue(resourceProvider3.getString("reward_unavailable"));
                }
                return unit;
            default:
                Window window = (Window) firstRef;
                StateHolder mutableState4 = (StateHolder) setRef;
                StateHolder mutableState5 = (StateHolder) extraRef;
                StateHolder mutableState6 = (StateHolder) dataMapRef;
                NavigationTiming navigationTiming = (NavigationTiming) callbackRef;
                WebView webView = (WebView) handlerRef;
                View[] viewArr = (View[]) viewsRef;
                WebChromeClient.CustomViewCallback[] customViewCallbackArr = (WebChromeClient.CustomViewCallback[]) listenerRef;
                Context context = (Context) labelRef;
                FullscreenState fullscreenState = (FullscreenState) ownerRef;
                DialogContext dialogContext = (DialogContext) obj;
                dialogContext.getClass();
                // The wrapper is created only when enabled is true and the window exists with a
                // current callback; otherwise windowCallbackWrapper stays null and the window
                // keeps its callback.
                Window.Callback callback = window != null ? window.getCallback() : null;
                if (this.enabled && window != null && callback != null) {
                    windowCallbackWrapper = new WindowCallbackWrapper(callback, mutableState4, mutableState5, mutableState6, navigationTiming, webView);
                }
                if (windowCallbackWrapper != null && window != null) {
                    // Installs the wrapper built from the previous callback, the three states, the
                    // timing object and the WebView.
                    window.setCallback(windowCallbackWrapper);
                }
                // The previous callback is passed alongside the wrapper, so the binding holds both
                // the installed and the replaced callback.
                return new WindowBinding(window, windowCallbackWrapper, callback, viewArr, customViewCallbackArr, dialogContext, context, window, fullscreenState);
        }
    }
}
