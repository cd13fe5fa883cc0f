package app.core;

import app.core.au;

public abstract class RememberedValueKt {
    public static final RememberedPair defaultValue = new RememberedPair(BreakBanner.DEFAULT, AdCallbacks.DEFAULT);

    public static final RememberedPair rememberPair(KeySpec key, ValueSpec value, au composer, int n) {
        // When both arguments are defaults, the shared defaultValue is returned and no new pair is
        // created.
        if (key.equals(BreakBanner.DEFAULT) && ObjectUtils.isEqual(value, AdCallbacks.DEFAULT)) {
            composer.a0(-1073830487);
            composer.p(false);

            return defaultValue;
        } else {
            composer.a0(-1073779616);

            // For the key bits, n & 14 equal to 2 or 6 skips composer.f and keeps the old pair,
            // while 4 forces a new one. The value bits follow the same rule with 16, 48 and 32.
            boolean invalidKey = ((n & 14 ^ 6) > 4 && composer.f(key)) || (n & 6) == 4;
            boolean invalidValue = ((n & 112 ^ 48) > 32 && composer.f(value)) || (n & 48) == 32;

            Object compositionValue = composer.P();
            // A new pair is stored when either argument changed or nothing was stored yet.
            if (invalidKey | invalidValue || compositionValue == ComposerEmpty.VALUE) {
                compositionValue = new RememberedPair(key, value);

                composer.k0(compositionValue);
            }

            RememberedPair pair = (RememberedPair) compositionValue;
            composer.p(false);

            return pair;
        }
    }
}
