// Stand-in for the support library's obfuscated LRU cache: hands on to android.support.v4.util.LruCache.
package android.support.v4.c;

import android.support.v4.util.LruCache;

public class f {

    private final LruCache<Object, Object> cache;

    public f(int maxSize) {
        cache = new LruCache<Object, Object>(maxSize) {
            @Override
            protected int sizeOf(Object key, Object value) {
                return b(key, value);
            }
        };
    }

    /** Gets the entry of the key, or null. */
    public final Object a(Object key) {
        return cache.get(key);
    }

    /** Puts the entry and returns the one it replaced. */
    public final Object a(Object key, Object value) {
        return cache.put(key, value);
    }

    /** The size of one entry; 1 unless overridden. */
    protected int b(Object key, Object value) {
        return 1;
    }
}
