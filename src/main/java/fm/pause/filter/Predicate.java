/*
 * A single-method test that CollectionFilters uses to select items.
 */
package fm.pause.filter;

public interface Predicate<T> {
	boolean test(T input);
}
