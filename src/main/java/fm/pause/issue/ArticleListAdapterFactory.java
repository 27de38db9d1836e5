/*
 * Dagger factory that builds a new ArticleListAdapter on each get(), passing the view state, event
 * bus and Picasso from their providers to the constructor and then running the members injector on
 * the finished instance.
 */
package fm.pause.issue;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListAdapterFactory implements Factory<ArticleListAdapter> {

    private final MembersInjector<ArticleListAdapter> membersInjector;
    private final Provider<IssueViewState> userProvider;
    private final Provider<Bus> bus;
    private final Provider<Picasso> picasso;

    public ArticleListAdapterFactory(
            MembersInjector<ArticleListAdapter> membersInjector,
            Provider<IssueViewState> userProvider,
            Provider<Bus> bus,
            Provider<Picasso> picasso) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider
        // only fails later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert bus != null;
        this.bus = bus;
        assert picasso != null;
        this.picasso = picasso;
    }

    @Override
    public ArticleListAdapter get() {
        ArticleListAdapter instance = new ArticleListAdapter(userProvider.get(), bus.get(), picasso.get());
        // Field injection happens after construction, so injected members are not yet set while
        // the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ArticleListAdapter> create(
            MembersInjector<ArticleListAdapter> membersInjector,
            Provider<IssueViewState> userProvider,
            Provider<Bus> bus,
            Provider<Picasso> picasso) {
        return new ArticleListAdapterFactory(membersInjector, userProvider, bus, picasso);
    }
}
