/*
 * Gson deserializer that builds a list of banners and games from a response's "result" array.
 * Unlike the other list deserializers, it maps the nested "item" object of each element rather
 * than the element itself, choosing the class from the outer "type" string. Other types are
 * skipped, and a root that is not an object, or one with no "result", gives an empty list.
 * create() sets the Gson instance used for parsing.
 */
package ru.zenrovik.android.common;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.game.Game;

public class SecondScreenResponseDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "ItemsResponseDeserialize";
    protected Gson gson;

    public static SecondScreenResponseDeserialize create() {
        SecondScreenResponseDeserialize deserialize = new SecondScreenResponseDeserialize();
        deserialize.gson = new Gson();
        return deserialize;
    }

    @Override
    public List<? extends BaseObject> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<BaseObject> items = new ArrayList<>();
        if (json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            // A missing "result" key gives null here and an empty list overall.
            final JsonArray jsonArray = jsonObject.getAsJsonArray("result");
            if (jsonArray != null) {

                for (JsonElement element : jsonArray) {
                    BaseObject item = null;
                    String type = element.getAsJsonObject().get("type").getAsString();
                    switch (type) {
                        case "banner":
                            // Only the element's "item" object is mapped: it is written back to
                            // text and parsed again. A missing or non-object "item" throws.
                            item = gson.fromJson(element.getAsJsonObject().get("item").getAsJsonObject().toString(), BannerItem.class);
                            break;
                        case "game":
                            // Same nested "item" handling, producing a Game.
                            item = gson.fromJson(element.getAsJsonObject().get("item").getAsJsonObject().toString(), Game.class);
                            break;
                        default:
                            break;
                    }
                    // Elements of any other type are skipped, so the list can be shorter than the
                    // array.
                    if (item != null) items.add(item);
                }
            }
        }
        return items;
    }
}
