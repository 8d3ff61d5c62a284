package com.alledex.mine;

public final class BuildConfig {
}
