package app.core;

/** Helpers of the UI facade. */
public final class BorderKt {
    private BorderKt() {
    }

    /** background(modifier, brush, shape, mask) as a ComposeState, under the walkthrough's name. */
    public static ComposeState backgroundBrush(Modifier modifier, GradientBrush brush, RoundedShape shape, int mask) {
        return (ComposeState) background(modifier, brush, shape, mask);
    }

    /** modifier followed by a background of color in shape (the view builder paints the colour). */
    public static ComposeState backgroundColor(Modifier modifier, long color, Object shape) {
        Modifier result = modifier.with("background", color);
        return (ComposeState) (shape == null || shape == RoundedShape.RECTANGLE ? result : result.with("shape", shape));
    }

    /** backgroundColor under the name the home-customisation header calls. */
    public static ComposeState background(Modifier modifier, long color, Object shape) {
        return backgroundColor(modifier, color, shape);
    }

    /** A card: content (a column body, run with the column scope) in a padded column on the card colour. */
    public static void container(ComposableLambdaImpl content, Composer composer, int changed) {
        HomeContent.column(composer, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("background", AppColors.card)
                .with("padding", new float[]{16, 12, 16, 12}), () -> content.invoke(SlotScope.INSTANCE, composer, changed));
    }

    /** Throws a ClassCastException unless value is a Kotlin function of the given arity. */
    public static Object checkArity(int arity, Object value) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }

    /**
     * modifier followed by a background of brush in shape (mask bit 2 or a null shape: the
     * rectangle). The view builder paints colour backgrounds; a gradient is carried along.
     */
    public static Modifier background(Modifier modifier, GradientBrush brush, RoundedShape shape, int mask) {
        Modifier result = modifier.with("background", brush);
        RoundedShape s = (mask & 4) != 0 || shape == null ? RoundedShape.RECTANGLE : shape;
        return s == RoundedShape.RECTANGLE ? result : result.with("shape", s);
    }

    /** A catalog title as JSON (the keys the favourites store also uses). */
    public static org.json.JSONObject toJson(ContentItem item) {
        try {
            return new org.json.JSONObject()
                    .put("key", item.key)
                    .put("source", item.source)
                    .put("sourceId", item.id)
                    .put("kind", item.type.name())
                    .put("title", item.title)
                    .put("originalTitle", item.originalTitle)
                    .put("titleAr", item.titleAr)
                    .put("titleEn", item.titleEn)
                    .put("overview", item.overview)
                    .put("originalLanguage", item.originalLanguage)
                    .put("originCountries", new org.json.JSONArray((java.util.Collection) item.originCountries))
                    .put("genres", new org.json.JSONArray((java.util.Collection) item.genres))
                    .put("posterUrl", item.posterUrl)
                    .put("backdropUrl", item.backdropUrl)
                    .put("releaseDate", item.releaseDate)
                    .put("year", item.year == null ? org.json.JSONObject.NULL : item.year)
                    .put("rating", item.rating)
                    .put("popularity", item.popularity)
                    .put("ramadan", item.ramadan);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The catalog title toJson wrote, or null for null or unreadable JSON; an unknown kind reads as a movie. */
    public static ContentItem fromJson(org.json.JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            ContentType type;
            try {
                type = ContentType.valueOf(json.optString("kind"));
            } catch (IllegalArgumentException unknown) {
                type = ContentType.MOVIE;
            }
            return new ContentItem(json.optString("key"), json.optString("source"), json.optString("sourceId"), type,
                    json.optString("title"), json.optString("originalTitle"), json.optString("titleAr"),
                    json.optString("titleEn"), json.optString("overview"), json.optString("originalLanguage"),
                    stringList(json.optJSONArray("originCountries")), stringList(json.optJSONArray("genres")),
                    json.optString("posterUrl"), json.optString("backdropUrl"), json.optString("releaseDate"),
                    json.isNull("year") ? null : Integer.valueOf(json.optInt("year")), json.optDouble("rating", 0.0d),
                    json.optDouble("popularity", 0.0d), json.optBoolean("ramadan", false));
        } catch (Throwable th) {
            return null;
        }
    }

    private static java.util.List stringList(org.json.JSONArray array) {
        java.util.ArrayList list = new java.util.ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /**
     * Compose's offset-mapping check (original to transformed): transformedOffset, the mapping of
     * offset, must lie in [0, transformedLength], else IllegalStateException.
     */
    public static void checkPosition(int transformedOffset, int transformedLength, int offset) {
        if (transformedOffset < 0 || transformedOffset > transformedLength) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: " + offset
                    + " -> " + transformedOffset + " is not in range of transformed text [0, " + transformedLength + "]");
        }
    }

    /**
     * Compose's offset-mapping check (transformed to original): originalOffset, the mapping of
     * offset, must lie in [0, originalLength], else IllegalStateException.
     */
    public static void checkLength(int originalOffset, int originalLength, int offset) {
        if (originalOffset < 0 || originalOffset > originalLength) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: " + offset
                    + " -> " + originalOffset + " is not in range of original text [0, " + originalLength + "]");
        }
    }

    /** Logs an info line (tag, message). */
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
