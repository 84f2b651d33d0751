package yang.youyacao.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Stores and reads values in MMKV's default instance by their type: an Integer as an int, anything
 * else as a String.
 */
public class MMKVUtils {

    public static void put(String key, Object value) {
        if (value instanceof Integer) {
            MMKV.defaultMMKV().encode(key, (Integer) value);
        } else {
            MMKV.defaultMMKV().encode(key, String.valueOf(value));
        }
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return MMKV.defaultMMKV().decodeInt(key, (Integer) defaultValue);
        }
        return MMKV.defaultMMKV().decodeString(key, String.valueOf(defaultValue));
    }
}
