/*
 * An empty package-private class with no members.
 */
package fm.pause.menu;

class MenuPlaceholder {
}
