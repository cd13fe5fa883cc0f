/*
 * Abstract subclass of BaseElement that declares no members and adds nothing to it.
 */
package app.core;

public abstract class BaseScreen extends BaseElement {}
