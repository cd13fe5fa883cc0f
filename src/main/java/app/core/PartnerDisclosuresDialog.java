/*
 * Fragment dialog that lists partner disclosures. onCreate reads the arguments, with an empty
 * fallback, and fetches the view model from the host activity's store. onViewCreated then fills
 * the RecyclerView, toolbar title, close icon and background. onViewCreated relies on both fields
 * set in onCreate and throws if either is missing when it needs it.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.cmp.R;

import java.util.ArrayList;

public final class PartnerDisclosuresDialog extends ToolbarThemeFragment {

  public static final int DEFAULT_REQUEST_CODE = 0;
  public PartnerDisclosuresViewModel viewModel;
  public PartnerDisclosuresArgs args;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing bundle or parcel yields two empty lists, so the list simply shows no rows.
    Bundle bundle = arguments;
    args =
        bundle == null
            ? null
            : (PartnerDisclosuresArgs) BundleReader.getParcelable(bundle, "partner_disclosure_args", PartnerDisclosuresArgs.class);
    if (args == null) {
      args = new PartnerDisclosuresArgs(new ArrayList(), new ArrayList());
    }

    ComponentActivity activity = getHostActivity();
    // Without a host activity no view model is obtained, and onViewCreated then throws if a
    // toolbar title or icon exists.
    if (activity == null) {
      return;
    }
    LoadControlBuilder provider =
        new LoadControlBuilder(
                activity.getViewModelStore(),
                new ViewModelFactory(3),
                DefaultExtras.EMPTY);
    KotlinClass modelClass = ClassReflection.classOf(PartnerDisclosuresViewModel.class);
    String qualifiedName = modelClass.getQualifiedName();
    if (qualifiedName != null) {
      // The key is the ViewModelProvider default-key prefix plus the qualified class name, so the
      // same instance is returned for that name within the activity's store.
      viewModel =
          (PartnerDisclosuresViewModel) provider.get(
              modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
      return;
    }
    // Reached only when the class has no qualified name.
    Logger2.fail("Local and anonymous classes can not be ViewModels");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.dialog_partners_disclosures, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    RecyclerView rvDisclosures = view.findViewById(R.id.rv_disclosures);

    // Each view part is optional; a missing list, title or icon is skipped without error.
    if (rvDisclosures != null) {
      PartnerDisclosuresArgs args = this.args;
      if (args == null) {
        Checks.throwUninitialized("args");
        throw null;
      }
      rvDisclosures.setAdapter(new DisclosuresAdapter(args.vendors, args.disclosures));
      rvDisclosures.setLayoutManager(new LinearLayoutManager(rvDisclosures.getContext()));
    }

    if (toolbarTitle != null) {
      PartnerDisclosuresViewModel viewModel = this.viewModel;
      if (viewModel == null) {
        Checks.throwUninitialized("viewModel");
        throw null;
      }
      toolbarTitle.setText(viewModel.labels.title);
    }
    if (toolbarIcon != null) {
      // The close icon gets ViewClickListener variant 7, bound to this fragment.
      toolbarIcon.setOnClickListener(new ViewClickListener(this, 7));
      PartnerDisclosuresViewModel viewModel = this.viewModel;
      if (viewModel == null) {
        Checks.throwUninitialized("viewModel");
        throw null;
      }
      toolbarIcon.setContentDescription(viewModel.labels.closeDescription);
    }

    // The background changes only when both a theme and its color are set.
    if (theme != null && theme.backgroundColor != null) {
      view.setBackgroundColor(theme.backgroundColor.intValue());
    }
  }
}
