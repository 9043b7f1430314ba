/*
 * Single-method source of a T value, taking no arguments.
 */
package com.ixsadex.ahwal.functional;

public interface Supplier<T> {
    T get();
}
