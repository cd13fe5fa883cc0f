package app.core;

/** The table that rules are evaluated against. */
public class TableHolder {
}
