package app.core;

import java.util.List;

/** A rule evaluated against a table with arguments; its result is a BooleanValue when it decides. */
public interface Rule {
    Object evaluate(TableHolder table, List args);
}
