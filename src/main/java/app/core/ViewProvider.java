/*
 * Declares a single method that returns a ViewHandle.
 */
package app.core;

public abstract interface ViewProvider {
    ViewHandle getView();
}
