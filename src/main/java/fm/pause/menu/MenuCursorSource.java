/*
 * Describes one menu tab's content query and how MenuLoaderCallbacks turns its cursor rows into
 * menu items.
 */
package fm.pause.menu;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public interface MenuCursorSource {

    Uri getUri();

    List<? extends MenuItem> parseItems(Cursor cursor);

    String[] getProjection();

    String getSelection();

    String[] getSelectionArgs();

}
