/*
 * Declares an empty package-private class with no fields or methods.
 */
package fm.pause.di;

class EmptyHolder {

}
