/*
 * Specializes the generic store to City items and adds a timestamp setter taking minutes.
 */
package com.ixsadex.ahwal.cache;

import com.ixsadex.ahwal.storage.entity.City;

public interface ExpiringStore extends Store<City> {
    void setTimestamp(long minutes);
}
