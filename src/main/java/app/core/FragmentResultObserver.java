/*
 * Reacts to events for a ResultFragment according to type. Type 0 reloads the fragment's stacks
 * adapter from its view model. Any other type dismisses the dialog tagged "gz5" in the host
 * activity, if present, and finishes that activity. The event payload is cast but not otherwise
 * used, so a payload of the wrong class still fails with ClassCastException.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class FragmentResultObserver implements ResultObserver {
    public final int type;
    public final ResultFragment fragment;

    public FragmentResultObserver(ResultFragment resultFragment, int type) {
        this.type = type;
        this.fragment = resultFragment;
    }

    @Override
    public final void onEvent(Object obj) {
        HostedFragment taggedFragment;
        switch (this.type) {
            case 0:
                Boolean value = (Boolean) obj;
                // Both the adapter and viewModel must be initialized; if either is absent,
                // throwUninitialized reports it by name.
                StacksAdapter stacksAdapter = this.fragment.stacksAdapter;
                if (stacksAdapter != null) {
                    ConsentWorkerRequest consentWorkerRequest = this.fragment.viewModel;
                    if (consentWorkerRequest != null) {
                        // The adapter's stacks are replaced with the view model's current list
                        // before refresh runs.
                        stacksAdapter.stacks = consentWorkerRequest.getStacks();
                        stacksAdapter.refresh();
                        return;
                    } else {
                        ObjectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                } else {
                    ObjectUtils.throwUninitialized("stacksAdapter");
                    throw null;
                }
            case 1:
                String message = (String) obj;
                // With no host activity or no fragment manager, the lookup yields null and no
                // dialog is dismissed.
                FragmentActivity activity = this.fragment.getHostActivity();
                if (activity != null) {
                    FragmentManager2 fragmentManager = activity.getSupportFragmentManager();
                    taggedFragment = fragmentManager == null ? null : fragmentManager.findFragmentByTag("gz5");
                } else {
                    taggedFragment = null;
                }
                DismissibleFragment dialog = (DismissibleFragment) taggedFragment;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The host activity is fetched again, so finish is still attempted when no dialog
                // was found.
                Activity finishingActivity = this.fragment.getHostActivity();
                if (finishingActivity != null) {
                    finishingActivity.finish();
                }
                break;
            default:
                // Does the same as type 1.
                String defaultMessage = (String) obj;
                FragmentActivity defaultActivity = this.fragment.getHostActivity();
                if (defaultActivity != null) {
                    FragmentManager2 defaultFragmentManager = defaultActivity.getSupportFragmentManager();
                    taggedFragment = defaultFragmentManager == null ? null : defaultFragmentManager.findFragmentByTag("gz5");
                } else {
                    taggedFragment = null;
                }
                DismissibleFragment defaultDialog = (DismissibleFragment) taggedFragment;
                if (defaultDialog != null) {
                    defaultDialog.dismiss();
                }
                Activity defaultFinishingActivity = this.fragment.getHostActivity();
                if (defaultFinishingActivity != null) {
                    defaultFinishingActivity.finish();
                }
                break;
        }
    }
}
