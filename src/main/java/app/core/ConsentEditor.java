/*
 * Editor over a ConsentValue. Each clear method calls copyOnWrite before mutating the instance,
 * following the protobuf-lite builder pattern.
 */
package app.core;

public final class ConsentEditor extends ControllerBase {
    public ConsentEditor(BaseMessage baseMessage) {
        super(baseMessage);
    }

    public final void clearFirstField() {
        copyOnWrite();
        ((ConsentValue) this.instance).clearFirstField();
    }

    public final void clearSecondField() {
        copyOnWrite();
        ((ConsentValue) this.instance).clearSecondField();
    }

    public final void clearThirdField() {
        copyOnWrite();
        ((ConsentValue) this.instance).clearThirdField();
    }

    public final void clearFourthField() {
        copyOnWrite();
        ((ConsentValue) this.instance).clearFourthField();
    }
}
