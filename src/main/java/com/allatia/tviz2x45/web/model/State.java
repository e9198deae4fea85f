/*
 * Plain holder of a flag and a count, carried by TvizEvent.
 */
package com.allatia.tviz2x45.web.model;

public class State {
    public boolean prognoz;
    public int count;
}
