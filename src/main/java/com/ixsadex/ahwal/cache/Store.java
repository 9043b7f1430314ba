package com.ixsadex.ahwal.cache;

import java.util.List;

/**
 * Declares reads only; ids and timestamps are looked up per item.
 */
public interface Store<T> {

    long getId(T item);

    /**
     *
     * @return the items count
     */
    int size();

    /**
     * returns a list on all the available iterms
     * @return list of items
     */
    List<T> getAll();

    long getTimestamp(T item);

}
