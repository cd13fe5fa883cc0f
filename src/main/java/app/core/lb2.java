package app.core;

/** The Firebase installation of this app (Firebase Sessions' InstallationId): its id and its auth token. */
public final class lb2 {
    public static final Factory c = new Factory();

    public final String a;
    public final String b;

    public lb2(String id, String token) {
        this.a = id;
        this.b = token;
    }

    /** Where the installation's id and token come from (Firebase Installations). */
    public interface Source {
        String id();

        String token();
    }

    /** Reads an installation's id and token. */
    public static final class Factory {
        public lb2 v(Source installations) {
            return new lb2(installations.id(), installations.token());
        }
    }
}
