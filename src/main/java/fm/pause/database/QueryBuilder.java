/*
 * Accumulates a SQL fragment that starts with a table name and grows through chained calls that
 * append joins and AND conditions, in call order. build returns the text so far. The constructor
 * is package-private, so instances come from SqlUtils.from.
 */
package fm.pause.database;

public final class QueryBuilder {
    private final StringBuilder sql;

    QueryBuilder(final String table) {
        sql = new StringBuilder(table);
    }

    /**
     * Example: ("a", "b", "id", "a_id", "LEFT") appends " LEFT JOIN b ON a.id = b.a_id".
     */
    private void appendJoin(final String fromTable, final String table, final String fromColumn,
                            final String toColumn, final String type) {
        sql.append(" ").append(type).append(" JOIN ").append(table)
            .append(" ON ")
            .append(SqlUtils.qualify(fromTable, fromColumn))
            .append(" = ")
            .append(SqlUtils.qualify(table, toColumn));
    }

    /**
     * Appends " AND " followed by the raw condition text, with no escaping or WHERE keyword added.
     */
    public QueryBuilder addCondition(final String condition) {
        sql.append(" AND ").append(condition);
        return this;
    }

    public QueryBuilder innerJoin(final String fromTable, final String table, final String fromColumn,
                                  final String toColumn) {
        appendJoin(fromTable, table, fromColumn, toColumn, "INNER");
        return this;
    }

    public final QueryBuilder leftJoin(final String fromTable, final String table,
                                       final String fromColumn, final String toColumn) {
        appendJoin(fromTable, table, fromColumn, toColumn, "LEFT");
        return this;
    }

    public final String build() {
        return sql.toString();
    }

}
