/*
 * The two outcomes for a work request once its quota runs out: run as non-expedited work or drop
 * it.
 */
package app.core;

public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
