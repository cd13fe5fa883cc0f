package app.core;

import java.util.ArrayList;
import java.util.List;

/** Where shapes are drawn; the stand-in records the draw commands instead of painting. */
public class DrawTarget {
    public final List<String> commands = new ArrayList<>();
}
