/*
 * Describes one group in a vector image: name, rotation about a pivot, scale, translation and clip
 * paths. Each instance also gets its own empty children list. Each set bit in mask swaps the
 * matching argument for its default: an empty name, zero rotation, pivot and translation, a scale
 * of 1, and the empty list for clip paths.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup {
   public final ArrayList children;
   public final String name;
   public final float pivotY;
   public final float rotation;
   public final float pivotX;
   public final float scaleX;
   public final float scaleY;
   public final float translateX;
   public final float translateY;
   public final List clipPaths;

   public VectorGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translateX, float translateY, List clipPaths, int mask) {
      // Example: mask 48 (16 + 32) resets both scales to 1 and keeps every other argument; mask 0
      // keeps them all.
      if ((mask & 1) != 0) {
         name = "";
      }

      if ((mask & 2) != 0) {
         rotation = 0.0F;
      }

      if ((mask & 4) != 0) {
         pivotX = 0.0F;
      }

      if ((mask & 8) != 0) {
         pivotY = 0.0F;
      }

      if ((mask & 16) != 0) {
         scaleX = 1.0F;
      }

      if ((mask & 32) != 0) {
         scaleY = 1.0F;
      }

      if ((mask & 64) != 0) {
         translateX = 0.0F;
      }

      if ((mask & 128) != 0) {
         translateY = 0.0F;
      }

      if ((mask & 256) != 0) {
         int fillType = PathDefaults.fillType;
         clipPaths = EmptyList.INSTANCE;
      }

      // A new list per group, so children added to one group never show up in another.
      ArrayList children = new ArrayList<>();
      this.name = name;
      this.rotation = rotation;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.translateX = translateX;
      this.translateY = translateY;
      this.clipPaths = clipPaths;
      this.children = children;
   }
}
