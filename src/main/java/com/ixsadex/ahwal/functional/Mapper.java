/*
 * Single-method mapping from a T value to a TResult.
 */
package com.ixsadex.ahwal.functional;

public interface Mapper<T, TResult> {
    TResult apply(T v);
}
