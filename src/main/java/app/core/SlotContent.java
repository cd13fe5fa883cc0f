package app.core;

/** The content that a text-styled slot (ContentLambdaInvoker variant 0) hands on with its modifier. */
public interface SlotContent {
}
