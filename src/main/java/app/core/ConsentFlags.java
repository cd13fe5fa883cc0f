package app.core;

/** Whether GDPR applies to this user (null while unknown). */
public final class ConsentFlags {
    public Boolean gdprApplies;
}
