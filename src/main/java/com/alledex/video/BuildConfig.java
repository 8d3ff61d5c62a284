package com.alledex.video;

public final class BuildConfig {
}
