/*
 * Accessibility property of a View, selected by kind: 0 is screen-reader focusable, 1 is pane
 * title, 2 is state description and any other value is heading. readValue and writeValue route to
 * the matching compat helper, and valueChanged decides whether a new value differs from the old
 * one.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public final class ViewTagAdapter extends ViewTagProperty {
    public final int kind;

    /**
     * The superclass is always built with 0. The tag key, value type, change type and minimum SDK
     * are then set on inherited fields.
     */
    public ViewTagAdapter(int tagKey, Class valueType, int changeType, int minSdk, int kind) {
        super(0);
        this.kind = kind;
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.changeType = changeType;
        this.minSdk = minSdk;
    }

    @Override
    public final Object readValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewAccessibilityCompat.isScreenReaderFocusable(view);
            case 1:
                return ViewAccessibilityCompat.getPaneTitle(view);
            case 2:
                return ViewStateDescriptionCompat.getStateDescription(view);
            default:
                return ViewAccessibilityCompat.isHeading(view);
        }
    }

    @Override
    public final void writeValue(View view, Object value) {
        switch (this.kind) {
            case 0:
                // The cast must match the kind: a Boolean for kind 0 and the default kind, and a
                // CharSequence for kinds 1 and 2, or ClassCastException follows.
                ViewAccessibilityCompat.setScreenReaderFocusable(view, (Boolean) value);
                return;
            case 1:
                ViewAccessibilityCompat.setPaneTitle(view, (CharSequence) value);
                return;
            case 2:
                ViewStateDescriptionCompat.setStateDescription(view, (CharSequence) value);
                return;
            default:
                ViewAccessibilityCompat.setHeading(view, (Boolean) value);
                return;
        }
    }

    @Override
    public final boolean valueChanged(Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0: {
                // null counts as false
                Boolean first = (Boolean) oldValue;
                Boolean second = (Boolean) newValue;
                return (first != null && first.booleanValue()) != (second != null && second.booleanValue());
            }
            case 1:
                // TextUtils.equals compares content and treats two nulls as equal, so null then
                // null is no change, but null then empty text is a change.
                return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
            case 2:
                return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
            default: {
                // Heading uses the kind 0 comparison: null then FALSE is no change, while null
                // then TRUE is a change.
                Boolean first = (Boolean) oldValue;
                Boolean second = (Boolean) newValue;
                return (first != null && first.booleanValue()) != (second != null && second.booleanValue());
            }
        }
    }
}
