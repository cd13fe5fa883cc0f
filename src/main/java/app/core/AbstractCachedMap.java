/*
 * Builds its backing map lazily through the subclass's createMap on the first getMap call and
 * caches it in the map field. equals, hashCode and toString all delegate to that built map, so two
 * instances are equal when their maps are equal.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractCachedMap {
   public transient Set getTop;
   public transient Collection getUpright;
   public transient Map map;

   public AbstractCachedMap() {
   }

   public Map getMap() {
      Map map = this.map;
      if (map == null) {
         map = this.createMap();
         this.map = map;
      }

      return map;
   }

   public abstract Map createMap();

   public abstract Set createKeySet();

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof AbstractCachedMap) {
         return this.getMap().equals(((AbstractCachedMap)other).getMap());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.getMap().hashCode();
   }

   @Override
   public final String toString() {
      return this.getMap().toString();
   }

   public AbstractCachedMap(int unused) {
   }
}
