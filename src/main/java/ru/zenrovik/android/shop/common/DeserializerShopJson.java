/*
 * Deserializes a JSON array into an ArrayList of Shop, rejecting any other JSON shape before
 * parsing.
 */
package ru.zenrovik.android.shop.common;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ru.zenrovik.android.models.shop.Shop;

public class DeserializerShopJson implements JsonDeserializer<ArrayList<Shop>> {

    public DeserializerShopJson() {
        super();
    }

    @Override
    public ArrayList<Shop> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Throws if the element is not a JSON array
        json.getAsJsonArray();
        // A plain Gson with no registered deserializers parses the array, so this deserializer is
        // not invoked again for the same type.
        Gson gson = new Gson();
        return gson.fromJson(json, type);

    }
}
