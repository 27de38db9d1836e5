/*
 * String helpers for SQL names: the entry point to QueryBuilder, plus table-qualified and aliased
 * columns.
 */
package fm.pause.database;

public class SqlUtils {
    public static QueryBuilder from(final String table) {
        return new QueryBuilder(table);
    }

    public static String qualify(final String table, final String column) {
        return table + "." + column;
    }

    public static String alias(final String table, final String column, final String alias) {
        return qualify(table, column) + " AS " + alias;
    }

    /**
     * Example: ("artist", "name") gives "artist.name AS artist_name".
     */
    public static String columnAlias(final String table, final String column) {
        return alias(table, column, table + '_' + column);
    }
}
