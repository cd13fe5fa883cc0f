package app.core;

/** Gives a value on request (a Dagger-style provider of the Play Store check's parts). */
public interface PlayStoreVerifier {
    Object verifyPlayStoreSignature();
}
