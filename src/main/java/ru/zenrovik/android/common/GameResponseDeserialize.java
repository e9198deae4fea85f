/*
 * Gson deserializer that turns a response object into a flat list of models. It reads the "result"
 * array and picks a model class for each element from its "type" string. The five interactive
 * types all map to Interactive, "winners" maps to Winner, and any other type is dropped. A root
 * that is not an object, or one with no "result", yields an empty list rather than null. Build it
 * through create(), which sets the Gson instance the parsing uses.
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
import ru.zenrovik.android.models.game.Interactive;
import ru.zenrovik.android.models.game.Winner;

public class GameResponseDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "GameResponseDeserialize";
    protected Gson gson;

    /**
     * The factory sets gson; a plain constructor leaves it null.
     */
    public static GameResponseDeserialize create() {
        GameResponseDeserialize deserialize = new GameResponseDeserialize();
        deserialize.gson = new Gson();
        return deserialize;
    }

    @Override
    public List<? extends BaseObject> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<BaseObject> items = new ArrayList<>();
        if (json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            // getAsJsonArray returns null when the key is absent, and the next check turns that
            // into an empty result.
            final JsonArray jsonArray = jsonObject.getAsJsonArray("result");
            if (jsonArray != null) {

                for (JsonElement element : jsonArray) {
                    BaseObject item = null;
                    // Each element must be an object with a string "type"; if the key is missing,
                    // get returns null and this line throws.
                    String type = element.getAsJsonObject().get("type").getAsString();
                    switch (type) {
                        case "poll":
                            // Parsed with the class's own Gson rather than the context, so
                            // deserializers registered elsewhere are not applied to the element.
                            item = gson.fromJson(element, Interactive.class);
                            break;
                        case "forecast":
                            item = gson.fromJson(element, Interactive.class);
                            break;
                        case "question":
                            item = gson.fromJson(element, Interactive.class);
                            break;
                        case "banner":
                            item = gson.fromJson(element, Interactive.class);
                            break;
                        case "score_forecast":
                            item = gson.fromJson(element, Interactive.class);
                            break;
                        case "winners":
                            item = gson.fromJson(element, Winner.class);
                            break;
                        default:
                            break;
                    }
                    // Unknown types leave item null and are skipped, so the output keeps input
                    // order minus the dropped entries.
                    if (item != null) items.add(item);
                }
            }
        }
        return items;
    }
}
