/*
 * Zero-argument callback that runs one of three bound actions, chosen by kind, using three fields
 * whose types depend on which constructor was used. Kind 0 opens an email draft for a channel
 * removal request. Kind 1 opens the privacy policy page. Any other kind hands the fields to
 * ScopedLayoutNode.measureIfNeeded. The two UI actions report a missing setting or a failed launch
 * by writing a localized message into the shared StateCell instead of throwing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class ContactLinkAction extends BaseFunctionAdapter implements Function0 {
    public final int kind;
    /**
     * Holds AppStrings for kinds 0 and 1 and a ScopedLayoutNode otherwise; messageState and
     * androidContext are also typed Object and are cast back in invoke according to kind.
     */
    public final Object strings;
    public final Object messageState;
    public final Object androidContext;

    public ContactLinkAction(ScopedLayoutNode scopedLayoutNode, PlaybackSession playbackSession, MeasureBlock rectSupplier) {
        super(0, ColorFactory.class, "localRect", "bringIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
        // Always kind 2, so invoke takes the default branch to measureIfNeeded.
        this.kind = 2;
        this.strings = scopedLayoutNode;
        this.messageState = playbackSession;
        this.androidContext = rectSupplier;
    }

    // kind 1 binds the privacy policy action, any other kind the channel removal contact
    public ContactLinkAction(AppStrings appStrings, StateCell state, Context context, int kind) {
        super(0, ColorFactory.class,
                kind == 1 ? "openPrivacyPolicy" : "openChannelRemovalContact",
                kind == 1
                        ? "MadFlixApp$openPrivacyPolicy(Lcom/ixroro/dijlatv/localization/AppStrings;Landroidx/compose/runtime/MutableState;Landroid/content/Context;)V"
                        : "MadFlixApp$openChannelRemovalContact(Lcom/ixroro/dijlatv/localization/AppStrings;Landroidx/compose/runtime/MutableState;Landroid/content/Context;)V",
                0);
        this.kind = kind;
        this.strings = appStrings;
        this.messageState = state;
        this.androidContext = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object unit = UnitValue.INSTANCE;
        Object androidContext = this.androidContext;
        Object messageState = this.messageState;
        Object strings = this.strings;
        switch (this.kind) {
            case 0:
                AppStrings appStrings = (AppStrings) strings;
                StateCell state = (StateCell) messageState;
                Context context = (Context) androidContext;
                String emailAddress = StringOps.trim("support@contact.example").toString();
                // A blank configured address stops here with the not-configured message, and no
                // activity is started.
                if (StringOps.isBlank(emailAddress)) {
                    state.setValue(appStrings.getString("contact_not_configured"));
                } else {
                    // Subject and body are percent-encoded so that spaces, newlines and bullets
                    // survive inside the mailto query, which has the form
                    // mailto:address?subject=...&body=....
                    String encodedSubject = Uri.encode("MADFLIX channel removal request");
                    String encodedBody = Uri.encode("Please include:\n• Your full name and organization\n• The exact channel name and country\n• The source or listing you want reviewed\n• Proof that you own the channel or are authorized to represent it\n• The action requested and a reply address");
                    Uri uri = Uri.parse(StringConcat.builderOf("mailto:", emailAddress, "?subject=", encodedSubject, "&body=").append(encodedBody).toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    Object result;
                    // Any throwable from startActivity, such as no app handling the intent, is
                    // caught and wrapped in a FailureValue instead of propagating.
                    try {
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = new FailureValue(t);
                    }
                    // A failure result becomes the no_email_app message; on success the state is
                    // left untouched.
                    if (FailureResult.exceptionOrNull(result) != null) {
                        state.setValue(appStrings.getString("no_email_app"));
                    }
                }
                return unit;
            case 1:
                AppStrings appStrings2 = (AppStrings) strings;
                StateCell state2 = (StateCell) messageState;
                Context context2 = (Context) androidContext;
                String privacyUrl = StringOps.trim("https://support.example/privacy.html").toString();
                // Same pattern as kind 0: a blank URL gives the not-configured message; otherwise
                // an ACTION_VIEW intent is launched, and a launch failure yields no_browser_app.
                if (StringOps.isBlank(privacyUrl)) {
                    state2.setValue(appStrings2.getString("privacy_policy_not_configured"));
                } else {
                    Uri uri = Uri.parse(privacyUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    Object result;
                    try {
                        context2.startActivity(intent);
                        result = unit;
                    } catch (Throwable t) {
                        result = new FailureValue(t);
                    }
                    if (FailureResult.exceptionOrNull(result) != null) {
                        state2.setValue(appStrings2.getString("no_browser_app"));
                    }
                }
                return unit;
            default:
                // Returns whatever measureIfNeeded returns, whereas the other kinds return the
                // unit value.
                return ScopedLayoutNode.measureIfNeeded((ScopedLayoutNode) strings, (PlaybackSession) messageState, (MeasureBlock) androidContext);
        }
    }
}
