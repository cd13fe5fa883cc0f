package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A plain stand-in for Jetpack Compose's composer (the app's screens are Compose functions
 * decompiled to Java, and real Compose can't serve their call forms).
 *
 * How the stand-in works:
 * - Every composable body runs: shouldExecute never skips. A pass over the root content builds a
 *   tree of {@link ComposeNode}s, which {@link ComposeHostView} turns into ordinary Android views.
 * - Remembered values live in slots of groups. A group is found again on the next pass by its
 *   key and by how often that key already occurred under the same parent, so remember, changed and
 *   inserting behave as in Compose while the structure stays the same.
 * - CompositionLocals are a stack of maps; the host provides the platform locals at the root.
 * - State read while composing is recorded (SnapshotStore); a later write posts one recomposition
 *   of the host to the main looper. Animations jump to their end; nothing is measured or drawn by
 *   the stand-in itself.
 */
public class Composer {

    /** Slot storage of one group. */
    static final class Group {
        final List<Object> slots = new ArrayList<>();
        final Map<Object, Group> children = new HashMap<>();
        final Map<Object, Integer> seen = new HashMap<>();
        final Set<Object> visited = new HashSet<>();
        int slot;
        boolean inserted;

        /** Forgets the children that this pass did not reach, and their remembered effects. */
        void dropUnvisited() {
            children.keySet().removeIf(id -> {
                if (visited.contains(id)) {
                    return false;
                }
                children.get(id).forget();
                return true;
            });
        }

        void forget() {
            for (Object value : slots) {
                if (value instanceof RememberedEffect) {
                    ((RememberedEffect) value).onForgotten();
                }
            }
            for (Group child : children.values()) {
                child.forget();
            }
        }
    }

    private static final ThreadLocal<Composer> CURRENT = new ThreadLocal<>();

    public final ComposeHostView host;
    public boolean inserting;
    public long compoundKeyHash;
    /** The compound key hash under the name the walkthrough reads (the stand-in keeps no key hashes). */
    public long compositeKey;
    public int compositeKeyHash;
    public Map<Object, Object> localMap = new HashMap<>();
    /** The context that this composition's effects (LaunchedEffect) run in: the main thread. */
    public kotlin.coroutines.CoroutineContext effectContext = kotlinx.coroutines.Dispatchers.getMain();

    private final Group root = new Group();
    private final ArrayList<Group> groups = new ArrayList<>();
    private final ArrayList<Map<Object, Object>> locals = new ArrayList<>();
    private final ArrayList<ComposeNode> nodes = new ArrayList<>();
    final Set<Object> reads = new HashSet<>();
    private final List<Runnable> afterPass = new ArrayList<>();
    private int depth;
    private boolean firstPass = true;

    public Composer(ComposeHostView host) {
        this.host = host;
    }

    /** The remembered slots of this composition as a table (read by inspection tools). */
    public final SlotTable slotTable = new SlotTable(this);
    /** The context of the composition this one is part of; null for a root composition. */
    public Object rootContext;
    /** Where changes are recorded, the slot reader in use, node count overrides and pending provider updates. */
    public final ChangeListWriter changeListWriter = new ChangeListWriter();
    public SlotReader reader;
    public int[] nodeCountOverrides;
    public Map providerUpdates;

    /**
     * Recomposes movable content moved from one composition to another. This composer runs every
     * body on each pass, so moved content is composed where it now stands and nothing is left over.
     */
    public final Object recomposeMovableContent(Object from, Object to) {
        return null;
    }

    /** The root group of the slot storage. */
    final Group rootGroup() {
        return root;
    }

    /** The path to this composition inside its parent compositions (empty for a root composition). */
    public final List currentPath() {
        return new ArrayList();
    }

    /** The composer of the pass that runs on this thread, or null outside a pass. */
    public static Composer current() {
        return CURRENT.get();
    }

    /** Runs content once over a fresh node tree whose root is given. */
    public final void compose(ComposeNode rootNode, Map<Object, Object> rootLocals, Object content) {
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        try {
            groups.clear();
            nodes.clear();
            locals.clear();
            reads.clear();
            afterPass.clear();
            root.slot = 0;
            root.seen.clear();
            root.visited.clear();
            root.inserted = firstPass;
            firstPass = false;
            groups.add(root);
            nodes.add(rootNode);
            localMap = new HashMap<>(rootLocals);
            locals.add(localMap);
            inserting = root.inserted;
            ((kotlin.jvm.functions.Function2) content).invoke(this, 1);
            while (groups.size() > 1) {
                endGroup();
            }
            root.dropUnvisited();
            for (Runnable r : new ArrayList<>(afterPass)) {
                r.run();
            }
        } finally {
            CURRENT.set(previous);
        }
    }

