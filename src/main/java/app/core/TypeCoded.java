package app.core;

/** Something with a numeric type code and a name. */
public interface TypeCoded {
    int getTypeCode();

    String getName();
}
