/*
 * Forwards visibility changes of an ActionProvider to its owner's presenter. Once an OwnerHolder
 * is attached, each change sets the presenter's cachedStatusBehavior and asks it to refresh.
 */
package app.core;

import android.view.ActionProvider;

public final class ActionProviderListener implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    public OwnerHolder owner;

    public ActionProviderListener(final ActionHost host, final ActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(final boolean isVisible) {
        // Nothing happens until owner is set. The holder's target must be an ActionOwner, or the
        // cast throws ClassCastException.
        final OwnerHolder holder = this.owner;
        if (holder != null) {
            final ActionOwner action = (ActionOwner) holder.target;
            action.presenter.cachedStatusBehavior = true;
            action.presenter.refresh(true);
        }
    }
}
