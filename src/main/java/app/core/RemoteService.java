/*
 * Extends the platform's binder IInterface and declares nothing further.
 */
package app.core;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
