package com.belvedex.photoframes.village;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps its roots in a static cache, which outlives each test's own files folder:
 * tests that share files through it clear the cache before they run.
 */
final class FileProviderRoots {

    /**
     * sCache is a private androidx field, found by name; if it is renamed, getDeclaredField
     * throws. Once cleared, roots are rebuilt against the current test's folders.
     */
    static void clear() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
