/*
 * Builds a view model chosen only by the kind fixed at construction; the requested class is not
 * consulted, so a caller gets PartnerDisclosuresViewModel for kind 3 or ConsentWorkerRequest for
 * kind 5.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the consent screens' view models: kind 3 PartnerDisclosuresViewModel, kind 5 ConsentWorkerRequest. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 3:
                return (T) new PartnerDisclosuresViewModel();
            case 5:
                return (T) new ConsentWorkerRequest();
            // Any other kind fails when create is called, not when the factory is built.
            default:
                throw new IllegalArgumentException("No view model of kind " + kind);
        }
    }
}
