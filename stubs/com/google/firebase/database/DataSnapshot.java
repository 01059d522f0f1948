package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database's DataSnapshot (not served): one child's key and
 * stored value, or a query's children as a map.
 */
public class DataSnapshot {

    private final String key;
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public long getChildrenCount() {
        return ((Map<?, ?>) value).size();
    }

    /**
     * A new instance filled through its setters, whatever they return: setNbr_like takes the
     * stored "nbr_like", numbers converted to the setter's type. Stored keys without a setter are
     * skipped.
     */
    public <T> T getValue(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            Map<?, ?> properties = (Map<?, ?>) value;
            for (Method setter : valueType.getMethods()) {
                String name = setter.getName();
                if (!name.startsWith("set") || name.length() < 4 || setter.getParameterCount() != 1) {
                    continue;
                }
                Object property = properties.get(Character.toLowerCase(name.charAt(3)) + name.substring(4));
                if (property instanceof Number) {
                    Class<?> type = setter.getParameterTypes()[0];
                    Number number = (Number) property;
                    property = type == int.class || type == Integer.class ? (Object) number.intValue()
                            : type == long.class || type == Long.class ? (Object) number.longValue() : (Object) number.doubleValue();
                }
                if (property != null) {
                    setter.invoke(object, property);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't convert " + key + " to " + valueType.getName(), e);
        }
    }
}
