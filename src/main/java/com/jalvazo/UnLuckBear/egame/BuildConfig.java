package com.jalvazo.UnLuckBear.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
