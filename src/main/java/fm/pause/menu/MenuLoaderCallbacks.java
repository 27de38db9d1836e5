/*
 * Connects a menu tab's loader to its list adapter. onCreateLoader builds a CursorLoader from the
 * source's URI, projection and selection. onLoadFinished has the source parse the finished cursor
 * and puts the resulting items into the adapter.
 */
package fm.pause.menu;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

public final class MenuLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    private MenuListAdapter adapter;
    private Context context;
    private MenuCursorSource source;

    public MenuLoaderCallbacks(MenuListAdapter adapter, Context context, MenuCursorSource source) {
        this.adapter = adapter;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = source.getProjection();
        Uri uri          = source.getUri();
        String selection     = source.getSelection();
        String[] selectionArgs = source.getSelectionArgs();
        // No sort order is passed, so rows come in the provider's default order.
        return new CursorLoader(context, uri, projection, selection, selectionArgs, null);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Items are copied out of the cursor here; the adapter holds only the parsed list, never
        // the cursor.
        adapter.setItems(source.parseItems(cursor));
    }
}
