/*
 * Stand-in for ExoPlayer r2.0.x (com.google.android.exoplayer:exoplayer r2.0.4, not served by the registries):
 * small working replacement written from its callers (TvOnlineActivity, VideoPlayerActivity_v2).
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Makes sources that read a URL (http, https, file) with the given user agent. */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String userAgent;
    /**
     * The meter is kept but never told of transfers, unlike ExoPlayer, where the factory's sources
     * report each transfer to it.
     */
    private final BandwidthMeter listener;

    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private URLConnection connection;
            private InputStream in;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                // Only schemes that java.net.URL opens can be read, unlike ExoPlayer's
                // DefaultDataSource, which also reads assets and content URIs.
                connection = new URL(dataSpec.uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                if (connection instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    if (code < 200 || code > 299) throw new IOException("Response code: " + code);
                }
                in = connection.getInputStream();
                return connection.getContentLengthLong();
            }

            @Override
            public int read(byte[] buffer, int offset, int readLength) throws IOException {
                return in.read(buffer, offset, readLength);
            }

            @Override
            public void close() throws IOException {
                if (in != null) in.close();
                if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
                in = null;
                connection = null;
            }
        };
    }
}
