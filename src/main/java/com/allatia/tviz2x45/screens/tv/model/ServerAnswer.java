/*
 * Plain data holder for a server reply: an error, the request method and URL, and a nested payload
 * carrying an id, stream server id and video URL.
 */
package com.allatia.tviz2x45.screens.tv.model;

import com.allatia.tviz2x45.rest.model.ServerError;

public class ServerAnswer {
    public ServerError error;
    public String method;
    public String url;
    public Data data;

    public static class Data{
        public String id;
        public String streamServerId;
        public String videoUrl;
    }
}
