package fm.pause.issue;

import com.squareup.b.am;

/**
 * Every get() builds a new adapter from the three providers, then runs member injection on it. The
 * asserts run only when assertions are enabled.
 */
public final class ArticleListAdapterFactory implements a.a.a_2 {

    private final a.a_2<ArticleListAdapter> membersInjector;
    private final c.a.a_2<AccessChecker> userProvider;
    private final c.a.a_2<com.squareup.a.b_2> bus;
    private final c.a.a_2<am> picasso;

    public ArticleListAdapterFactory(
            a.a_2<ArticleListAdapter> membersInjector,
            c.a.a_2<AccessChecker> userProvider,
            c.a.a_2<com.squareup.a.b_2> bus,
            c.a.a_2<am> picasso) {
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
    public Object a() {
        return get();
    }

    public ArticleListAdapter get() {
        // Constructor arguments come first, and member injection follows on the finished instance.
        ArticleListAdapter instance = new ArticleListAdapter(userProvider.a(), bus.a(), picasso.a());
        membersInjector.a(instance);
        return instance;
    }

    public static a.a.a_2<ArticleListAdapter> create(
            a.a_2<ArticleListAdapter> membersInjector,
            c.a.a_2<AccessChecker> userProvider,
            c.a.a_2<com.squareup.a.b_2> bus,
            c.a.a_2<am> picasso) {
        return new ArticleListAdapterFactory(membersInjector, userProvider, bus, picasso);
    }
}
