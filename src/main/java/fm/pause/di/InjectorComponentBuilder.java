/*
 * Collects modules for an InjectorComponent. An AppModule must be supplied through
 * setAndroidModule, and build() fills in a default NetworkModule and ProvidersModule for fields
 * still null before handing itself to the component.
 */
package fm.pause.di;

public final class InjectorComponentBuilder {
    AppModule androidModule;
    NetworkModule networkModule;
    ProvidersModule providersModule;

    InjectorComponentBuilder() {
    }

    public AppInjector build() {
        if (androidModule == null) {
            throw new IllegalStateException("androidModule must be set");
        }
        // Defaults are written back into the builder, so a second build() reuses the same module
        // objects.
        if (networkModule == null) {
            this.networkModule = new NetworkModule();
        }
        if (providersModule == null) {
            this.providersModule = new ProvidersModule();
        }
        return new InjectorComponent(this);
    }

    public InjectorComponentBuilder setAndroidModule(AppModule androidModule) {
        if (androidModule == null) {
            throw new NullPointerException("androidModule");
        }
        this.androidModule = androidModule;
        return this;
    }
}
