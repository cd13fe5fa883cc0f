package app.core;

import java.util.ArrayList;
import java.util.List;

/** The upper-case country codes where GDPR applies. */
public final class GdprScope {
    public List<String> countries = new ArrayList<>();
}
