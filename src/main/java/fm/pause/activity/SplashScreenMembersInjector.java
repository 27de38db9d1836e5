package fm.pause.activity;

import android.app.Activity;

import com.mixpanel.android.mpmetrics.af;

public final class SplashScreenMembersInjector implements a.a_2<SplashScreen> {

    private final a.a_2<Activity> supertypeInjector;

    private final c.a.a_2<com.squareup.c.a_2> databaseProvider;

    private final c.a.a_2<af> mixpanelProvider;

    public SplashScreenMembersInjector(
            a.a_2<Activity> supertypeInjector,
            c.a.a_2<com.squareup.c.a_2> databaseProvider,
            c.a.a_2<af> mixpanelProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails
        // later, on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    @Override
    public void a(SplashScreen instance) {
        // A null instance fails here, before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields inherited from Activity are injected first, then this class's own fields.
        supertypeInjector.a(instance);
        // database and mixpanel are package-private so this injector, in the same package, can
        // assign them.
        instance.database = databaseProvider.a();
        instance.mixpanel = mixpanelProvider.a();
    }

    public static a.a_2<SplashScreen> create(
            a.a_2<Activity> supertypeInjector,
            c.a.a_2<com.squareup.c.a_2> databaseProvider,
            c.a.a_2<af> mixpanelProvider) {
        return new SplashScreenMembersInjector(supertypeInjector, databaseProvider, mixpanelProvider);
    }
}
