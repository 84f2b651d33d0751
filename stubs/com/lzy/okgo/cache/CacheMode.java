/*
 * Stand-in for OkGo's CacheMode (see com.lzy.okgo.OkGo): only the mode this app uses.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
