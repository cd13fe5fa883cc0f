package app.core;

/** A media period that reports its preparation to its callback. */
public class PreparedPeriod {
    public PeriodCallback callback;
}
