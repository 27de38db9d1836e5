package fm.pause.util;

import a.a.a_2;

public enum SingletonSupplier implements a_2<ReversedTextBuilder> {

    INSTANCE;

    public static a_2<ReversedTextBuilder> supplier() {
        return INSTANCE;
    }

    /**
     * Each call builds a new ReversedTextBuilder; only the supplier itself is shared.
     */
    @Override public ReversedTextBuilder a() {
        return create();
    }

    public ReversedTextBuilder create() {
        return new ReversedTextBuilder();
    }
}
