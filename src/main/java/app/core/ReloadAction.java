package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings' contact links (MadFlixApp.openChannelRemovalContact, kind 0, and openPrivacyPolicy,
 * kind 1; the excluded ContactLinkAction's roles): kind 0 opens a mail draft of a channel removal
 * request, kind 1 the privacy policy page. When no app takes it, the message state gets the text
 * no_email_app / no_browser_app (contact_not_configured / privacy_policy_not_configured for a blank
 * address).
 */
public final class ReloadAction implements Function0 {
    static final String CONTACT_ADDRESS = "support@contact.example";
    static final String PRIVACY_URL = "https://support.example/privacy.html";

    public final ResourceProvider strings;
    public final MutableState message;
    public final Context context;
    public final int kind;

    public ReloadAction(ResourceProvider strings, MutableState message, Context context, int kind) {
        this.strings = strings;
        this.message = message;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean privacy = kind == 1;
        String target = (privacy ? PRIVACY_URL : CONTACT_ADDRESS).trim();
        if (target.isEmpty()) {
            message.setValue(strings.getString(privacy ? "privacy_policy_not_configured" : "contact_not_configured"));
            return Unit.INSTANCE;
        }
        Intent intent;
        if (privacy) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        } else {
            String body = "Please include:\n• Your full name and organization\n• The exact channel name and country\n"
                    + "• The source or listing you want reviewed\n"
                    + "• Proof that you own the channel or are authorized to represent it\n"
                    + "• The action requested and a reply address";
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + target + "?subject="
                    + Uri.encode("MADFLIX channel removal request") + "&body=" + Uri.encode(body)));
        }
        try {
            context.startActivity(intent);
        } catch (Throwable noApp) {
            message.setValue(strings.getString(privacy ? "no_browser_app" : "no_email_app"));
        }
        return Unit.INSTANCE;
    }
}
