package com.alledex.small;

public final class BuildConfig {
}
