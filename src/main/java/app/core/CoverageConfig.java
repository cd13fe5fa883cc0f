package app.core;

/** The US privacy coverage of the consent portal: region type (NATIONAL, STATE_AND_NATIONAL) and whether the user may choose. */
public final class CoverageConfig {
    public String regionType = "";
    public boolean flexible;
}
