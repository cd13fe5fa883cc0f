/*
 * Immutable value key made of two sizes and four strings, for use in hashed collections. equals
 * and hashCode both use all six fields, so equal keys always share a hash.
 */
package app.core;

import android.text.TextUtils;

public final class CacheKey {
	public final int sizeX;
	public final int sizeY;
	public final String name;
	public final String type;
	public final String language;
	public final String key;

	public CacheKey(
		final String name,
		final String type,
		final String language,
		final int sizeX,
		final int sizeY,
		final String key
	) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.name = name;
		this.type = type;
		this.language = language;
		this.key = key;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null
			|| (CacheKey.class
			!= obj.getClass())) {
			return false;
		}
		final CacheKey
			other =
			(CacheKey) obj;
		// TextUtils.equals treats two null strings as equal, matching the 0 that hashCode uses for
		// a null string.
		return this.sizeX == other.sizeX
			&& this.sizeY == other.sizeY
			&& TextUtils
			.equals(this.name, other.name)
			&& TextUtils
			.equals(this.type, other.type)
			&& TextUtils
			.equals(this.language, other.language)
			&& TextUtils
			.equals(this.key, other.key);
	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31; e.g. sizeX 1, sizeY 2 and all
		// strings null gives 33 * 31^4 = 30476193.
		return ((((this.sizeX * 31
			+ this.sizeY)
			* 31 + (this.name != null
			? this.name.hashCode()
			: 0))
			* 31 + (this.type != null
			? this.type.hashCode() : 0))
			* 31 + (this.language != null
			? this.language.hashCode() : 0))
			* 31 + (this.key != null
			? this.key.hashCode() : 0);
	}
}
