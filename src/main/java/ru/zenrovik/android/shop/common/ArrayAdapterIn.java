/*
 * Reads a JSON value into a List of one element class, accepting either a single object or an
 * array of them. Each element is parsed by a fresh Gson with ArrayAdapterFactory registered, so
 * list fields nested inside elements get the same leniency.
 */
package ru.zenrovik.android.shop.common;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapterIn - класс, помогающий в избежании сложностей десериализации в коллекцию
 */
public class ArrayAdapterIn<T> extends TypeAdapter<List<T>> {

    private Class<T> adapterclass;

    public ArrayAdapterIn(Class<T> adapterclass) {
        this.adapterclass = adapterclass;
    }

    @Override
    public void write(JsonWriter writer, List<T> value) throws IOException {
    }

    @Override
    public List<T> read(JsonReader reader) throws IOException {
        List<T> list = new ArrayList<T>();
        Log.d("ArrayAdapter", "reader.getPath() = " + reader.getPath());

        Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new ArrayAdapterFactory())
                            .create();

        // For example {"id":1} gives a one-item list, [{"id":1},{"id":2}] gives two items, and a
        // string, number or null is skipped, giving an empty list.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            Log.d("ArrayAdapter", "BEGIN_OBJECT");
            T add = (T) gson.fromJson(reader, adapterclass);
            Log.d("ArrayAdapter", "add = " + add.toString());
            list.add(add);
        } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            Log.d("ArrayAdapter", "reader.getPath() = " + reader.getPath());
            // beginArray and endArray bracket the loop so the reader is left just past the array
            // for the enclosing parser.
            reader.beginArray();
            Log.d("ArrayAdapter", "BEGIN_ARRAY");
            while (reader.hasNext()) {
                Log.d("ArrayAdapter", "reader.hasNext()");
                T add = (T) gson.fromJson(reader, adapterclass);
                Log.d("ArrayAdapter", "add = " + add.toString());
                list.add(add);
            }
            reader.endArray();
        } else {
            reader.skipValue();
        }
        return list;
    }


}
