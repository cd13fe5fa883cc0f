/*
 * Keyboard options whose only varying state is the IME action, chosen from one bit of the
 * constructor mask. Equality, hashing and the string form all depend on that action alone. It
 * converts to a j82 for a given single-line flag.
 */
package app.core;

public final class KeyboardOptions2 {

    public static final KeyboardOptions2 Default = new KeyboardOptions2(127);
    public final int imeAction;

    public KeyboardOptions2(int mask) {
        // Mask bit value 8 gives -1, otherwise 3. Default passes 127, which has that bit set, so
        // Default's action is -1.
        int action = (mask & 8) != 0 ? -1 : 3;
        this.imeAction = action;
    }

    public final j82 toTextOptions(boolean singleLine) {
        Object defaults = j82.g;
        int action = this.imeAction;
        // For -1 no i82 is made and 1 is passed in its place; any other action passes that i82's a
        // field.
        i82 imeValue = action != -1 ? new i82(action) : null;
        return new j82(singleLine, 0, true, 1, imeValue != null ? imeValue.a : 1, ur2.c);
    }

    public final String toString() {
        return "KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=null, keyboardType=" + nb2.q0(0) + ", imeAction=" + i82.a(this.imeAction) + ", platformImeOptions=null" + ("showKeyboardOnFocus=null") + ", hintLocales=null)";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardOptions2)) {
            return false;
        }
        return this.imeAction == ((KeyboardOptions2) obj).imeAction;
    }

    public final int hashCode() {
        int hash = g71.d(0, Integer.hashCode(-1) * 961, 31);
        return g71.d(this.imeAction, hash, 29791);
    }
}
