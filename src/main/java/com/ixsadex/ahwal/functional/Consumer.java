/*
 * One-argument callback with no result, used for fetchWeather outcomes.
 */
package com.ixsadex.ahwal.functional;

public interface Consumer<T> {
    void accept(T item);
}
