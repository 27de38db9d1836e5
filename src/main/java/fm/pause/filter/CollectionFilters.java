/*
 * Applies a Predicate in one linear scan and returns either the first match or a new list of all
 * matches in iteration order.
 */
package fm.pause.filter;

import java.util.ArrayList;
import java.util.List;

public class CollectionFilters {
	public static <T> T find(Iterable<T> iterable, Predicate<T> predicate) {
		for(T item: iterable) {
			if(predicate.test(item))  return item;
		}
		// Null means either no match or a matching item that is itself null.
		return null;
	}

	public static <T> T find(T[] array, Predicate<T> predicate) {
		for(T item: array) {
			if(predicate.test(item))  return item;
		}
		return null;
	}

	public static <T> List<T> filter(Iterable<T> iterable, Predicate<T> predicate) {
		List<T> matching = new ArrayList<>();
		for(T item: iterable) {
			if(predicate.test(item)) matching.add(item);
		}
		return matching;
	}

}
