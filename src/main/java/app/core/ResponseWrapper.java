/*
 * Passes its source straight to WrapperBase and adds nothing else.
 */
package app.core;

public final class ResponseWrapper extends WrapperBase {
   public ResponseWrapper(WrapperSource source) {
      super(source);
   }
}
