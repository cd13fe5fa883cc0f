/*
 * Abstract base that reuses two untyped fields for whatever its constructor stored there: a
 * delegate and receiver, a context and wrapper cache, a two-slot int array, or a text string. Each
 * helper casts these fields to the types its own constructor stored, so a helper is usable only
 * with the matching constructor.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

// The two fields hold different objects depending on which constructor the subclass uses.
public abstract class BroadcastRegistrar {
    public Object owner;
    public Object receiver;

    public BroadcastRegistrar(Context context) {
        this.receiver = context;
    }

    public BroadcastRegistrar(CompatDelegate compatDelegate) {
        this.owner = compatDelegate;
    }

    public BroadcastRegistrar() {
        this.owner = new int[2];
    }

    public abstract void onEvent(StateEvent event);

    public abstract IntentFilter createIntentFilter();

    public abstract int[] following(int i);

    public abstract int getMode();

    public abstract String getTag();

    /**
     * Each CompatMenuItem is wrapped once and the wrapper is cached under that item, so repeat
     * calls return the same wrapper. Other items are returned unchanged. This needs receiver to
     * hold a Context.
     */
    public MenuItem getMenuItemWrapper(MenuItem menuItem) {
        if (!(menuItem instanceof CompatMenuItem)) {
            return menuItem;
        }
        CompatMenuItem compatMenuItem = (CompatMenuItem) menuItem;
        if (this.owner == null) {
            this.owner = new Attributes(0);
        }
        MenuItem menuItem2 = (MenuItem) ((Attributes) this.owner).get(compatMenuItem);
        if (menuItem2 != null) {
            return menuItem2;
        }
        MenuItemWrapper menuItemWrapper = new MenuItemWrapper((Context) this.receiver, compatMenuItem);
        ((Attributes) this.owner).put(compatMenuItem, menuItemWrapper);
        return menuItemWrapper;
    }

    public abstract void onChange();

    public abstract int[] preceding(int i);

    public void registerReceiver() {
        // Unregistering first keeps at most one receiver registered across repeated calls. A
        // filter with no actions leaves nothing registered.
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        if (createIntentFilter.countActions() == 0) {
            return;
        }
        if (this.receiver == null) {
            this.receiver = new ChangeReceiver(this, 0);
        }
        CompatDelegate compatDelegate = (CompatDelegate) this.owner;
        compatDelegate.context.registerReceiver((ChangeReceiver) this.receiver, createIntentFilter);
    }

    public int[] updateStateArray(int i, int i2) {
        // Negative or equal indices give null. Otherwise the same shared array is overwritten and
        // returned, so an earlier result changes too. Example: (2, 5) gives [2, 5].
        if (i < 0 || i2 < 0 || i == i2) {
            return null;
        }
        int[] iArr = (int[]) this.owner;
        iArr[0] = i;
        iArr[1] = i2;
        return iArr;
    }

    public void unregisterReceiver() {
        ChangeReceiver changeReceiver = (ChangeReceiver) this.receiver;
        if (changeReceiver != null) {
            try {
                ((CompatDelegate) this.owner).context.unregisterReceiver(changeReceiver);
            } catch (IllegalArgumentException unused) {
            }
            // The field is cleared even when the context rejected the unregister because it did
            // not know the receiver.
            this.receiver = null;
        }
    }

    public BroadcastRegistrar(int i) {
    }

    public String getText() {
        String strText = (String) this.receiver;
        if (strText != null) {
            return strText;
        }
        ObjectUtils.throwUninitializedProperty("text");
        throw null;
    }
}
