/*
 * Supplies the query URI, projection and selection for an issue's source list, and turns the
 * resulting cursor into menu items. The fragment's issueId is read each time getUri() runs, so the
 * URI follows the fragment's current issue. parseItems always puts a title-only item first, then
 * one item per row.
 */
package fm.pause.menu;

import android.database.Cursor;
import android.net.Uri;

import fm.pause.nav.items.DetailedMenuItem;
import fm.pause.provider.ProviderUris;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu source for an issue: one synthetic "All" entry followed by one entry per source row.
 */
class SourceCursorSource implements MenuCursorSource{

    final MenuTabFragment fragment;

    SourceCursorSource(MenuTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override public Uri getUri() {
        // Builds the issue URI, then the issue id, then "source".
        return ProviderUris.issueUri.buildUpon().appendPath(String.valueOf(fragment.issueId)).appendPath("source").build();
    }

    @Override
    public List<? extends MenuItem> parseItems(Cursor cursor) {
        // One extra slot for the "All" entry, which always comes first, even when the cursor is
        // empty.
        List<MenuItem> sources = new ArrayList<>(cursor.getCount() + 1);
        // This item gets only a title; its imageUrl stays at the default.
        DetailedMenuItem allItem = new DetailedMenuItem();
        allItem.title = "All";
        sources.add(allItem);

        // moveToNext starts from the cursor's current position, so a fresh cursor yields every
        // row. A cursor already moved forward yields only the rows after it.
        while(cursor.moveToNext()){
            DetailedMenuItem item = new DetailedMenuItem();
            // The indexes are looked up again for every row; they depend only on the columns, not
            // the row.
            int nameIndex = cursor.getColumnIndex("name");
            int imgIndex = cursor.getColumnIndex("image_url");
            item.title = cursor.getString(nameIndex);
            item.imageUrl = cursor.getString(imgIndex);
            sources.add(item);
        }

        return sources;
    }

    @Override
    public String[] getProjection() {
        // Order matters only for index-based reads; parseItems looks columns up by name.
        return new String[] {
                "source.name",
                "source.image_url",
        };
    }

    @Override public String getSelection() {
        // Null selection means every source row for the issue is returned.
        return null;
    }

    @Override public String[] getSelectionArgs() {
        // An empty array, matching the null selection with no placeholders.
        return new String[0];
    }
}
