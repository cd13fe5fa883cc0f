// Stand-in for Chaquopy's PyException: a Python exception raised into Java.
package com.chaquo.python;

/** A Python exception (its traceback as the message). */
public class PyException extends RuntimeException {
    public PyException(String message) {
        super(message);
    }
}
