/*
 * Extends the androidx FileProvider unchanged, so it behaves exactly as its base class.
 */
package com.ixroro.dijlatv.updates;

import androidx.core.content.FileProvider;

public final class UpdateFileProvider extends FileProvider {}
