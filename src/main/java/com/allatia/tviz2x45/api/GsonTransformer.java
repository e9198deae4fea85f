package com.allatia.tviz2x45.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * AQuery transformer that parses the response body as JSON into the requested type. A body that
 * is not valid JSON gives null.
 */
public class GsonTransformer implements Transformer {

    @Override
    public <T> T transform(String url, Class<T> type, String encoding, byte[] data, AjaxStatus status) {
        if (data == null) return null;
        try {
            return new Gson().fromJson(new String(data, encoding == null ? "UTF-8" : encoding), type);
        } catch (JsonSyntaxException | UnsupportedEncodingException e) {
            return null;
        }
    }
}
