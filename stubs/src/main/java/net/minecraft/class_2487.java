// Stand-in for Minecraft's NbtCompound (class_2487): named values; a missing key reads as empty, 0 or false.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.UUID;

public class class_2487 extends LinkedHashMap<String, Object> implements class_2520 {
    public void method_25927(String key, UUID value) { put(key, value); }
    public UUID method_25926(String key) { return (UUID) get(key); }
    public boolean method_25928(String key) { return get(key) instanceof UUID; }
    public void method_10582(String key, String value) { put(key, value); }
    public String method_10558(String key) { return get(key) instanceof String s ? s : ""; }
    public void method_10566(String key, class_2520 element) { put(key, element); }
    public class_2487 method_10562(String key) { return get(key) instanceof class_2487 c ? c : new class_2487(); }
    public void method_10556(String key, boolean value) { put(key, value); }
    public boolean method_10577(String key) { return Boolean.TRUE.equals(get(key)); }
    public void method_10544(String key, long value) { put(key, value); }
    /**
     * Only a stored long is read here; Minecraft converts any stored number type.
     */
    public long method_10537(String key) { return get(key) instanceof Long l ? l : 0L; }
    public void method_10548(String key, float value) { put(key, value); }
    public float method_10583(String key) { return get(key) instanceof Float f ? f : 0F; }
    public boolean method_10545(String key) { return containsKey(key); }
    /**
     * The type argument is ignored here; Minecraft checks the list's element type.
     */
    public class_2499 method_10554(String key, int type) { return get(key) instanceof class_2499 l ? l : new class_2499(); }
}
