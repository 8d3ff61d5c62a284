package com.alledex.voice;

public final class BuildConfig {
}
