/*
 * Static helpers that read one column of the cursor's current row by name. getColumnIndexOrThrow
 * throws IllegalArgumentException when the column does not exist.
 */
package fm.pause.database;

import android.database.Cursor;

public final class CursorUtils {
    public static String getString(final Cursor cursor, final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        return cursor.getString(columnIndex);
    }

    /**
     * Only exactly 1 counts as true; 0, 2 or -1 all give false.
     */
    public static boolean getBoolean(final Cursor cursor, final String columnName) {
        return getInt(cursor, columnName) == 1;
    }

    public static float getFloat(final Cursor cursor, final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        return cursor.getFloat(columnIndex);
    }

    public static int getInt(final Cursor cursor, final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);

        return cursor.getInt(columnIndex);
    }
}
