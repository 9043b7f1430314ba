package com.ixsadex.ahwal.functional;

/**
 * Single-argument test; WeatherPresenter passes one to CollectionUtils.find to pick the default
 * city.
 */
public interface Predicate<T> {
    /**
     * Evaluates this predicate on the given input.
     * @param item Input
     * @return True if predicate matches an input or false otherwise.
     */
    boolean test(T item);
}
