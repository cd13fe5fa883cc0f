/*
 * Holds a portal configuration as a value object with final fields: two strings, two flags and two
 * purpose-id lists. equals and hashCode visit the six fields in declaration order, and toString
 * prints them all.
 */
package app.core;

import java.util.List;

public final class MspaPortalConfig {
    public final String mspaJurisdiction;
    public final boolean coveredTransaction;
    public final String mspaSignalMode;
    public final boolean mspaAutoPopUp;
    public final List mspaOptOutPurposeIds;
    public final List mspaSensitiveDataPurposeIds;

    public MspaPortalConfig() {
        // One EmptyList singleton fills both list fields.
        // Strings default to empty and both flags to false.
        this("", false, "", false, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public MspaPortalConfig(String mspaJurisdiction, boolean coveredTransaction, String mspaSignalMode,
            boolean mspaAutoPopUp, List mspaOptOutPurposeIds, List mspaSensitiveDataPurposeIds) {
        this.mspaJurisdiction = mspaJurisdiction;
        this.coveredTransaction = coveredTransaction;
        this.mspaSignalMode = mspaSignalMode;
        this.mspaAutoPopUp = mspaAutoPopUp;
        this.mspaOptOutPurposeIds = mspaOptOutPurposeIds;
        this.mspaSensitiveDataPurposeIds = mspaSensitiveDataPurposeIds;
    }

    /**
     * Returns false for null or any other type. Otherwise it compares strings and lists through
     * ObjectUtils.equal and the two flags with !=, stopping at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MspaPortalConfig)) {
            return false;
        }
        MspaPortalConfig other = (MspaPortalConfig) obj;
        if (!ObjectUtils.equal(mspaJurisdiction, other.mspaJurisdiction)) {
            return false;
        }
        if (coveredTransaction != other.coveredTransaction) {
            return false;
        }
        if (!ObjectUtils.equal(mspaSignalMode, other.mspaSignalMode)) {
            return false;
        }
        if (mspaAutoPopUp != other.mspaAutoPopUp) {
            return false;
        }
        if (!ObjectUtils.equal(mspaOptOutPurposeIds, other.mspaOptOutPurposeIds)) {
            return false;
        }
        if (!ObjectUtils.equal(mspaSensitiveDataPurposeIds, other.mspaSensitiveDataPurposeIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String jurisdiction = this.mspaJurisdiction;
        // A null jurisdiction or signal mode contributes 0, so a config built with null strings
        // still hashes.
        int jurisdictionHash = (jurisdiction == null ? 0 : jurisdiction.hashCode()) * 31;
        int coveredFlag = this.coveredTransaction ? 1 : 0;
        // Each flag adds 1 when true and 0 when false, since both ternaries just return the flag;
        // a jurisdiction hash of 2 with coveredTransaction true gives (62 + 1) * 31 = 1953.
        int afterCovered = (jurisdictionHash + (coveredFlag != 0 ? 1 : coveredFlag)) * 31;
        String signalMode = this.mspaSignalMode;
        int afterSignal = (afterCovered + (signalMode != null ? signalMode.hashCode() : 0)) * 31;
        int autoPopUpFlag = this.mspaAutoPopUp ? 1 : 0;
        // hashList folds the opt-out list into the running value after the autoPopUp step.
        int hash = ListBuilderUtils.hashList((afterSignal + (autoPopUpFlag == 0 ? autoPopUpFlag : 1)) * 31,
                this.mspaOptOutPurposeIds);
        // The sensitive-data list is hashed with its own hashCode and added last without a
        // multiply, so a null there throws NullPointerException.
        return mspaSensitiveDataPurposeIds.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The printed label for coveredTransaction is isCoveredTransaction and the prefix is
        // upper-case MSPA, so the text does not mirror the identifiers exactly.
        return "MSPAPortalConfig(mspaJurisdiction=" + mspaJurisdiction + ", isCoveredTransaction="
                + coveredTransaction + ", mspaSignalMode=" + mspaSignalMode
                + ", mspaAutoPopUp=" + mspaAutoPopUp + ", mspaOptOutPurposeIds=" + mspaOptOutPurposeIds
                + ", mspaSensitiveDataPurposeIds=" + mspaSensitiveDataPurposeIds + ")";
    }
}
