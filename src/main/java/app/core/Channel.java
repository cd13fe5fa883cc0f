/*
 * Holds one TV channel: names in two languages, country, category, branding, stream and
 * resolver-page URL lists, colours, an enabled flag and collection membership, plus a mutable
 * tvgId and remote flag. The constructors throw on null references. copy builds a changed instance
 * under a keep-mask. hasSources and isPlayable decide whether the channel can be shown, and
 * CatalogEntry callers read that through isAvailable, getAliases and getTitle. equals and hashCode
 * cover the 21 constructor fields but not tvgId or remote, so two channels that differ only in
 * those compare equal.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class Channel implements CatalogEntry {
   /**
    * When true, ChannelFunction's URL filter accepts a URL only if it is in streamUrls or
    * resolverPageUrls is non-empty; when false every URL passes.
    */
   public final boolean catalogManagedSources;
   /**
    * Returned unchanged as the CatalogEntry aliases.
    */
   public final List collections;
   public final long colorA;
   public final long colorB;
   /**
    * ChannelFunction variant 0 uses this value, with Locale.US, as the prefix of its key.
    */
   public final String country;
   public final String countryCode;
   public final String id;
   public final String logoResName;
   public final String logoUrl;
   public final String nameAr;
   public final String nameEn;
   public final int number;
   public final String qualityHint;
   public final String requestReferer;
   public final String brandMark;
   public final String category;
   public final String descriptionAr;
   /**
    * Direct stream URLs; this list or resolverPageUrls being non-empty is enough for hasSources.
    */
   public final List streamUrls;
   /**
    * Pages that can supply streams; a channel with only these still has sources.
    */
   public final List resolverPageUrls;
   /**
    * Combined with hasSources in isPlayable; a disabled channel is never playable.
    */
   public final boolean enabled;
   public final int collectionOrder;
   // The playlist tvg-id (blank when the source gives none) and whether the entry came from the
   // remote live catalog.
   public String tvgId = "";
   public boolean remote;

   /**
    * Primary constructor: tvgId stays blank and remote stays false. The getClass() calls throw
    * NullPointerException on a null list, referer or logo URL before any field is assigned.
    */
   public Channel(String id, int number, String nameAr, String nameEn, String country, String countryCode,
         String category, String descriptionAr, String brandMark, String logoResName, String qualityHint,
         List streamUrls, List resolverPageUrls, String requestReferer, long colorA, long colorB, boolean enabled,
         List collections, String logoUrl, int collectionOrder, boolean catalogManagedSources) {
      Checks.requireAll(id, nameAr, nameEn, country, countryCode);
      Checks.requireAll(category, descriptionAr, brandMark, logoResName, qualityHint);
      streamUrls.getClass();
      resolverPageUrls.getClass();
      requestReferer.getClass();
      collections.getClass();
      logoUrl.getClass();
      this.id = id;
      this.number = number;
      this.nameAr = nameAr;
      this.nameEn = nameEn;
      this.country = country;
      this.countryCode = countryCode;
      this.category = category;
      this.descriptionAr = descriptionAr;
      this.brandMark = brandMark;
      this.logoResName = logoResName;
      this.qualityHint = qualityHint;
      this.streamUrls = streamUrls;
      this.resolverPageUrls = resolverPageUrls;
      this.requestReferer = requestReferer;
      this.colorA = colorA;
      this.colorB = colorB;
      this.enabled = enabled;
      this.collections = collections;
      this.logoUrl = logoUrl;
      this.collectionOrder = collectionOrder;
      this.catalogManagedSources = catalogManagedSources;
   }

   /**
    * Delegates the 21 shared values first and then sets the playlist tvgId and remote flag; a null
    * tvgId throws, so no object is returned.
    */
   public Channel(String id, int number, String nameAr, String nameEn, String country, String countryCode,
         String category, String descriptionAr, String brandMark, String logoResName, String qualityHint,
         List streamUrls, List resolverPageUrls, String requestReferer, long colorA, long colorB, boolean enabled,
         List collections, String logoUrl, int collectionOrder, boolean catalogManagedSources, String tvgId,
         boolean remote) {
      this(id, number, nameAr, nameEn, country, countryCode, category, descriptionAr, brandMark, logoResName,
            qualityHint, streamUrls, resolverPageUrls, requestReferer, colorA, colorB, enabled, collections, logoUrl,
            collectionOrder, catalogManagedSources);
      tvgId.getClass();
      this.tvgId = tvgId;
      this.remote = remote;
   }

   // Each set bit in mask keeps the channel's current value instead of the given argument.
   public static Channel copy(Channel channel, int number, String nameAr, String nameEn, String country,
         String category, String descriptionAr, String brandMark, String qualityHint, List streamUrls,
         List resolverPageUrls, String requestReferer, boolean enabled, List collections, String logoUrl,
         int collectionOrder, int mask) {
      // id, countryCode, logoResName, both colours and catalogManagedSources have no parameter and
      // always come from channel, as do tvgId and remote when the copy is built.
      String id = channel.id;
      // Example: mask 0x1802 (0x2 + 0x800 + 0x1000) keeps number, streamUrls and resolverPageUrls
      // and takes every other settable field from the arguments; mask 0 takes all of them from the
      // arguments.
      int newNumber = (mask & 2) != 0 ? channel.number : number;
      String newNameAr;
      if ((mask & 4) != 0) {
         newNameAr = channel.nameAr;
      } else {
         newNameAr = nameAr;
      }

      String newNameEn;
      if ((mask & 8) != 0) {
         newNameEn = channel.nameEn;
      } else {
         newNameEn = nameEn;
      }

      String newCountry;
      if ((mask & 0x10) != 0) {
         newCountry = channel.country;
      } else {
         newCountry = country;
      }

      String countryCode = channel.countryCode;
      String newCategory;
      if ((mask & 0x40) != 0) {
         newCategory = channel.category;
      } else {
         newCategory = category;
      }

      String newDescriptionAr;
      if ((mask & 0x80) != 0) {
         newDescriptionAr = channel.descriptionAr;
      } else {
         newDescriptionAr = descriptionAr;
      }

      String newBrandMark;
      if ((mask & 0x100) != 0) {
         newBrandMark = channel.brandMark;
      } else {
         newBrandMark = brandMark;
      }

      String logoResName = channel.logoResName;
      String newQualityHint;
      if ((mask & 0x400) != 0) {
         newQualityHint = channel.qualityHint;
      } else {
         newQualityHint = qualityHint;
      }

      List newStreamUrls;
      if ((mask & 0x800) != 0) {
         newStreamUrls = channel.streamUrls;
      } else {
         newStreamUrls = streamUrls;
      }

      List newResolverPageUrls;
      if ((mask & 0x1000) != 0) {
         newResolverPageUrls = channel.resolverPageUrls;
      } else {
         newResolverPageUrls = resolverPageUrls;
      }

      String newRequestReferer;
      if ((mask & 0x2000) != 0) {
         newRequestReferer = channel.requestReferer;
      } else {
         newRequestReferer = requestReferer;
      }

      long colorA = channel.colorA;
      long colorB = channel.colorB;
      // enabled is a primitive parameter, so it is overwritten in place instead of through a new
      // local.
      if ((mask & 0x10000) != 0) {
         enabled = channel.enabled;
      }

      List newCollections;
      if ((mask & 0x20000) != 0) {
         newCollections = channel.collections;
      } else {
         newCollections = collections;
      }

      String newLogoUrl;
      if ((mask & 0x40000) != 0) {
         newLogoUrl = channel.logoUrl;
      } else {
         newLogoUrl = logoUrl;
      }

      int newCollectionOrder = (mask & 0x80000) != 0 ? channel.collectionOrder : collectionOrder;
      boolean newCatalogManagedSources = channel.catalogManagedSources;
      // A null argument whose mask bit is clear throws NullPointerException here, before any
      // Channel is built.
      channel.getClass();
      id.getClass();
      newNameAr.getClass();
      newNameEn.getClass();
      newCountry.getClass();
      Checks.requireAll(countryCode, newCategory, newDescriptionAr, newBrandMark, logoResName);
      newQualityHint.getClass();
      newStreamUrls.getClass();
      newResolverPageUrls.getClass();
      newRequestReferer.getClass();
      newCollections.getClass();
      newLogoUrl.getClass();
      // Uses the longer constructor so tvgId and remote survive the copy.
      return new Channel(id, newNumber, newNameAr, newNameEn, newCountry, countryCode, newCategory,
            newDescriptionAr, newBrandMark, logoResName, newQualityHint, newStreamUrls, newResolverPageUrls,
            newRequestReferer, colorA, colorB, enabled, newCollections, newLogoUrl, newCollectionOrder,
            newCatalogManagedSources, channel.tvgId, channel.remote);
   }

   /**
    * True when at least one URL list is non-empty; both lists empty means no sources.
    */
   public final boolean hasSources() {
      return !((Collection) this.streamUrls).isEmpty() || !((Collection) this.resolverPageUrls).isEmpty();
   }

   /**
    * Example: enabled with empty streamUrls and one resolver page URL is playable; enabled with
    * both lists empty is not.
    */
   public final boolean isPlayable() {
      return this.enabled && this.hasSources();
   }

   /** Whether the channel can be shown (isPlayable). */
   @Override
   public final boolean isAvailable() {
      return isPlayable();
   }

   /** The channel's tags: its collections. */
   @Override
   public final List<String> getAliases() {
      return this.collections;
   }

   /** The channel's title in the library's keyword index: its category. */
   @Override
   public final String getTitle() {
      return this.category;
   }

   /**
    * Compares all 21 constructor values in declaration order and stops at the first difference;
    * tvgId and remote are never compared.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof Channel)) {
         result = false;
      } else {
         Channel channel = (Channel) other;
         if (!ObjectUtils.areEqual(this.id, channel.id)) {
            result = false;
         } else if (this.number != channel.number) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.nameAr, channel.nameAr)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.nameEn, channel.nameEn)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.country, channel.country)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.countryCode, channel.countryCode)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.category, channel.category)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.descriptionAr, channel.descriptionAr)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.brandMark, channel.brandMark)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.logoResName, channel.logoResName)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.qualityHint, channel.qualityHint)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.streamUrls, channel.streamUrls)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.resolverPageUrls, channel.resolverPageUrls)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.requestReferer, channel.requestReferer)) {
            result = false;
         } else if (this.colorA != channel.colorA) {
            result = false;
         } else if (this.colorB != channel.colorB) {
            result = false;
         } else if (this.enabled != channel.enabled) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.collections, channel.collections)) {
            result = false;
         } else if (!ObjectUtils.areEqual(this.logoUrl, channel.logoUrl)) {
            result = false;
         } else if (this.collectionOrder != channel.collectionOrder) {
            result = false;
         } else if (this.catalogManagedSources != channel.catalogManagedSources) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   /**
    * Folds the same 21 fields that equals compares, with 31 as the multiplier at each step,
    * starting from id.hashCode() * 31 and then number. Channels that equals treats as the same
    * therefore hash alike, and tvgId and remote are left out.
    */
   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.catalogManagedSources) + Checks.mixInt(this.collectionOrder, HashUtil.mixString(HashUtil.mixList(this.collections, HashUtil.mixBoolean(HashUtil.mixLong(HashUtil.mixLong(HashUtil.mixString(HashUtil.mixList(this.resolverPageUrls, HashUtil.mixList(this.streamUrls, HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(Checks.mixInt(this.number, this.id.hashCode() * 31, 31), 31, this.nameAr), 31, this.nameEn), 31, this.country), 31, this.countryCode), 31, this.category), 31, this.descriptionAr), 31, this.brandMark), 31, this.logoResName), 31, this.qualityHint), 31), 31), 31, this.requestReferer), this.colorA, 31), this.colorB, 31), 31, this.enabled), 31), 31, this.logoUrl), 31);
   }

   /**
    * Builds "Channel(id=...)" text from the constructor fields; tvgId and remote are not printed.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Channel(id=");
      builder.append(this.id);
      builder.append(", number=");
      builder.append(this.number);
      builder.append(", nameAr=");
      HashUtil.appendPair(builder, this.nameAr, ", nameEn=", this.nameEn, ", country=");
      HashUtil.appendPair(builder, this.country, "", this.countryCode, ", category=");
      HashUtil.appendPair(builder, this.category, ", descriptionAr=", this.descriptionAr, ", brandMark=");
      HashUtil.appendPair(builder, this.brandMark, ", logoResName=", this.logoResName, ", qualityHint=");
      return builder.append(this.qualityHint).append(", streamUrls=").append(this.streamUrls)
            .append(", resolverPageUrls=").append(this.resolverPageUrls)
            .append(", requestReferer=").append(this.requestReferer).append(", colorA=").append(this.colorA)
            .append(", colorB=").append(this.colorB).append(", enabled=").append(this.enabled)
            .append(", collections=").append(this.collections).append(", logoUrl=").append(this.logoUrl)
            .append(", collectionOrder=").append(this.collectionOrder)
            .append(", catalogManagedSources=").append(this.catalogManagedSources).append(")")
            .toString();
   }
}
