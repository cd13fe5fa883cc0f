/*
 * A single Function1 whose invoke follows one of four paths chosen by caseId. Case 0 records how
 * deeply a derived state depends on each derived object it reads. Case 1 assigns a playlist entry
 * to a per-country list, with a cap per country and a check against duplicates. Case 2 places a
 * horizontally scrolled child after bringing the cursor region into view. The default case places
 * a row of children at precomputed x positions and aligns each one vertically. The two
 * constructors differ only in argument order.
 */
package app.core;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiStepAction implements Function1 {
    public final int caseId;
    public final Object arg0;
    public final Object arg1;
    /**
     * Its meaning depends on caseId: it is subtracted from the record version in case 0, caps each
     * country list in case 1, is passed to the scroll in case 2, and is the cross-axis size in the
     * default case.
     */
    public final int limit;
    public final Object arg2;

    public MultiStepAction(Object arg0, Object arg1, Object arg2, int limit, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.limit = limit;
    }

    public MultiStepAction(Object arg0, Object arg1, int limit, Object arg2, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.limit = limit;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke(Object obj) {
        String country;
        switch (this.caseId) {
            case 0: {
                DerivedStateObject readObserverOf = (DerivedStateObject) this.arg0;
                ObservedRecord observation = (ObservedRecord) this.arg1;
                ObserverSet currentScope = (ObserverSet) this.arg2;
                // A calculation that reads its own derived object is reported and returns null,
                // not Unit.
                if (obj != readObserverOf) {
                    if (obj instanceof DerivedMarker) {
                        // Keeps the smallest depth seen. With version 7 and limit 3 the depth is
                        // 4, a stored 2 stays 2, and an absent entry becomes 4.
                        int observers = observation.version - this.limit;
                        Integer stored = currentScope.get(obj);
                        int depth = Math.min(observers, stored != null ? stored : Integer.MAX_VALUE);
                        currentScope.put(obj, depth);
                    }
                    return Unit.INSTANCE;
                }
                Logger2.warn("A derived state calculation cannot read itself");
                return null;
            }
            case 1: {
                PlaylistRepository repo = (PlaylistRepository) this.arg0;
                LinkedHashMap map = (LinkedHashMap) this.arg1;
                Set set = (LinkedHashSet) this.arg2;
                StreamRequest entry = (StreamRequest) obj;
                entry.getClass();
                kotlin.text.Regex codePattern = PlaylistRepository.countryCodePattern;
                String name = entry.name;
                // The country code from settings takes priority. When it is found, all the
                // guessing steps below are skipped.
                String curr = repo.settings.resolveCountryCode(name);
                if (curr == null) {
                    // Splits groups on commas, semicolons and spaces, maps each token, swaps in
                    // any known alias, and keeps the first token that matches the country-code
                    // pattern.
                    IterableWrapper parts = new IterableWrapper((Iterable) Strings.split(entry.groups, new char[]{',', ';', ' '}, 0, 6), 1);
                    KeyLambda mapper = new KeyLambda(0);
                    TransformingSequence candidates = new TransformingSequence(parts, mapper);
                    Iterator iterator = candidates.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            String it = (String) iterator.next();
                            it.getClass();
                            String alias = (String) PlaylistRepository.countryCodeAliases.get(it);
                            if (alias != null) {
                                it = alias;
                            }
                            if (codePattern.matches(it)) {
                                country = it;
                                break;
                            }
                        } else {
                            country = null;
                            break;
                        }
                    }
                    if (country != null) {
                        curr = country;
                    } else {
                        // Next fallback: the display name is decomposed with NFD, its combining
                        // marks are stripped, it is lower-cased and every non-alphanumeric run is
                        // removed. For example, "Côte d'Ivoire" becomes "cotedivoire", which is
                        // then looked up by name.
                        Map codesByName = CountryCodes.countryCodes;
                        String displayName = entry.displayName;
                        displayName.getClass();
                        String decomposed = Normalizer.normalize(displayName, Normalizer.Form.NFD);
                        decomposed.getClass();
                        Pattern marksPattern = Pattern.compile("\\p{M}+");
                        marksPattern.getClass();
                        String withoutMarks = marksPattern.matcher(decomposed).replaceAll("");
                        withoutMarks.getClass();
                        Locale locale = Locale.US;
                        String lowered = Checks.lowerCase(locale, withoutMarks, locale);
                        Pattern symbolsPattern = Pattern.compile("[^a-z0-9]+");
                        symbolsPattern.getClass();
                        String nameKey = symbolsPattern.matcher(lowered).replaceAll("");
                        nameKey.getClass();
                        country = (String) codesByName.get(nameKey);
                        if (country == null) {
                            // Last fallback: takes the part of the name before '@' and after its
                            // last '.', lower-cases it and applies any alias, then keeps the
                            // result only if it matches the pattern. For example, "News.uk@hd"
                            // yields "uk".
                            String domain = Strings.afterLastChar('.', Strings.substringBefore(name, '@'), "").toLowerCase(locale);
                            domain.getClass();
                            String alias = (String) PlaylistRepository.countryCodeAliases.get(domain);
                            String candidate = alias != null ? alias : domain;
                            if (codePattern.matches(candidate)) {
                                curr = candidate;
                            } else {
                                curr = null;
                            }
                        } else {
                            curr = country;
                        }
                    }
                }
                // An entry with no resolved code is dropped, yet the lambda still returns TRUE.
                if (curr != null) {
                    String code = curr;
                    List list = (List) map.get(code);
                    if (list == null) {
                        list = new ArrayList();
                        map.put(code, list);
                    }
                    // Once a country's list holds limit entries, later entries for that code are
                    // skipped even when they are unique.
                    if (list.size() < this.limit) {
                        // The duplicate key joins the stripped name, normalized group, logo, epg,
                        // quality and source with '|'. The code is prefixed so that one shared set
                        // can keep every country apart, and a false result from add means the
                        // entry was seen before.
                        String joinedKey = Collections2.joinToString((Iterable) AppUtils.listOf(new String[]{PlaylistRepository.stripAtSuffix(name), repo.normalizeName(entry.group), entry.logo, entry.epg, entry.quality, entry.source}), "|", null, null, null, 62);
                        if (set.add(code + "|" + joinedKey)) {
                            list.add(entry);
                        }
                    }
                }
                return Boolean.TRUE;
            }
            case 2: {
                MeasureArgs measureArgs = (MeasureArgs) this.arg0;
                LayoutDirectionSource layoutDirectionSource = (LayoutScope) this.arg1;
                PlaceableItem info = (PlaceableItem) this.arg2;
                PlaceScope placeScope = (PlaceScope) obj;
                int cursor = measureArgs.index;
                ScrollDelta scrollState = measureArgs.delta;
                LabelHolder labels = measureArgs.labels;
                TextSelectionHandle selection = (TextSelectionHandle) measureArgs.provider.invoke();
                // Works out the indicator region from the cursor, labels, selection range, RTL
                // direction and child width. The scroll state then moves so that this region is
                // visible within limit.
                Event region = AppHelpers.layoutIndicator(placeScope, cursor, labels, selection != null ? selection.range : null, layoutDirectionSource.getLayoutDirection() == LayoutDirection.Rtl, info.width);
                scrollState.scroll(Orientation.Horizontal, region, this.limit, info.width);
                // Moves the child left by the rounded scroll offset. An offset of 12.6 places it
                // at x -13.
                PlaceScope.placeRelative(placeScope, info, Math.round(-scrollState.offset.toFloat()), 0);
                return Unit.INSTANCE;
            }
            default: {
                PlaceableItem[] placeables = (PlaceableItem[]) this.arg0;
                AlignmentSource alignmentSource = (AlignmentSource) this.arg1;
                int[] positions = (int[]) this.arg2;
                PlaceScope placeScope = (PlaceScope) obj;
                int length = placeables.length;
                int position = 0;
                // Each placeable uses the position at the same index, so positions must have at
                // least as many entries as placeables.
                for (int i = 0; i < length; i++) {
                    PlaceableItem placeable = placeables[i];
                    placeable.getClass();
                    Object parentData = placeable.getParentData();
                    ChildLayoutData layoutData = parentData instanceof ChildLayoutData ? (ChildLayoutData) parentData : null;
                    CrossAlignment crossAlignment = layoutData != null ? layoutData.crossAlignment : null;
                    int offset;
                    // A cross alignment set on the child wins over the container's alignment. Both
                    // align the child's height within limit, and the child's own alignment is
                    // always given left-to-right direction.
                    if (crossAlignment != null) {
                        int height = placeable.height;
                        offset = crossAlignment.alignment.alignWithDirection(height, this.limit, LayoutDirection.Ltr);
                    } else {
                        offset = alignmentSource.alignment.align(placeable.height, this.limit);
                    }
                    PlaceScope.place(placeScope, placeable, positions[position], offset);
                    position++;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
