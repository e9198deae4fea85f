/*
 * Channels a WSManager can subscribe to; each name() goes into the query.
 */
package com.allatia.tviz2x45.websocket;

public enum WSChannels {
    comments, cards, users
}
