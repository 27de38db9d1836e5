/*
 * Enum singleton acting as a Dagger factory; each get or create call returns a new
 * ReversedTextBuilder, so only the factory itself is shared.
 */
package fm.pause.util;

import dagger.internal.Factory;

public enum SingletonSupplier implements Factory<ReversedTextBuilder> {

    INSTANCE;

    public static Factory<ReversedTextBuilder> supplier() {
        return INSTANCE;
    }

    @Override public ReversedTextBuilder get() {
        return create();
    }

    public ReversedTextBuilder create() {
        return new ReversedTextBuilder();
    }
}
