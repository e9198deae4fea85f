package ru.pelmeria;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
