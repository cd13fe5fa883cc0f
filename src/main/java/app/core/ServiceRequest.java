/*
 * Parcelable request whose constructor replaces null arrays and extras with empty values and
 * settles the account and binder from the API version. Below version 2 the passed account is
 * ignored: the account is fetched through the binder's account accessor, and binder stays null.
 * From version 2 the binder and account are kept as given. Writing to a parcel goes through
 * ParcelCodec, which also serves as CREATOR.
 */
package app.core;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequest extends ParcelableBase {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ParcelCodec(24);
    public static final Scope[] EMPTY_SCOPES;
    public static final FeatureInfo[] EMPTY_FEATURES;
    public final String callingAppId;
    public final int apiVersion;
    public final int sessionId;
    public final int flags;
    public String packageName;
    public IBinder binder;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public FeatureInfo[] requiredFeatures;
    public FeatureInfo[] optionalFeatures;
    public final boolean useAccount;
    public final int requestFlags;
    public boolean notifyOnLoad;

    public ServiceRequest(int apiVersion, int sessionId, int flags, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, FeatureInfo[] requiredFeatures, FeatureInfo[] optionalFeatures, boolean useAccount, int requestFlags, boolean notifyOnLoad, String callingAppId) {
        if (scopes == null) {
            scopes = EMPTY_SCOPES;
        }
        final Bundle extras2 = extras == null ? new Bundle() : extras;
        // Optional features start as the empty array too; the given array replaces it only when
        // non-null.
        FeatureInfo[] features = EMPTY_FEATURES;
        if (requiredFeatures == null) {
            requiredFeatures = features;
        }
        if (optionalFeatures != null) {
            features = optionalFeatures;
        }
        this.apiVersion = apiVersion;
        this.sessionId = sessionId;
        this.flags = flags;
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        }
        else {
            this.packageName = packageName;
        }
        Account resolvedAccount;
        resolve: {
            // Example: apiVersion 1 with a null binder leaves both account and binder null,
            // whatever account was passed.
            if (apiVersion < 2) {
                resolvedAccount = null;
                if (binder != null) {
                    final int defaultFlags = BaseDelegate.defaultFlags;
                    // queryLocalInterface finds an in-process implementation, else an
                    // InterfaceProxy over the binder is made; the call itself always goes through
                    // an InterfaceProxy.
                    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    AccountAccessor proxy;
                    if (queryLocalInterface instanceof AccountAccessor) {
                        proxy = (AccountAccessor)queryLocalInterface;
                    }
                    else {
                        proxy = new InterfaceProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }
                    // The calling identity is cleared for the remote call and restored in the
                    // finally block, so the caller's identity comes back even when the call fails.
                    final long clearCallingIdentity = Binder.clearCallingIdentity();
                    Account accessorAccount;
                    try {
                        final ProxyBase proxyBase = proxy instanceof InterfaceProxy ? (InterfaceProxy)proxy : new InterfaceProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        // Call code 2 on the accessor yields a parcel from which the Account is
                        // read with Account.CREATOR.
                        Parcel parcel = proxyBase.transact(proxyBase.obtainRequest(), 2);
                        accessorAccount = (Account)ParcelReader.readTyped(parcel, Account.CREATOR);
                        parcel.recycle();
                    }
                    catch (RemoteException ex) {
                        // A RemoteException leaves the label with resolvedAccount still null, so
                        // the request carries no account.
                        break resolve;
                    }
                    finally {
                        Binder.restoreCallingIdentity(clearCallingIdentity);
                    }
                    resolvedAccount = accessorAccount;
                }
            }
            else {
                // binder is a non-final field, assigned only on this path.
                this.binder = binder;
                resolvedAccount = account;
            }
        }
        this.account = resolvedAccount;
        this.scopes = scopes;
        this.extras = extras2;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = features;
        this.useAccount = useAccount;
        this.requestFlags = requestFlags;
        this.notifyOnLoad = notifyOnLoad;
        this.callingAppId = callingAppId;
    }

    static {
        EMPTY_SCOPES = new Scope[0];
        EMPTY_FEATURES = new FeatureInfo[0];
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        ParcelCodec.write(this, parcel, n);
    }
}
