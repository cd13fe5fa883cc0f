package app.core;

import java.util.ArrayList;
import java.util.List;

/** What a hit test found, outermost first (Compose's HitTestResult). */
public final class HitResult {
    public final List<Object> hits = new ArrayList<>();
}
