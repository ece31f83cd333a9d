/*
 * Caps the map at five entries: once a put makes six, the entry inserted earliest is dropped.
 */
package com.melverex.professional.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class LRULinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // 设置缓存容量为5个，可根据实际需求进行调整。
        return size() > 5;
    }
}
