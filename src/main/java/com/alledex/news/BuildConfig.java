package com.alledex.news;

public final class BuildConfig {}
