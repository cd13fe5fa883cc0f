/*
 * Three signing modes; the declaration order fixes each ordinal.
 */
package app.core;

public enum SigningMode {
   DEFAULT(),
   SIGNED(),
   FIXED();
}
