package com.alledex.login;

public final class BuildConfig {
}
