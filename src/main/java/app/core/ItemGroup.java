/*
 * Abstract ManifestFilterable base that fixes a string value, an item list and a scale-transition
 * flag at construction.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public abstract class ItemGroup implements ManifestFilterable {
   public final boolean containsScaleTransition;
   public final String getValue;
   public final List getValueAndTimestamp;

   public ItemGroup(String value, List items, boolean scaleTransition) {
      this.getValue = value;
      // The list is wrapped, not copied, so later changes to the caller's list stay visible
      // through this field.
      this.getValueAndTimestamp = Collections.unmodifiableList(items);
      this.containsScaleTransition = scaleTransition;
   }
}
