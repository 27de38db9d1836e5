/*
 * Holds the construction rules for the database layer: one PauseDatabaseHelper feeds one SqlBrite,
 * and each repository or query type is built directly on that SqlBrite, two of them also taking a
 * Context. Each method returns a new object on every call, so sharing comes only from the
 * component wrapping the helper and SqlBrite factories in ScopedProvider. The methods are
 * package-private, so they are visible only inside this package.
 */
package fm.pause.di;

import android.content.Context;

import com.squareup.sqlbrite.SqlBrite;
import fm.pause.article_detail.mapping.ArticleDetailDataSource;
import fm.pause.article_detail.mapping.ArticleDetailSource;
import fm.pause.articles.ArticleListQuery;
import fm.pause.articles.SqlArticleListQuery;
import fm.pause.gallery.data.PictureRepository;
import fm.pause.gallery.data.SqlPictureRepository;
import fm.pause.issue.query.IssueRepository;
import fm.pause.issue.query.IssueRepositoryImpl;
import fm.pause.newsstand.database.NewsstandQueries;
import fm.pause.newsstand.database.SqlNewsstandQueries;
import fm.pause.provider.PauseDatabaseHelper;
import fm.pause.video.store.VideoPartSource;
import fm.pause.video.store.VideoPartStore;

/**
 * Dagger module providing access to the database.
 */
public class ProvidersModule {

    SqlBrite provideSqlBrite(PauseDatabaseHelper databaseHelper) {
        return SqlBrite.create(databaseHelper);
    }

    IssueRepository provideIssueRepository(SqlBrite database) {
        return new IssueRepositoryImpl(database);
    }

    ArticleListQuery provideArticleListQuery(SqlBrite database, Context context) {
        return new SqlArticleListQuery(database, context);
    }

    PauseDatabaseHelper provideDatabaseHelper(Context context) {
        // The same fixed database name is used on every call.
        return new PauseDatabaseHelper(context, "pause_fm");
    }

    ArticleDetailSource provideArticleDetailRepository(SqlBrite database, Context context) {
        return new ArticleDetailDataSource(database, context);
    }

    NewsstandQueries provideNewsstandRepository(SqlBrite database) {
        return new SqlNewsstandQueries(database);
    }

    PictureRepository provideGalleryRepository(SqlBrite database) {
        return new SqlPictureRepository(database);
    }

    VideoPartSource provideVideoRepository(SqlBrite database) {
        return new VideoPartStore(database);
    }

}
