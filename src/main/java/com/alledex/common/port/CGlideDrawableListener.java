/*
 * Receives a loaded Drawable; CGlideUtils.loadDrawable calls it on success.
 */
package com.alledex.common.port;

import android.graphics.drawable.Drawable;

public interface CGlideDrawableListener {
    void onDrawableReady(Drawable drawable);
}
