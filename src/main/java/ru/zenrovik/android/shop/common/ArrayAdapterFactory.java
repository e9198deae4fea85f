/*
 * Gson factory that supplies a reader tolerant of a single object or an array for List and
 * ArrayList types, and returns null for every other type so Gson falls back to its next factory.
 */
package ru.zenrovik.android.shop.common;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapterFactory - класс, помогающий в избежании сложностей десериализации в коллекцию
 */
public class ArrayAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Log.d("ArrayAdapterFactory", "create");
        Log.d("ArrayAdapterFactory", "type.getRawType() = " + type.getRawType().toString());
        TypeAdapter<T> result = null;
        try {
            // A raw List, or an element type that is not a plain class, throws in the casts below;
            // the catch turns that into null and default handling.
            if (type.getRawType() == List.class || type.getRawType() == ArrayList.class) {
                Class<T> arrayElementClass = (Class<T>) // unchecked warning
                        ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
                result = (TypeAdapter<T>) new ArrayAdapterIn<T>(arrayElementClass);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
