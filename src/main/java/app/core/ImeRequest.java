/*
 * Four requests to an input method: start or stop input, and show or hide the keyboard.
 */
package app.core;

public enum ImeRequest {
   StartInput,
   StopInput,
   ShowKeyboard,
   HideKeyboard;

   ImeRequest() {
   }
}
