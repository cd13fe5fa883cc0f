/*
 * Supplies the fixed values a ServiceClient needs to bind to the phenotype service: its binder
 * descriptor, start action, minimum version and required features. asInterface turns the bound
 * IBinder into the service interface.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeClient extends ServiceClient {
    @Override
    public final int getMinVersion() {
        return 9410000;
    }

    /**
     * A null binder gives null. A same-process PhenotypeServiceProxy found under the descriptor is
     * reused as is, and any other binder is wrapped in a new proxy for that descriptor.
     */
    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (queryLocalInterface instanceof PhenotypeServiceProxy) {
            return (PhenotypeServiceProxy) queryLocalInterface;
        }
        return new PhenotypeServiceProxy(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService", 3);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return EditorDefaults.REQUIRED_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    public PhenotypeClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
