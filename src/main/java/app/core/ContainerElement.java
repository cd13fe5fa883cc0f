package app.core;

import java.util.ArrayList;
import java.util.List;

/** A document element that holds child elements. */
public class ContainerElement extends BaseElement {
    public final List<BaseElement> children = new ArrayList<>();
}
