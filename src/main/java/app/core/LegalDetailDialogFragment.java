/*
 * Dialog fragment showing one legal detail entry: a title, a description, a legal description with
 * its label, and an underlined show-partners label. onCreate fetches a ConsentWorkerRequest view
 * model scoped to the hosting activity. onCreateDialog supplies a themed LegalDetailDialog.
 * onViewCreated fills the toolbar, binds views, copies texts from the arguments and applies theme
 * colors and fonts. The static localSwitchItemType selects the toolbar title and the purpose name
 * that collapse logs, and it must be non-zero before either runs.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.cmp.R;

import java.util.UUID;

public final class LegalDetailDialogFragment extends ToolbarThemeFragment {
    /**
     * Appended with no separator to the purpose name that collapse logs; it is static, so every
     * instance shares it.
     */
    public static int collapseCount;
    /**
     * Static selector read by onViewCreated and collapse; 0 means unset and makes both throw
     * through ObjectUtils.throwUninitialized.
     */
    public static int localSwitchItemType;
    public ConstraintLayout legalDetailContainer;
    public TextView legalDescription;
    public TextView legalDescriptionLabel;
    /**
     * legitimateInterest and vendorType are filled from the arguments bundle in onViewCreated.
     */
    public boolean legitimateInterest;
    /**
     * While true, collapse restores the description and hides the partners list instead of closing
     * the dialog.
     */
    public boolean detailsCollapsed;
    public NestedScrollView descriptionContainer;
    public TextView descriptionView;
    public RecyclerView partnersList;
    public TextView showPartnersView;
    public TextView titleView;
    /**
     * Activity-scoped view model set in onCreate; it stays null until then, and every read guards
     * it with throwUninitialized.
     */
    public ConsentWorkerRequest viewModel;
    public String vendorType;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolbarTitle and toolbarIcon are inherited fields that may be null, so each is guarded
        // before use.
        TextView textView = this.toolbarTitle;
        if (textView != null) {
            int i = localSwitchItemType;
            if (i == 0) {
                ObjectUtils.throwUninitialized("localSwitchItemType");
                throw null;
            }
            String strD;
            // Ordinals 5 and 6 use the alternate title label; ordinal 4 and every other ordinal
            // use the standard title label.
            switch (KeyBuilder.ordinalOf(i)) {
                case 4:
                    ConsentWorkerRequest consentWorkerRequest = this.viewModel;
                    if (consentWorkerRequest == null) {
                        ObjectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                    strD = consentWorkerRequest.translations.getLabels().titleLabel;
                    break;
                case 5:
                    ConsentWorkerRequest consentWorkerRequest2 = this.viewModel;
                    if (consentWorkerRequest2 == null) {
                        ObjectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                    strD = consentWorkerRequest2.translations.getLabels().alternateTitleLabel;
                    break;
                case 6:
                    ConsentWorkerRequest consentWorkerRequest3 = this.viewModel;
                    if (consentWorkerRequest3 == null) {
                        ObjectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                    strD = consentWorkerRequest3.translations.getLabels().alternateTitleLabel;
                    break;
                default:
                    ConsentWorkerRequest consentWorkerRequest4 = this.viewModel;
                    if (consentWorkerRequest4 == null) {
                        ObjectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                    strD = consentWorkerRequest4.translations.getLabels().titleLabel;
                    break;
            }
            textView.setText(strD);
        }
        View view2 = this.toolbarIcon;
        if (view2 != null) {
            // Click-listener variant 0 goes on the toolbar icon and variant 1 on the show-partners
            // text; both receive this fragment.
            view2.setOnClickListener(new DetailClickListener(this, 0));
            ConsentWorkerRequest consentWorkerRequest5 = this.viewModel;
            if (consentWorkerRequest5 == null) {
                ObjectUtils.throwUninitialized("viewModel");
                throw null;
            }
            view2.setContentDescription(consentWorkerRequest5.translations.getLabels().iconDescription);
        }
        // findViewById returns null for an id the inflated layout lacks, and every later use of
        // these fields is null-guarded.
        this.legalDetailContainer = (ConstraintLayout) view.findViewById(R.id.legal_detail_container);
        this.legalDescriptionLabel = (TextView) view.findViewById(R.id.detail_legal_description_label);
        this.legalDescription = (TextView) view.findViewById(R.id.detail_legal_description);
        this.descriptionView = (TextView) view.findViewById(R.id.detail_description);
        this.titleView = (TextView) view.findViewById(R.id.detail_title);
        this.showPartnersView = (TextView) view.findViewById(R.id.tv_show_partners);
        this.descriptionContainer = (NestedScrollView) view.findViewById(R.id.sc_description_container);
        this.partnersList = (RecyclerView) view.findViewById(R.id.rv_purpose_partners_list);
        // This viewModel read is unconditional, so a view model never set in onCreate makes view
        // creation throw here at the latest.
        ConsentWorkerRequest consentWorkerRequest6 = this.viewModel;
        if (consentWorkerRequest6 == null) {
            ObjectUtils.throwUninitialized("viewModel");
            throw null;
        }
        String str = consentWorkerRequest6.translations.getLabels().showPartnersLabel;
        // Only a non-empty label replaces the text, underlined across its whole length; an empty
        // label leaves the layout's own text.
        if (str.length() > 0) {
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new UnderlineSpan(), 0, str.length(), 0);
            TextView textView2 = this.showPartnersView;
            if (textView2 != null) {
                textView2.setText(spannableString);
            }
        }
        TextView textView3 = this.showPartnersView;
        if (textView3 != null) {
            textView3.setOnClickListener(new DetailClickListener(this, 1));
        }
        // Missing argument keys fall back to empty strings and false; with no bundle, the texts
        // and both fields stay unchanged.
        Bundle bundle = this.arguments;
        if (bundle != null) {
            TextView textView4 = this.titleView;
            if (textView4 != null) {
                textView4.setText(bundle.getString("title", ""));
            }
            TextView textView5 = this.descriptionView;
            if (textView5 != null) {
                textView5.setText(bundle.getString("description", ""));
            }
            TextView textView6 = this.legalDescription;
            if (textView6 != null) {
                textView6.setText(bundle.getString("legal_description", ""));
            }
            TextView textView7 = this.legalDescriptionLabel;
            if (textView7 != null) {
                textView7.setText(bundle.getString("legal_description_label", ""));
            }
            this.legitimateInterest = bundle.getBoolean("legitimate_interest", false);
            this.vendorType = bundle.getString("vendor_type_selected", "");
        }
        // Each theme color applies only when set: the text color to the four text views, the link
        // color to the partners label and the background color to the container.
        ColorScheme colorSchemE = this.theme;
        if (colorSchemE != null) {
            Number number = colorSchemE.textColor;
            if (number != null) {
                int iIntValue = number.intValue();
                TextView textView8 = this.titleView;
                if (textView8 != null) {
                    textView8.setTextColor(iIntValue);
                }
                TextView textView9 = this.descriptionView;
                if (textView9 != null) {
                    textView9.setTextColor(iIntValue);
                }
                TextView textView10 = this.legalDescription;
                if (textView10 != null) {
                    textView10.setTextColor(iIntValue);
                }
                TextView textView11 = this.legalDescriptionLabel;
                if (textView11 != null) {
                    textView11.setTextColor(iIntValue);
                }
            }
            Number number2 = colorSchemE.linkColor;
            if (number2 != null) {
                int iIntValue2 = number2.intValue();
                TextView textView12 = this.showPartnersView;
                if (textView12 != null) {
                    textView12.setTextColor(iIntValue2);
                }
            }
            Number number3 = colorSchemE.backgroundColor;
            if (number3 != null) {
                int iIntValue3 = number3.intValue();
                ConstraintLayout constraintLayout = this.legalDetailContainer;
                if (constraintLayout != null) {
                    constraintLayout.setBackgroundColor(iIntValue3);
                }
            }
        }
        // The title font goes only to the title; the other font goes to the partners label and the
        // three description views.
        AnalyticsLogger2.applyFont(this.titleFont, this.titleView);
        AnalyticsLogger2.applyFont(this.poweredByFont, this.showPartnersView, this.descriptionView, this.legalDescription, this.legalDescriptionLabel);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the inflated view to the caller instead of adding it to
        // viewGroup here.
        return layoutInflater.inflate(R.layout.dialog_legal_detail, viewGroup, false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Without a context the base dialog is used; otherwise a LegalDetailDialog with the
        // CmpActivityTheme style is built around this fragment.
        LegalDetailDialog legalDetailDialog;
        Context contextK = getContext();
        if (contextK != null) {
            legalDetailDialog = new LegalDetailDialog(contextK, this, R.style.CmpActivityTheme);
        } else {
            legalDetailDialog = null;
        }
        return legalDetailDialog == null ? super.onCreateDialog(bundle) : legalDetailDialog;
    }

    /**
     * Acts as a two-step back action: if detailsCollapsed is set, it switches back to the
     * description; otherwise it logs a collapseElement event and dismisses.
     */
    public final void collapse() {
        String str;
        if (this.detailsCollapsed) {
            View view = this.descriptionContainer;
            if (view != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the description reappears and the list
                // stops taking up space.
                view.setVisibility(0);
            }
            RecyclerView recyclerView = this.partnersList;
            if (recyclerView != null) {
                recyclerView.setVisibility(8);
            }
            this.detailsCollapsed = false;
            return;
        }
        UUID uuid = WorkScheduler.sessionId;
        int i = localSwitchItemType;
        if (i == 0) {
            ObjectUtils.throwUninitialized("localSwitchItemType");
            throw null;
        }
        // Ordinal 5 logs purpose name 6, ordinal 6 logs 1, ordinal 7 logs 7, and any other ordinal
        // logs 3. This mapping is separate from the title switch in onViewCreated.
        switch (KeyBuilder.ordinalOf(i)) {
            case 5:
                str = AppUtils.getConsentPurposeName(6);
                break;
            case 6:
                str = AppUtils.getConsentPurposeName(1);
                break;
            case 7:
                str = AppUtils.getConsentPurposeName(7);
                break;
            default:
                str = AppUtils.getConsentPurposeName(3);
                break;
        }
        // With collapseCount 2, the logged value is the purpose name directly followed by "2".
        String str2 = str + "" + collapseCount;
        WorkScheduler.eventLogger.log("collapseElement", str2);
        dismiss(false, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity, viewModel is never set, and onViewCreated later throws on its
        // unconditional viewModel read.
        ComponentActivity componentActivity = getActivity();
        if (componentActivity == null) {
            return;
        }
        androidx.lifecycle.ViewModelStore viewModelStoreA = componentActivity.getViewModelStore();
        // The view model lives in the activity's ViewModelStore, so fragments of one activity
        // share a single ConsentWorkerRequest. The key follows ViewModelProvider's default-key
        // form: the prefix plus the qualified class name.
        LoadControlBuilder loadControlBuilder = new LoadControlBuilder(viewModelStoreA, new ViewModelFactory(5), EmptyCreationExtras.INSTANCE);
        ClassInfo classInfo = ClassInfoFactory.create(ConsentWorkerRequest.class);
        String strB = classInfo.getQualifiedName();
        if (strB != null) {
            this.viewModel = (ConsentWorkerRequest) loadControlBuilder.get(classInfo, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(strB));
            return;
        }
        // A class without a qualified name cannot be keyed, so view model creation fails here.
        Logger2.fail("Local and anonymous classes can not be ViewModels");
    }
}
