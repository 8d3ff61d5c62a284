package com.alledex.home;

public final class BuildConfig {
}
