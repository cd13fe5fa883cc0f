package app.core;

/**
 * The publisher of session events (Firebase Sessions' SessionFirelogPublisher) as ActivationJob.sendReport
 * uses it: whether to log (a()), the app (getA), its installation (getB), the settings (getC) and the
 * event logger (getD).
 */
public interface wj4 {
    boolean a();

    Object getA();

    lb2.Source getB();

    Settings getC();

    Logger getD();

    /** The sessions settings: a() is the sampling rate. */
    interface Settings {
        double a();
    }

    /** Sends one session event. */
    interface Logger {
        void a(tj4 event);
    }
}
