/*
 * Fills SplashScreen's database field and analytics client field after the Activity-level injector
 * has run. The constructor and create take the same three collaborators, and injectMembers asks
 * each provider for a fresh value on every call.
 */
package fm.pause.activity;

import android.app.Activity;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class SplashScreenMembersInjector implements dagger.MembersInjector<SplashScreen> {

    private final dagger.MembersInjector<Activity> supertypeInjector;

    private final javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider;

    private final javax.inject.Provider<MixpanelAPI> mixpanelProvider;

    public SplashScreenMembersInjector(
            dagger.MembersInjector<Activity> supertypeInjector,
            javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider,
            javax.inject.Provider<MixpanelAPI> mixpanelProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // collaborator fails later inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    @Override
    public void injectMembers(SplashScreen instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are injected first, so SplashScreen's own fields are assigned after
        // those declared for Activity.
        supertypeInjector.injectMembers(instance);
        instance.database = databaseProvider.get();
        instance.mixpanel = mixpanelProvider.get();
    }

    public static dagger.MembersInjector<SplashScreen> create(
            dagger.MembersInjector<Activity> supertypeInjector,
            javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> databaseProvider,
            javax.inject.Provider<MixpanelAPI> mixpanelProvider) {
        return new SplashScreenMembersInjector(supertypeInjector, databaseProvider, mixpanelProvider);
    }
}
