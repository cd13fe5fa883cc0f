/*
 * Enum whose only constant is SDK_INIT_SUCCESS.
 */
package app.core;

public enum SdkInitStatus {
    SDK_INIT_SUCCESS;
}
