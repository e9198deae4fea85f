/*
 * Gson deserializer that maps each element of a response's "result" array to a model chosen by its
 * "type" string. "video" and "highlight" both become Video; banner, game and news each have their
 * own class, and other types are skipped. A root that is not an object, or one with no "result",
 * gives an empty list. create() must be used because it sets the Gson instance the parsing relies
 * on.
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
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.models.V2.Video;
import ru.zenrovik.android.models.game.Game;
import ru.zenrovik.android.models.news.News;

public class ItemsResponseDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "ItemsResponseDeserialize";
    protected Gson gson;

    public static ItemsResponseDeserialize create() {
        ItemsResponseDeserialize deserialize = new ItemsResponseDeserialize();
        deserialize.gson = new Gson();
        return deserialize;
    }

    @Override
    public List<? extends BaseObject> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<BaseObject> items = new ArrayList<>();
        if (json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            // A missing "result" key returns null here and leads to an empty list.
            final JsonArray jsonArray = jsonObject.getAsJsonArray("result");
            if (jsonArray != null) {

                for (JsonElement element : jsonArray) {
                    BaseObject item = null;
                    // Elements without a "type" key throw here instead of being skipped.
                    String type = element.getAsJsonObject().get("type").getAsString();
                    switch (type) {
                        case "video":
                        // The two video-like types share one model class.
                        case "highlight":
                            item = gson.fromJson(element, Video.class);
                            break;
                        case "banner":
                            item = gson.fromJson(element, Banner.class);
                            break;
                        case "game":
                            // Each element is parsed with the plain Gson, not the context, so
                            // adapters registered elsewhere do not apply.
                            item = gson.fromJson(element, Game.class);
                            break;
                        case "news":
                            item = gson.fromJson(element, News.class);
                            break;
                        default:
                            break;
                    }
                    // Only recognised types are added, so the list can be shorter than the JSON
                    // array.
                    if (item != null) items.add(item);
                }
            }
        }
        return items;
    }
}
