/*
 * Computes one result from an item, its index and earlier results.
 */
package com.ixsadex.ahwal.functional;

import java.util.List;

public interface IndexedReducer<T2, TResult> {
    TResult apply(int idx, List<TResult> soFar, T2 item);
}
