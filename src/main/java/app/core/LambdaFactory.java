package app.core;

/** Compose's rememberComposableLambda under the name the app's files call. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    /** A composable lambda of key over block, remembered at this place of the composition. */
    public static ModifierSlot composable(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        ModifierSlot slot;
        if (remembered instanceof ModifierSlot && ((ModifierSlot) remembered).key == key) {
            slot = (ModifierSlot) remembered;
            if (slot.block != block) {
                slot = new ModifierSlot(key, block, true);
                composer.updateRememberedValue(slot);
            }
        } else {
            slot = new ModifierSlot(key, block, true);
            composer.updateRememberedValue(slot);
        }
        return slot;
    }
}
