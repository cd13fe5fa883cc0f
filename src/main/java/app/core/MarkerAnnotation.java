/*
 * An annotation type with no members, default class retention and no declared targets.
 */
package app.core;

public @interface MarkerAnnotation {}
