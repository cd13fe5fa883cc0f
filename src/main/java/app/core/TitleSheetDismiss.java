package app.core;

import kotlin.jvm.functions.Function0;

/** Closes Discover's title sheet: neither a selected nor a linked title is shown. */
public final class TitleSheetDismiss implements Function0 {
    public final MutableState selectedTitle;
    public final MutableState linkedTitle;

    public TitleSheetDismiss(MutableState selectedTitle, MutableState linkedTitle, int kind) {
        this.selectedTitle = selectedTitle;
        this.linkedTitle = linkedTitle;
    }

    @Override
    public Object invoke() {
        selectedTitle.setValue(null);
        linkedTitle.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
