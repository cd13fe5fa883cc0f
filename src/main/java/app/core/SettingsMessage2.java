/*
 * A generated message with four optional fields whose presence is tracked in bitField0. The bits
 * are 1 for version, 2 for primary consent, 4 for secondary consent and 8 for enabled. Setters
 * record presence as they store values. Getters for the two consent fields return ConsentValue's
 * default instance instead of null. A static default instance is registered with GeneratedMessage.
 * dynamicMethod is the single dispatch point the base class uses to obtain status, layout, new
 * instances, builders, the default and the parser.
 */
package app.core;

public final class SettingsMessage2 extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for version, 2 for primary, 4 for secondary, 8 for enabled. A bit stays set
     * once its setter has run.
     */
    private int bitField0;
    private boolean enabled;
    private ConsentValue primaryConsent;
    private ConsentValue secondaryConsent;
    private int version;

    /**
     * Setting version marks it present even when the value is 0, so hasVersion can tell an
     * explicit 0 from unset.
     */
    public final void setVersion(int i) {
        this.bitField0 |= 1;
        this.version = i;
    }

    public final boolean hasSecondaryConsent() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final void setPrimaryConsent(ConsentValue consentValue) {
        this.primaryConsent = consentValue;
        this.bitField0 |= 2;
    }

    public final void setSecondaryConsent(ConsentValue consentValue) {
        this.secondaryConsent = consentValue;
        this.bitField0 |= 4;
    }

    public final void setEnabled(boolean z) {
        this.bitField0 |= 8;
        this.enabled = z;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ConsentValue getPrimaryConsent() {
        ConsentValue consentValue = this.primaryConsent;
        // An unset field yields the shared default instance, so callers never receive null here.
        return consentValue == null ? ConsentValue.getDefaultInstance() : consentValue;
    }

    public final ConsentValue getSecondaryConsent() {
        ConsentValue consentValue = this.secondaryConsent;
        return consentValue == null ? ConsentValue.getDefaultInstance() : consentValue;
    }

    public final boolean getEnabled() {
        // When the field was never set, this returns the Java default of false; hasEnabled tells
        // the two cases apart.
        return this.enabled;
    }

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        // Registration lets the base class find this default instance by class before any other
        // message is created.
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    public SettingsMessage2() {
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch code i maps to case i-1. Code 1 returns byte 1, code 3 the layout, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser. Any other code, including
        // 2, reaches throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: parser is volatile, so a thread that sees it non-null
                // also sees a fully built LazyParser. Only the first caller takes the class lock.
                MessageParser messageParser = SettingsMessage2.parser;
                if (messageParser == null) {
                    synchronized (SettingsMessage2.class) {
                        messageParser = SettingsMessage2.parser;
                        if (messageParser == null) {
                            messageParser = new LazyParser(SettingsMessage2.DEFAULT_INSTANCE);
                            SettingsMessage2.parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public static SettingsBuilder newBuilder() {
        // Builders start from the default instance, so unset fields begin with default values.
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
