package com.alledex.ware;

public final class BuildConfig {

}
