/*
 * Wraps an AppCompat Toolbar and keeps its title, subtitle, icon, logo, navigation icon, custom
 * view and a displayOptions bit mask. The mask decides which of these the toolbar actually shows.
 * In the bits, 1 prefers logo over icon and 2 shows the logo or icon. 4 shows the navigation icon,
 * 8 shows title and subtitle, and 16 shows the custom view. The constructor seeds state from the
 * toolbar and, optionally, from the action-bar style attributes. setDisplayOptions then pushes
 * only the bits that changed. updateLogo and updateNavigationDescription apply the stored values
 * under the current mask.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.ixroro.dijlatv.R;

public final class ToolbarDecorator implements ToolbarController {
    public final Toolbar toolbar;
    public CharSequence title;
    public CharSequence subtitle;
    public Drawable icon;
    public Drawable logo;
    public Drawable navigationIcon;
    public Drawable defaultNavigationIcon;
    /**
     * Starts at 0 during construction until a mask is assigned.
     */
    public int displayOptions;
    public CharSequence navigationContentDescription;
    /**
     * Starts at 0 so the check after construction always sees a different resource and installs
     * the default up description.
     */
    public int navigationDescriptionRes;
    public ToolbarMenu menu;
    public View customView;
    public boolean titleSet;
    public boolean flag;
    public Window.Callback windowCallback;

    public ToolbarDecorator(Toolbar toolbar, boolean z) {
        this.navigationDescriptionRes = 0;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // titleSet records whether a title exists at all, so a null toolbar title leaves it false
        // until a styled title is found.
        this.titleSet = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();
        ValueBundle attrs = ValueBundle.obtain(toolbar.getContext(), null, ResourceStyleables.ACTION_BAR, R.attr.actionBarStyle);
        TypedArray typedArray = (TypedArray) attrs.typedArray;
        // The default navigation icon is read from the style in both branches; the non-style
        // branch may replace it with the toolbar's own icon.
        this.defaultNavigationIcon = attrs.getDrawable(15);
        if (z) {
            CharSequence text = typedArray.getText(27);
            if (!TextUtils.isEmpty(text)) {
                this.titleSet = true;
                this.title = text;
                // displayOptions is still 0 here, so these toolbar updates are skipped; the
                // setDisplayOptions call below pushes title and subtitle once bit 8 turns on.
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setTitle(text);
                    if (this.titleSet) {
                        ViewAccessibility.setPaneTitle(toolbar.getRootView(), text);
                    }
                }
            }
            CharSequence text2 = typedArray.getText(25);
            if (!TextUtils.isEmpty(text2)) {
                this.subtitle = text2;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setSubtitle(text2);
                }
            }
            Drawable l = attrs.getDrawable(20);
            if (l != null) {
                this.logo = l;
                updateLogo();
            }
            Drawable l2 = attrs.getDrawable(17);
            if (l2 != null) {
                this.icon = l2;
                updateLogo();
            }
            // A navigation icon already on the toolbar wins. The style's default is adopted only
            // when none was set. With the mask still 0, the toolbar's icon is cleared until bit 4
            // is enabled.
            if (this.navigationIcon == null && this.defaultNavigationIcon != null) {
                this.navigationIcon = this.defaultNavigationIcon;
                if ((this.displayOptions & 4) != 0) {
                    toolbar.setNavigationIcon(this.defaultNavigationIcon);
                } else {
                    toolbar.setNavigationIcon((Drawable) null);
                }
            }
            setDisplayOptions(typedArray.getInt(10, 0));
            int resourceId = typedArray.getResourceId(9, 0);
            if (resourceId != 0) {
                View inflate = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, toolbar, false);
                View view = this.customView;
                // A previous custom view is removed only if bit 16 had it attached. The new view
                // is added directly only when bit 16 is already on. Otherwise the following
                // setDisplayOptions adds it, because it sees bit 16 change.
                if (!(view == null || (this.displayOptions & 16) == 0)) {
                    toolbar.removeView(view);
                }
                this.customView = inflate;
                if (!(inflate == null || (this.displayOptions & 16) == 0)) {
                    toolbar.addView(inflate);
                }
                setDisplayOptions(this.displayOptions | 16);
            }
            int layoutDimension = typedArray.getLayoutDimension(13, 0);
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(3, -1);
            // -1 marks an absent inset, so either one being present applies both, with the absent
            // side treated as 0; start 16 and end -1 gives insets of 16 and 0.
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                int max = Math.max(dimensionPixelOffset, 0);
                int max2 = Math.max(dimensionPixelOffset2, 0);
                toolbar.ensureContentInsets();
                toolbar.mContentInsets.a(max, max2);
            }
            int resourceId2 = typedArray.getResourceId(28, 0);
            if (resourceId2 != 0) {
                Context context = toolbar.getContext();
                toolbar.mTitleTextAppearance = resourceId2;
                ToolbarTextView titleView = toolbar.mTitleTextView;
                if (titleView != null) {
                    titleView.setTextAppearance(context, resourceId2);
                }
            }
            int resourceId3 = typedArray.getResourceId(26, 0);
            if (resourceId3 != 0) {
                Context context2 = toolbar.getContext();
                toolbar.mSubtitleTextAppearance = resourceId3;
                ToolbarTextView subtitleView = toolbar.mSubtitleTextView;
                if (subtitleView != null) {
                    subtitleView.setTextAppearance(context2, resourceId3);
                }
            }
            int resourceId4 = typedArray.getResourceId(22, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // Without style attributes the mask is derived from the toolbar. 15 sets bits 1, 2, 4
            // and 8 when a navigation icon exists, and 11 sets 1, 2 and 8 otherwise.
            if (toolbar.getNavigationIcon() != null) {
                this.defaultNavigationIcon = toolbar.getNavigationIcon();
                this.displayOptions = 15;
            } else {
                this.displayOptions = 11;
            }
        }
        // The attribute bundle is recycled after its last read; no attribute may be read from
        // attrs after this line.
        attrs.recycle();
        if (R.string.abc_action_bar_up_description != this.navigationDescriptionRes) {
            this.navigationDescriptionRes = R.string.abc_action_bar_up_description;
            // The default up description is applied only when the toolbar has no description of
            // its own.
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                this.navigationContentDescription = (this.navigationDescriptionRes == 0 ? null : toolbar.getContext().getString(this.navigationDescriptionRes));
                updateNavigationDescription();
            }
        }
        // After any defaulting, the stored description is resynced to whatever the toolbar now
        // reports.
        this.navigationContentDescription = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    /**
     * The XOR gives the bits that flipped, and only those are pushed to the toolbar; changing from
     * 11 to 15 gives 4, which updates only the navigation description and icon.
     */
    public final void setDisplayOptions(int i) {
        int i2 = this.displayOptions ^ i;
        this.displayOptions = i;
        if (i2 != 0) {
            Toolbar toolbar = this.toolbar;
            if ((i2 & 4) != 0) {
                // The description is refreshed only when bit 4 is turning on; turning it off just
                // clears the icon.
                if ((i & 4) != 0) {
                    updateNavigationDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navigationIcon;
                    if (drawable == null) {
                        // A null navigation icon falls back to the style's default rather than
                        // hiding the navigation button.
                        drawable = this.defaultNavigationIcon;
                    }
                    toolbar.setNavigationIcon(drawable);
                } else {
                    toolbar.setNavigationIcon((Drawable) null);
                }
            }
            // Mask 3 covers both logo bits, so toggling either the show bit or the prefer-logo bit
            // recomputes the drawable.
            if ((i2 & 3) != 0) {
                updateLogo();
            }
            if ((i2 & 8) != 0) {
                if ((i & 8) != 0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle((CharSequence) null);
                    toolbar.setSubtitle((CharSequence) null);
                }
            }
            if ((i2 & 16) != 0) {
                View view = this.customView;
                if (view != null) {
                    // The custom view is attached or detached only when bit 16 actually flips,
                    // which keeps addView from running twice for the same view.
                    if ((i & 16) != 0) {
                        toolbar.addView(view);
                    } else {
                        toolbar.removeView(view);
                    }
                }
            }
        }
    }

    public final void updateNavigationDescription() {
        // Does nothing while bit 4 is off. An empty stored description falls back to the resource
        // id, otherwise the stored text is used.
        if ((this.displayOptions & 4) != 0) {
            CharSequence charSequence = this.navigationContentDescription;
            if (TextUtils.isEmpty(charSequence)) {
                this.toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(charSequence);
            }
        }
    }

    public final void updateLogo() {
        Drawable drawable;
        // With bit 2 off the toolbar logo is cleared. Mask 2 shows the icon. Mask 3 shows the
        // logo, or the icon when no logo is set.
        int i = this.displayOptions;
        Drawable drawable2 = null;
        if ((i & 2) != 0) {
            if ((i & 1) != 0) {
                drawable = this.logo;
                if (drawable == null) {
                    drawable = this.icon;
                }
            } else {
                drawable = this.icon;
            }
            drawable2 = drawable;
        }
        this.toolbar.setLogo(drawable2);
    }
}
