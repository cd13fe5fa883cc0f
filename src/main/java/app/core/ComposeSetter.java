package app.core;

/** A layout node setter (SetterLambdas) under the name some screens declare it with. */
public interface ComposeSetter {
}
