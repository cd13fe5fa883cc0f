package app.core;

/** An element an AnchoredLayout can scroll to (SwitchTask's kind 21). */
public interface LayoutAnchor {
}
