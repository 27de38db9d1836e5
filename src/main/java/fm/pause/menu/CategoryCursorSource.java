/*
 * Supplies the menu loader with the query for an issue's category names. It turns the resulting
 * rows into menu items with a leading "All" entry.
 */
package fm.pause.menu;

import android.database.Cursor;
import android.net.Uri;

import fm.pause.nav.items.SimpleMenuItem;
import fm.pause.provider.ProviderUris;

import java.util.ArrayList;
import java.util.List;

class CategoryCursorSource implements MenuCursorSource {

    final MenuTabFragment tabFragment;

    CategoryCursorSource(MenuTabFragment menuTabFragment) {
        this.tabFragment = menuTabFragment;
    }

    @Override
    public Uri getUri() {
        // Reads issueId from the tab fragment at call time, so that field must already be set. For
        // example, issue 7 gives issueUri/7/category.
        return ProviderUris.issueUri.buildUpon()
            .appendPath(String.valueOf(tabFragment.issueId))
            .appendPath("category")
            .build();
    }

    @Override
    public List<? extends MenuItem> parseItems(Cursor cursor) {
        // The capacity is the row count plus one for "All". That item is always first, even when
        // the cursor is empty.
        List<MenuItem> categories = new ArrayList<>(cursor.getCount() + 1);
        SimpleMenuItem allItem = new SimpleMenuItem();
        allItem.title = "All";
        categories.add(allItem);
        while (cursor.moveToNext()) {
            SimpleMenuItem item = new SimpleMenuItem();
            item.title = cursor.getString(cursor.getColumnIndex("name"));
            categories.add(item);
        }
        return categories;
    }

    @Override
    public String[] getProjection() {
        return new String[] {"category.name"};
    }

    @Override
    public String getSelection() {
        // There is no selection; the URI alone picks the issue.
        return null;
    }

    @Override
    public String[] getSelectionArgs() {
        return new String[0];
    }

}
