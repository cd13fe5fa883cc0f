/*
 * One-argument callback that forwards an item to DiscoverOverlay.toggleFavorite together with the
 * store and the two states it was built with, then returns UnitValue.INSTANCE. Every variant value
 * takes the same path, so the result does not depend on it. The superclass gets the arity 1, an
 * owner class, the name toggleFavorite and a signature string.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ToggleFavoriteLambda extends BaseFunctionAdapter implements
	Function1 {
	public final int variant;
	public final FavoritesChecker store;
	public final MutableState favoritesState;
	public final MutableState toggleState;

	public ToggleFavoriteLambda(
		final FavoritesChecker store,
		final MutableState favoritesState,
		final MutableState toggleState,
		final int variant
	) {
		super(1, ColorFactory.class,
			"toggleFavorite",
			"MediaHomeExperience$toggleFavorite(Lcom/ixroro/dijlatv/data/MediaFavoritesStore;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/ixroro/dijlatv/model/MediaItem;)V"
			, 0);
		this.variant = variant;
		this.store = store;
		this.favoritesState = favoritesState;
		this.toggleState = toggleState;
	}

	@Override
	public Object invoke(final Object p1) {
		final Object unit = UnitValue.INSTANCE;
		ContentItem item;
		switch (variant) {
			case 0:
				// A non-ContentItem argument throws ClassCastException, and a null one throws
				// NullPointerException from getClass before anything is toggled.
				item = (ContentItem)
					p1;
				item.getClass();
				DiscoverOverlay.toggleFavorite(
					store,
					favoritesState,
					toggleState,
					item);
				break;
			case 1:
				item = (ContentItem) p1;
				item.getClass();
				DiscoverOverlay.toggleFavorite(
					store,
					favoritesState,
					toggleState,
					item);
				break;
			case 2:
				item = (ContentItem) p1;
				item.getClass();
				DiscoverOverlay.toggleFavorite(
					store,
					favoritesState,
					toggleState,
					item);
				break;
			case 3:
				item = (ContentItem) p1;
				item.getClass();
				DiscoverOverlay.toggleFavorite(
					store,
					favoritesState,
					toggleState,
					item);
				break;
			default:
				item = (ContentItem) p1;
				item.getClass();
				DiscoverOverlay.toggleFavorite(
					store,
					favoritesState,
					toggleState,
					item);
				break;
		}
		return unit;
	}
}
