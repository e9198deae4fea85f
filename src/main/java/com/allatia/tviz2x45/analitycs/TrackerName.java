package com.allatia.tviz2x45.analitycs;

/**
 * Имена трекеров аналитики
 */
public enum TrackerName {
    /**
     * One constant per analytics tracker; declaration order fixes each constant's ordinal.
     */
    APP_TRACKER, // App-level Tracker
    GLOBAL_TRACKER, // Global Tracker
    ECOMMERCE_TRACKER // E-Commerce Tracker
}
