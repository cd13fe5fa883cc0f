/*
 * Provides two shared callables chosen by kind. Kind 0 builds a script object named
 * "internal.platform" with a getVersion builtin in its members. Any other kind returns null.
 */
package app.core;

import java.util.concurrent.Callable;

public final class PlatformInfoCallable implements Callable {
   public static final PlatformInfoCallable platform = new PlatformInfoCallable(0);
   public static final PlatformInfoCallable empty = new PlatformInfoCallable(1);
   public final int kind;

   public PlatformInfoCallable(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object call() {
      if (this.kind != 0) {
         return null;
      } else {
         ScriptObject platformObject = new BuiltinFunction("internal.platform", 4);
         BuiltinFunction getVersion = new BuiltinFunction("getVersion", 3);
         // Each call builds a new platform object and a new getVersion function.
         platformObject.members.put("getVersion", getVersion);
         return platformObject;
      }
   }
}
