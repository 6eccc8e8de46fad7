// Stand-in for the OkGo library's CacheMode, written for this project.
package com.lzy.okgo.cache;

/**
 * Has only two of OkGo's cache modes.
 */
public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