    /** Runs r when the current pass has built its whole tree (for effects). */
    public final void afterPass(Runnable r) {
        afterPass.add(r);
    }

    // ---- groups -------------------------------------------------------------------------

    private Group top() {
        return groups.get(groups.size() - 1);
    }

    public final void startGroup(int key) {
        startGroup(key, null);
    }

    public final void startGroup(int key, Object dataKey) {
        Group parent = top();
        Object k = dataKey == null ? (Object) key : java.util.Arrays.asList(key, dataKey);
        int n = parent.seen.merge(k, 1, Integer::sum);
        Object id = n == 1 ? k : java.util.Arrays.asList(k, n);
        parent.visited.add(id);
        Group g = parent.children.get(id);
        boolean fresh = g == null;
        if (fresh) {
            g = new Group();
            parent.children.put(id, g);
        }
        g.slot = 0;
        g.seen.clear();
        g.visited.clear();
        g.inserted = fresh;
        groups.add(g);
        inserting = fresh;
        compoundKeyHash = compoundKeyHash * 31 + id.hashCode();
        compositeKeyHash = (int) compoundKeyHash;
        depth++;
    }

    public final void startReplaceGroup(int key) {
        startGroup(key);
    }

    public final void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public final void startMovableGroup(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    public final void startKeyedGroup(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /** Ends a group; true also closes the node that the group opened. */
    public final void endGroup(boolean node) {
        if (node) {
            endNode();
        } else {
            endGroup();
        }
    }

    /** endGroup(node) under the name the walkthrough calls: true also closes the node. */
    public final void endNode(boolean node) {
        endGroup(node);
    }

    public final void endGroup() {
        if (groups.size() > 1) {
            groups.remove(groups.size() - 1).dropUnvisited();
            depth--;
        }
        inserting = top().inserted;
    }

    public final void endReplaceGroup() {
        endGroup();
    }

    /** endGroup(node) under the name the web checkout calls. */
    public final void endReplaceGroup(boolean node) {
        endGroup(node);
    }

    /** Compose's end(isNode) under the name some lambdas call. */
    public final void end(boolean node) {
        endGroup(node);
    }

    public final void endReplaceableGroup() {
        endGroup();
    }

    /** endGroup(node) under the name the player host calls. */
    public final void endReplaceableGroup(boolean node) {
        endGroup(node);
    }

    public final void endMovableGroup() {
        endGroup();
    }

    public final RecomposeScope endRestartGroup() {
        endGroup();
        return new RecomposeScope(host);
    }

    public final RecomposeScope getCurrentRecomposeScope() {
        return new RecomposeScope(host);
    }

    public final void skipToGroupEnd() {
    }

    public final void skipCurrentGroup() {
    }

    /** The stand-in never skips a body. */
    public final boolean shouldExecute(int parametersChanged, boolean flags) {
        return true;
    }

    /** shouldExecute under the name the screen text slots call. */
    public final boolean shouldRender(int parametersChanged, boolean flags) {
        return shouldExecute(parametersChanged, flags);
    }

    /** shouldExecute under the name the membership status card calls. */
    public final boolean shouldCompose(int parametersChanged, boolean flags) {
        return shouldExecute(parametersChanged, flags);
    }

    /** skipToGroupEnd under the name the screen text slots call. */
    public final void skipGroup() {
        skipToGroupEnd();
    }

    public final boolean getSkipping() {
        return false;
    }

    public final boolean getInserting() {
        return inserting;
    }

    public final boolean isInserting() {
        return inserting;
    }

    // ---- slots --------------------------------------------------------------------------

    /** The next remembered value of this group, or ComposerEmpty.INSTANCE on first use. */
    public final Object rememberedValue() {
        Group g = top();
        Object value = g.slot < g.slots.size() ? g.slots.get(g.slot) : ComposerEmpty.INSTANCE;
        g.slot++;
        return value;
    }

    public final void updateRememberedValue(Object value) {
        Group g = top();
        int index = g.slot - 1;
        if (index < 0) {
            index = 0;
            g.slot = 1;
        }
        while (g.slots.size() <= index) {
            g.slots.add(ComposerEmpty.INSTANCE);
        }
        Object old = g.slots.set(index, value);
        if (old instanceof RememberedEffect && old != value) {
            ((RememberedEffect) old).onForgotten();
        }
        if (value instanceof RememberedEffect && old != value) {
            RememberedEffect effect = (RememberedEffect) value;
            afterPass.add(effect::onRemembered);
        }
    }

    /** True when value differs from the one this slot held on the previous pass. */
    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == ComposerEmpty.INSTANCE || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public final boolean changed(int value) {
        return changed((Object) value);
    }

    public final boolean changed(long value) {
        return changed((Object) value);
    }

    public final boolean changed(float value) {
        return changed((Object) value);
    }

    public final boolean changed(double value) {
        return changed((Object) value);
    }

    public final boolean changed(boolean value) {
        return changed((Object) value);
    }

    public final boolean changed(char value) {
        return changed((Object) value);
    }

    /** Like changed, but compares by identity. */
    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    // ---- nodes --------------------------------------------------------------------------

    public final void startReusableNode() {
        startGroup(125);
    }

    public final void startNode() {
        startGroup(125);
    }

    /** Adds a layout node under the current one; the factory is not needed by the stand-in. */
    public final void createNode(Object factory) {
        pushNode(new ComposeNode());
    }

    public final void useNode() {
        pushNode(new ComposeNode());
    }

    /** useNode under the name the screen text slots call. */
    public final void reuseNode() {
        useNode();
    }

    public final void endNode() {
        if (nodes.size() > 1) {
            nodes.remove(nodes.size() - 1);
        }
        endGroup();
    }

    final void pushNode(ComposeNode node) {
        currentNode().children.add(node);
        nodes.add(node);
    }

    /** The node that emitted elements are added to. */
    public final ComposeNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Adds a leaf element (text, button, image, field ...) under the current node. */
    public final ComposeNode emit(ComposeNode leaf) {
        currentNode().children.add(leaf);
        return leaf;
    }

    /** Emits a node and runs content with it as the parent. */
    public final ComposeNode emit(ComposeNode node, Runnable content) {
        startGroup(126);
        pushNode(node);
        try {
            if (content != null) {
                content.run();
            }
        } finally {
            endNode();
        }
        return node;
    }

    /**
     * Applies a node setter (ComposeHelper.set). Only the measure policy and the modifier matter
     * to the stand-in; the local map, key hash, density and the like are dropped.
     */
    public final void apply(Object value, Object setter) {
        ComposeNode node = currentNode();
        if (value instanceof MeasurePolicy) {
            node.policy = (MeasurePolicy) value;
        } else if (value instanceof Modifier) {
            node.modifier = (Modifier) value;
        }
    }

    // ---- composition locals -------------------------------------------------------------

    /** The value provided for local by the nearest provider, else its default. */
    public final Object consume(Object local) {
        reads.add(local);
        if (localMap.containsKey(local)) {
            return localMap.get(local);
        }
        return local instanceof CompositionLocal ? ((CompositionLocal) local).defaultValue() : null;
    }

    /** Provides values (local, value pairs) for the content run inside. */
    public final void startProviders(Map<Object, Object> provided) {
        Map<Object, Object> map = new HashMap<>(localMap);
        map.putAll(provided);
        locals.add(map);
        localMap = map;
    }

    public final void endProviders() {
        if (locals.size() > 1) {
            locals.remove(locals.size() - 1);
        }
        localMap = locals.get(locals.size() - 1);
    }

    public final Map<Object, Object> getCurrentCompositionLocalMap() {
        return localMap;
    }

    /** The current composition locals as a bundle (the review prompt's name). */
    public final ComposeBundle currentLocals() {
        return new ComposeBundle(localMap);
    }

    /** currentLocals under the name the home-customisation header calls. */
    public final ComposeBundle currentRecomposeScope() {
        return currentLocals();
    }

    public final ComposeBundle getCompositionLocalMap() {
        return new ComposeBundle(localMap);
    }

    public final Composer getCompositionContext() {
        return this;
    }

    /** Records that the current pass read a state object. */
    /** Composes block here (a lazy list's item block in the stand-in, which composes every block at once). */
    public static void composeBlock(Composer composer, ComposableLambdaImpl block) {
        block.invoke(composer, 0);
    }

    public final void recordRead(Object state) {
        reads.add(state);
    }
}
