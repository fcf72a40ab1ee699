package com.zalrivel.lib.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Settings kept in SharedPreferences. Strings, ints, longs, floats and booleans are stored as
 * such; any other Serializable value is stored serialized in a second file, the one that
 * remove(key, "serializable") clears. Grouped ints live in a file named by their group.
 */
public final class ConfigStore {

    private static final String NAME = "config_store";
    private static final String SERIALIZABLE = "serializable";

    private static volatile ConfigStore instance;

    private final Context context;
    private final SharedPreferences values;
    private final SharedPreferences objects;

    private ConfigStore(Context context) {
        this.context = context;
        values = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        objects = context.getSharedPreferences(NAME + "_" + SERIALIZABLE, Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        // One store per application: a new application (as each test starts) gets its own.
        if (instance == null || instance.context != context.getApplicationContext()) {
            synchronized (ConfigStore.class) {
                if (instance == null || instance.context != context.getApplicationContext()) {
                    instance = new ConfigStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The value stored under key, whatever its kind, or defaultValue when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = values.getAll().get(key);
        if (value == null) {
            value = readObject(objects.getString(key, null));
        }
        return value == null ? defaultValue : (T) value;
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = values.edit();
        if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            objects.edit().putString(key, writeObject((Serializable) value)).apply();
            editor.remove(key).apply();
            return;
        }
        editor.apply();
        objects.edit().remove(key).apply();
    }

    /**
     * type names how the value was stored: "serializable" for objects, anything else for plain
     * values.
     */
    public void remove(String key, String type) {
        (SERIALIZABLE.equalsIgnoreCase(type) ? objects : values).edit().remove(key).apply();
    }

    public int getInt(String group, String key, int defaultValue) {
        return group(group).getInt(key, defaultValue);
    }

    public void putInt(String group, String key, int value) {
        group(group).edit().putInt(key, value).apply();
    }

    private SharedPreferences group(String group) {
        return context.getSharedPreferences(NAME + "_" + group, Context.MODE_PRIVATE);
    }

    private static String writeObject(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("not serializable: " + value, e);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Object readObject(String text) {
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // a value written by an older class version reads as absent
            return null;
        }
    }
}
