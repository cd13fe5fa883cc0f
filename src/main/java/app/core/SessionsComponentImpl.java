package app.core;

/** The sessions component: provides the session repository. */
public final class SessionsComponentImpl implements SessionsComponent {
    public final Provider3 sessionRepositoryProvider;

    public SessionsComponentImpl(Provider3 sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }
}
