package app.core;

import kotlin.jvm.functions.Function0;

/** A layout node factory (Compose's ComposeUiNode constructor) under the name the screen text slots use. */
public interface NodeFactory extends Function0 {
}
