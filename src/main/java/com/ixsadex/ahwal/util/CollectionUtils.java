/*
 * Small list helpers that take the project's functional interfaces: a linear search, an
 * array-to-list map, and an indexed map whose mapper also sees the results built so far.
 */
package com.ixsadex.ahwal.util;

import com.ixsadex.ahwal.functional.IndexedReducer;
import com.ixsadex.ahwal.functional.Mapper;
import com.ixsadex.ahwal.functional.Predicate;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * The first item the predicate accepts, or null.
     */
    public static <T> T find(List<T> items, Predicate<T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T, R> List<R> map(T[] items, Mapper<T, R> mapper) {
        List<R> result = new ArrayList<>(items.length);
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return result;
    }

    /**
     * Maps each item with its index and the results made so far.
     */
    public static <T, R> List<R> mapIndexed(List<T> items, IndexedReducer<T, R> reducer) {
        List<R> result = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            // The partial result list is passed in before this item's value is added, so at index
            // 2 the reducer sees only the values for indexes 0 and 1.
            result.add(reducer.apply(i, result, items.get(i)));
        }
        return result;
    }
}
