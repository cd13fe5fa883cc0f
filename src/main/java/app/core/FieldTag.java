/*
 * Annotation giving a field a numeric tag and an int encoding, DEFAULT unless set.
 */
package app.core;

public @interface FieldTag {
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    int tag();
}
