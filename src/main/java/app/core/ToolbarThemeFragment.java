/*
 * Finds toolbar, search and powered-by views in onViewCreated and colours them from
 * ConsentHolder.colorScheme. Wherever the scheme or one of its colours is null, it falls back to
 * white or black and to a light or dark search bar, chosen by the current night mode. Fonts from
 * DefaultBoundsHolder go to the title, search text and powered-by label. The powered-by group
 * shows only when the configured label is non-empty and a logo view exists. onCreate sets a
 * platform theme by API level.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.inmobi.cmp.R;

import java.util.WeakHashMap;

public class ToolbarThemeFragment extends BaseFragment {
    public Group poweredByGroup;
    public ImageView iaLogo;
    public TextView poweredByText;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageView toolbarIcon;
    public ConstraintLayout toolbarContainer;
    public SearchView searchView;
    public EditText searchText;
    public ImageView searchIcon;
    public ImageView searchCloseIcon;
    public ImageView menuIcon;

    /**
     * Scheme read in onViewCreated. It stays null when none is set, which selects the all-defaults
     * branch.
     */
    public ColorScheme theme;

    /**
     * Fonts copied from DefaultBoundsHolder in onViewCreated; bodyFont and alternateFont are
     * stored but not applied in this class.
     */
    public FontStyle bodyFont;
    public FontStyle alternateFont;
    public FontStyle poweredByFont;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup returns null if the layout lacks that id, so every colour step below checks
        // its view first.
        toolbar = view.findViewById(R.id.toolbar);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarIcon = view.findViewById(R.id.toolbar_icon);
        toolbarContainer = view.findViewById(R.id.toolbar_container);
        SearchView searchView = view.findViewById(R.id.toolbar_search);
        // The three inner search views are found inside the SearchView using the search ids of the
        // app's own R class. Without a SearchView these fields are not reassigned.
        if (searchView != null) {
            searchText = searchView.findViewById(com.ixroro.dijlatv.R.id.search_src_text);
            searchIcon = searchView.findViewById(com.ixroro.dijlatv.R.id.search_mag_icon);
            searchCloseIcon = searchView.findViewById(com.ixroro.dijlatv.R.id.search_close_btn);
        }
        this.searchView = searchView;
        menuIcon = view.findViewById(R.id.toolbar_menu);
        this.poweredByGroup = view.findViewById(R.id.group_powered_by);
        this.iaLogo = view.findViewById(R.id.iv_ia_logo);
        this.poweredByText = view.findViewById(R.id.tv_powered_by);
        WeakHashMap viewRegistry = ViewRegistry.views;
        ViewSupport.setListener(view, new ViewListener(17));
        // The scheme is read on every view creation, so a scheme set later applies the next time
        // the view is built.
        theme = ConsentHolder.colorScheme;
        if (theme != null) {
            Number toolbarBackground = theme.toolbarBackground;
            // The toolbar and its container share one background colour; a null colour leaves both
            // as the layout styled them.
            if (toolbarBackground != null) {
                int toolbarBackgroundColor = toolbarBackground.intValue();

                if (toolbar != null) toolbar.setBackgroundColor(toolbarBackgroundColor);
                if (toolbarContainer != null)
                    toolbarContainer.setBackgroundColor(toolbarBackgroundColor);
            }

            Number icon = theme.accentColor;
            // Becomes true only once the accent has reached the title. Having no accent or no
            // title view sends control to the night-mode fallback.
            boolean titleColored = false;
            if (icon != null) {
                int colorValue = icon.intValue();

                if (toolbarIcon != null)
                    toolbarIcon.setImageTintList(ColorStateList.valueOf(colorValue));
                if (menuIcon != null)
                    menuIcon.setImageTintList(ColorStateList.valueOf(colorValue));
                if (toolbarTitle != null) {
                    toolbarTitle.setTextColor(colorValue);
                    titleColored = true;
                }
            }
            if (!titleColored) {
                if (toolbarIcon != null) {
                    // Masking with UI_MODE_NIGHT_MASK isolates the night bits. Only
                    // UI_MODE_NIGHT_YES picks white, so NO and UNDEFINED both give black.
                    int nightMode = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    toolbarIcon.setImageTintList(ColorHelper.getColorStateList(requireContext(), nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.colorWhite : R.color.colorBlack));
                }
                if (menuIcon != null) {
                    int nightMode = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    menuIcon.setImageTintList(ColorHelper.getColorStateList(requireContext(), nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.colorWhite : R.color.colorBlack));
                }
                if (toolbarTitle != null) {
                    int nightMode = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    toolbarTitle.setTextColor(ColorHelper.getColorStateList(requireContext(), nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.colorWhite : R.color.colorBlack));
                }
            }

            Number searchBarColor = theme.searchBackground;
            // A scheme search colour tints the SearchView background directly. A null one falls
            // back to the dark or light search-bar colour, read through the SearchView's own
            // context.
            if (searchBarColor != null) {
                int searchBarColorInt = searchBarColor.intValue();
                if (searchView != null)
                    searchView.setBackgroundTintList(ColorStateList.valueOf(searchBarColorInt));

            } else {
                if (searchView != null) {
                    int nightMode = searchView.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    searchView.setBackgroundTintList(ColorHelper.getColorStateList(searchView.getContext(),
                            nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.search_bar_dark_color : R.color.search_bar_light_color));
                }
            }

            Number searchColor = theme.searchTextColor;
            // One colour drives the typed text, hint, magnifier and close icon together. When it
            // is null, or no scheme exists, all four keep their layout styling.
            if (searchColor != null) {
                int searchColorInt = searchColor.intValue();

                if (searchText != null) {
                    searchText.setTextColor(searchColorInt);
                    searchText.setHintTextColor(searchColorInt);
                }

                if (searchIcon != null)
                    searchIcon.setImageTintList(ColorStateList.valueOf(searchColorInt));

                if (searchCloseIcon != null)
                    searchCloseIcon.setImageTintList(ColorStateList.valueOf(searchColorInt));
            }

        }
        // Without a theme, this block sets the icons, title and search bar to the day and night
        // defaults. With a theme, the defaults are applied above for each missing colour.
        if (theme == null) {
            if (toolbarIcon != null) {
                int nightMode = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                toolbarIcon.setImageTintList(ColorHelper.getColorStateList(requireContext(), nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.colorWhite : R.color.colorBlack));
            }
            if (menuIcon != null) {
                int nightMode = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                menuIcon.setImageTintList(ColorHelper.getColorStateList(requireContext(), nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.colorWhite : R.color.colorBlack));
            }
            if (toolbarTitle != null) {
                int nightMode = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                toolbarTitle.setTextColor(ColorHelper.getColorStateList(requireContext(), nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.colorWhite : R.color.colorBlack));
            }
            if (searchView != null) {
                int nightMode = searchView.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                searchView.setBackgroundTintList(ColorHelper.getColorStateList(searchView.getContext(),
                        nightMode == Configuration.UI_MODE_NIGHT_YES ? R.color.search_bar_dark_color : R.color.search_bar_light_color));
            }
        }

        // The title gets the title font, and the search text gets the secondary font, which is
        // also kept for the powered-by label below.
        FontStyle titleFont = DefaultBoundsHolder.titleFont;
        bodyFont = DefaultBoundsHolder.bodyFont;
        alternateFont = DefaultBoundsHolder.alternateFont;
        AnalyticsLogger2.applyFont(titleFont, toolbarTitle);

        poweredByFont = DefaultBoundsHolder.secondaryFont;

        AnalyticsLogger2.applyFont(poweredByFont, searchText);


        // An empty label hides the group and returns at once, skipping the label's colour, its
        // font and the logo load. The config and its label must be non-null here, or length()
        // throws.
        if (ConsentHolder.getConfig().poweredByLabel.length() == 0) {
            if (poweredByGroup != null) poweredByGroup.setVisibility(View.GONE);
            return;
        }

        if (poweredByGroup != null) poweredByGroup.setVisibility(View.VISIBLE);


        // The label colour comes only from a scheme. With no scheme, or a null colour, the text
        // keeps its layout colour.
        if (theme != null) {
            Number poweredByColor = theme.poweredByColor;
            if (poweredByColor != null)
                if (poweredByText != null)
                    poweredByText.setTextColor(poweredByColor.intValue());

        }


        // The typeface applies even when the size is null; setTextSize(float) reads the size as
        // scaled pixels (sp).
        if (poweredByFont != null) {


            if (poweredByText != null) poweredByText.setTypeface(poweredByFont.typeface);
            Number fontSize = poweredByFont.size;
            if (fontSize != null) {
                float fontSizeFloat = fontSize.floatValue();
                if (poweredByText != null) poweredByText.setTextSize(fontSizeFloat);
            }


        }

        // With no logo view, the group that was just made visible is hidden again, so the label
        // never shows without the logo.
        if (iaLogo != null) {
            PlayerUiHelpers.loadBrandingLogo(iaLogo, requireContext(), R.drawable.ia_logo);
        } else if (poweredByGroup != null) {
            poweredByGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeRes;
        // API 29 and above use the device DayNight theme, which follows the system night mode.
        // Older versions get a fixed light Material theme with a dark action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            themeRes = android.R.style.Theme_DeviceDefault_DayNight;
        } else {
            themeRes = android.R.style.Theme_Material_Light_DarkActionBar;
        }
        setTheme(themeRes);
    }
}
