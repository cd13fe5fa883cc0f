/*
 * Holds a zero default state constant; its static block also creates a map and reads two CMP
 * status enum constants, which loads those enums.
 */
package app.core;

import com.inmobi.cmp.core.cmpapi.status.CmpStatus;
import com.inmobi.cmp.core.cmpapi.status.DisplayStatus;

import java.util.LinkedHashMap;

public abstract class ConsentDefaults {
   public static final int DEFAULT_STATE;

   static {
      DEFAULT_STATE = 0;
      new LinkedHashMap();
      CmpStatus status = CmpStatus.STUB;
      DisplayStatus displayStatus = DisplayStatus.VISIBLE;
   }
}
