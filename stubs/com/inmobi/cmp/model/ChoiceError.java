// Stands in for the InMobi CMP SDK's error enum com.inmobi.cmp.model.ChoiceError (only the constants the files name).
package com.inmobi.cmp.model;

/** Errors the consent SDK reports to its callback. */
public enum ChoiceError {
    FAILED_LOGO_DOWNLOAD,
    INVALID_JSON_FORMAT,
    NETWORK_CALL_FAILED,
    NETWORK_FILE_NOT_FOUND_ERROR,
    NETWORK_UNEXPECTED_ERROR,
    NO_CONNECTION,
    TC_MODEL_PROPERTY_ERROR,
    UNKNOWN_CONFIG
}
