/*
 * Pair used by CoinsRequest.getMessage: rule is searched for, and insert replaces it.
 */
package com.allatia.tviz2x45.web.model;

public class Replace {
    public String rule;
    public String insert;
}
