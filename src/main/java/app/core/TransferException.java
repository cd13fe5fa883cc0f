/*
 * An IOException subtype that adds no fields or constructors, so catch blocks can single it out by
 * type.
 */
package app.core;

import java.io.IOException;

public final class TransferException extends IOException {}
