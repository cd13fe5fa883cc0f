/*
 * Enumerates three input modes: Default, UserInput and PreventUserInput.
 */
package app.core;

public enum InputMode 
{
    Default, UserInput, PreventUserInput;
}
