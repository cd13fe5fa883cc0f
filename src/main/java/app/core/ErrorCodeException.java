/*
 * An IOException that carries an integer error code; its constructors pair the code with a
 * message, a cause, both, or neither.
 */
package app.core;

import java.io.IOException;

public class ErrorCodeException extends IOException {
   public final int errorCode;

   public ErrorCodeException(int errorCode, Exception cause) {
      super(cause);
      this.errorCode = errorCode;
   }

   public ErrorCodeException(String message, int errorCode) {
      super(message);
      this.errorCode = errorCode;
   }

   public ErrorCodeException(int errorCode, String message, Exception cause) {
      super(message, cause);
      this.errorCode = errorCode;
   }

   /**
    * Message and cause are left unset.
    */
   public ErrorCodeException(int errorCode) {
      this.errorCode = errorCode;
   }
}
