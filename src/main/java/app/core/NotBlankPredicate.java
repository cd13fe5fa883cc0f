/*
 * A shared one-argument function that returns the negation of Strings.isBlank for its string
 * argument.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class NotBlankPredicate extends BaseFunctionAdapter implements Function1 {
   public static final NotBlankPredicate INSTANCE = new NotBlankPredicate(1, Strings.class, "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1);

   public NotBlankPredicate(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      // A null argument fails here with a NullPointerException before isBlank is called.
      text.getClass();
      return !Strings.isBlank(text);
   }
}
