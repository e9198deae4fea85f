/*
 * Gson factory that wraps the adapter for every requested type. Reading first buffers the whole
 * value as a JsonElement tree, then hands that tree to the adapter Gson would have used next.
 * Writing goes straight through to that adapter.
 */
package ru.zenrovik.android.shop.common;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * ItemTypeAdapterFactory - класс, помогающий в избежании сложностей десериализации в коллекцию
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
        Log.d("ItemTypeAdapterFactory", "create");
        Log.d("ItemTypeAdapterFactory", "type = " + type.toString());
        Log.d("ItemTypeAdapterFactory", "type = " + type.getRawType().toString());

        // getDelegateAdapter skips this factory, so the wrapper does not end up wrapping itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe() makes a JSON null read as null and a null value write as JSON null without
        // reaching the delegate.
        return new TypeAdapter<T>() {
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            public T read(JsonReader in) throws IOException {
                Log.d("ItemTypeAdapterFactory", "read = " + in.getPath());

                JsonElement element = elementAdapter.read(in);
                JsonElement targetElement = getTargetElement(element);
                return delegate.fromJsonTree(targetElement);
            }

            private JsonElement getTargetElement(JsonElement element) {

                Log.d("getTargetElement", element.toString());

                // Array and non-array elements both go on to the delegate as the same element.
                if (!element.isJsonArray()) {
                    return element;
                }

                return element.getAsJsonArray();
            }
        }.nullSafe();
    }
}
