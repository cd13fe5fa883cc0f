/*
 * Binder interface that declares nothing beyond IInterface.
 */
package app.core;

import android.os.IInterface;

public interface RemoteService2 extends IInterface {
}
