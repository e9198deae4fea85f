package com.allatia.tviz2x45.rest.model;

/**
 * A page as listed in the app's init answer (AppInfo.pages).
 */
public class ShortPage {
}
