/*
 * Sets up shared services for a named module, then requests the optional module mapped to that
 * name, if there is one. The constructor initialises the context, creates the AppServices
 * singleton if needed, and runs a module-init task and an instance-id task through AdapterHub. The
 * static map holds the single optional entry.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

public final class BarcodeModuleInitializer {
    public static final ModuleMap OPTIONAL_MODULES;
    public final String moduleName;

    static {
        // Key and value pair read by ModuleMap; only the value is null-checked here.
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(objArr[1]);
        OPTIONAL_MODULES = new ModuleMap(1, 0, null, objArr);
    }

    public BarcodeModuleInitializer(Context context, MlKitInstanceIdProvider mlKitInstanceIdProvider, String str) {
        new HashMap();
        new HashMap();
        context.getPackageName();
        ContextInit.init(context);
        // Locking on the class keeps two threads from each creating an AppServices instance.
        synchronized (AppServices.class) {
            if (AppServices.instance == null) {
                AppServices.instance = new AppServices(0);
            }
        }
        this.moduleName = str;
        AdapterHub.getHandlerInstance();
        AdapterHub.executeAndWait(new ModuleInitTask(this, 7));
        AdapterHub.getHandlerInstance();
        Objects.requireNonNull(mlKitInstanceIdProvider);
        AdapterHub.executeAndWait(new InstanceIdTask(mlKitInstanceIdProvider, 1));
        ModuleMap modules = OPTIONAL_MODULES;
        // Names missing from OPTIONAL_MODULES skip the install request.
        if (modules.containsKey(str)) {
            ModuleInstaller.request(context, (String) modules.get(str), false);
        }
    }
}
