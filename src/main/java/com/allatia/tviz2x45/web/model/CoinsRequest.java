/*
 * Title and message payload; getMessage replaces every occurrence of replace.rule in the message
 * with insert, a space and one fixed character.
 */
package com.allatia.tviz2x45.web.model;

public class CoinsRequest {
    public String title;
    public String message;
    public Replace replace;

    public String getMessage() {
        String out = message;
        if(replace != null && replace.rule != null) {
            String s = new String(Character.toChars(57644));
            out = message.replace(replace.rule, replace.insert + ' ' + s);
        }
        return out;
    }

}
