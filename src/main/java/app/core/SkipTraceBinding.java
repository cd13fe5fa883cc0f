/*
 * Binding key whose local bindings are always the empty trace context, so merging yields the
 * component bindings alone. SKIP_TRACE is a shared instance built at class load with a random
 * UUID, a scope name derived from it and empty component bindings, which makes its merged bindings
 * empty.
 */
package app.core;

import java.util.Set;
import java.util.UUID;

public final class SkipTraceBinding extends BindingKey {
  public static final SkipTraceBinding SKIP_TRACE;

  public final SpanExtras componentBindings;

  static {
    UUID uuid;
    SKIP_TRACE =
        new SkipTraceBinding(
            "<skip trace>",
            uuid = UUID.randomUUID(),
            BindingKey.scopeNameFor(uuid),
            TraceContext.EMPTY_CONTEXT,
            BindingFactory.create());
  }

  public SkipTraceBinding(
      String debugString,
      UUID id,
      String localScopeName,
      SpanExtras componentBindings,
      BindingOptions options) {
    super(debugString, id, localScopeName, options);
    // Component bindings must already be frozen when the key is built.
    Checks.checkCondition(componentBindings.frozen);
    this.componentBindings = componentBindings;
  }

  @Override
  public final SpanExtras getEmptyBindings() {
    return TraceContext.EMPTY_CONTEXT;
  }

  @Override
  public final SpanExtras mergeBindings() {
    SpanExtras locals = this.getEmptyBindings();
    SpanExtras components = this.componentBindings;
    // The getClass calls act as null checks, throwing NullPointerException for a null value.
    components.getClass();
    SpanExtras context = TraceContext.EMPTY_CONTEXT;
    // Since getEmptyBindings always returns the empty context, the next branch returns non-empty
    // components directly.
    if (components != context) {
      locals.getClass();
      if (locals == context) {
        locals = components;
      } else {
        Set result = SetBuilder.setOf(new Object[] {components, locals}, 2);
        // A one-element set arises when both inputs are equal, and that element is returned
        // unchanged.
        if (result.isEmpty()) {
          locals = context;
        } else if (result.size() == 1) {
          locals = (SpanExtras) result.iterator().next();
        } else {
          // Attributes are counted along each parent chain to size the merged map; for example,
          // chains holding 2 and 3 entries give a capacity of 5.
          int attrsCount = 0;
          for (SpanExtras bindings : (Set<SpanExtras>) result) {
            do {
              attrsCount += bindings.extras.count;
              bindings = bindings.parent;
            } while (bindings != null);
          }

          if (attrsCount == 0) {
            locals = TraceContext.EMPTY_CONTEXT;
          } else {
            // Collect every binding of both chains into one map, rejecting duplicate keys.
            Attributes merged = new Attributes(attrsCount);
            for (SpanExtras bindings : (Set<SpanExtras>) result) {
              do {
                Attributes extras = bindings.extras;
                for (int i = 0; i < extras.count; i++) {
                  boolean unique =
                      merged.put((BindingRef) extras.keyAt(i), extras.valueAt(i)) == null;
                  Checks.checkConditionFor(extras.keyAt(i), "Duplicate bindings: %s", unique);
                }
                bindings = bindings.parent;
              } while (bindings != null);
            }

            locals = new TraceContext(null, merged).build();
          }
        }
      }
    }

    return locals;
  }
}
