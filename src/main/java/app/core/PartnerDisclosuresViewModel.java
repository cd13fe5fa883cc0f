package app.core;

import androidx.lifecycle.ViewModel;

/** The view model of the partners screen: its title and close label from the portal's GDPR labels. */
public final class PartnerDisclosuresViewModel extends ViewModel {
    public final Labels labels;

    public PartnerDisclosuresViewModel() {
        ConsentOptionsScreen screen = ConsentHolder.getConfig().optionsScreen;
        labels = new Labels(screen.showPartners, screen.closeLabel);
    }

    public static final class Labels {
        public final String title;
        public final String closeDescription;

        public Labels(String title, String closeDescription) {
            this.title = title;
            this.closeDescription = closeDescription;
        }
    }
}
