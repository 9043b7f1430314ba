package com.ixsadex.ahwal.functional;

/**
 * Two-argument test over values of one type, such as a pair of Calendar times.
 */
public interface BiPredicate<T> {
    /**
     * Evaluates this predicate on the given tuple.
     * @param item1 Item 1
     * @param item2 Item 2
     * @return True if predicate matches an input or false otherwise.
     */
    boolean test(T item1, T item2);
}
