/*
 * Turns a JSON object carrying a "result" array into a list of models, keeping only entries whose
 * "type" is "game" and parsing their "item" object into Game with the Gson set by create. Input
 * that is not an object, or that lacks "result", gives an empty list rather than null; other entry
 * types are dropped and the remaining order is kept.
 */
package ru.zenrovik.android.common;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.game.Game;

public class SecondScreenResponseWBDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "SecondScreenResponseWBDeserialize";

    protected Gson gson;

    /**
     * Instances should come from this factory, because gson is assigned only here and one built
     * with the plain constructor would reach deserialize with gson null.
     */
    public static SecondScreenResponseWBDeserialize create() {
        SecondScreenResponseWBDeserialize deserializer = new SecondScreenResponseWBDeserialize();
        deserializer.gson = new Gson();
        return deserializer;
    }


    @Override
    public List<? extends BaseObject> deserialize(JsonElement jsonElement, Type typeOf, JsonDeserializationContext context) throws JsonParseException {
        List<BaseObject> result = new ArrayList<>();
        if (jsonElement.isJsonObject()){
            JsonArray jsonArray = jsonElement.getAsJsonObject().getAsJsonArray("result");
            if(jsonArray!=null)
                for (JsonElement jsonElement1 : jsonArray) {
                    BaseObject baseObject = null;
                    // Each entry must be a JSON object with a string "type" field before it can be
                    // dispatched.
                    String type = jsonElement1.getAsJsonObject().get("type").getAsString();
                    switch (type) {
                        case "game":
                            // Only the nested item is parsed, so Game fields map to the item's own
                            // keys, not to the wrapper's type field.
                            baseObject = gson.fromJson(jsonElement1.getAsJsonObject().get("item").getAsJsonObject().toString(), Game.class);
                            break;
                    }
                    if (baseObject != null)
                        result.add(baseObject);
                }
        }
        return result;
    }
}
