package com.alledex.common.utils;

import androidx.core.content.FileProvider;

/*******************************************************************************
 * Description: Android 7.0 及以上共享文件用的 FileProvider
 *
 *******************************************************************************/
public class Android7FileProvider extends FileProvider {}
