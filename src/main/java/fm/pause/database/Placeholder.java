/*
 * Empty package-private class with no members.
 */
package fm.pause.database;

class Placeholder {
}
