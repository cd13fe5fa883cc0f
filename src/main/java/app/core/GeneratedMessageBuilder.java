/*
 * Message builder that edits a private mutable copy of a message and freezes it on build or clone.
 * The default instance must be immutable and is the template for every new mutable copy. After
 * build or clone the builder's instance is frozen, so any later edit must first go through
 * ensureMutableInstance, which copies.
 */
package app.core;

public abstract class GeneratedMessageBuilder implements Cloneable {

  public GeneratedMessageBuilder(MessageLite2 defaultInstance) {
    this.defaultInstance = defaultInstance;
    if (defaultInstance.isMutable()) {
      // A mutable default instance is rejected before any copy is made.
      Logger2.fail("Default instance must be immutable.");
      throw null;
    }
    instance = defaultInstance.newMutableInstance();
  }

  public final MessageLite2 defaultInstance;
  public MessageLite2 instance;

  /**
   * Makes the current instance immutable through its schema and marks it. Throws
   * UninitializedMessageException when the check fails; otherwise returns the same object the
   * builder still holds.
   */
  public final MessageLite2 build() {
    boolean isMutable = this.instance.isMutable();
    MessageLite2 instance = this.instance;
    if (isMutable) {
      SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
      instance.markImmutable();
      instance = this.instance;
    }
    if (!MessageLite2.isInitialized(instance, true)) {
      throw new UninitializedMessageException();
    }
    return instance;
  }

  public final void ensureMutableInstance() {
    if (!instance.isMutable()) {
      copyOnWrite();
    }
  }

  /**
   * Makes a fresh mutable instance from the default and merges the current contents into it, so
   * the frozen instance is never changed.
   */
  public final void copyOnWrite() {
    MessageLite2 newInstance = defaultInstance.newMutableInstance();
    MessageLite2 instance = this.instance;
    SchemaRegistry.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, instance);
    this.instance = newInstance;
  }

  @Override
  public final Object clone() {
    // Gets a new builder from the default instance through dynamicMethod(5). The frozen current
    // instance is then shared with that builder, so each builder copies before editing.
    GeneratedMessageBuilder builder = (GeneratedMessageBuilder) defaultInstance.dynamicMethod(5);
    boolean isMutable = this.instance.isMutable();
    MessageLite2 instance = this.instance;
    if (isMutable) {
      SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
      instance.markImmutable();
      instance = this.instance;
    }
    builder.instance = instance;
    return builder;
  }
}
