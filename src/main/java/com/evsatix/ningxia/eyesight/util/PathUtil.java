/*
 * Hands out one shared image loader that draws a path into an ImageView through Glide, bound to
 * the context passed in on each call.
 */
package com.evsatix.ningxia.eyesight.util;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class PathUtil {
    /**
     * The lambda implements ImageEngine's single abstract method, and the same instance is
     * returned on every call.
     */
    private static final ImageEngine IMAGE_ENGINE = (context, path, imageView) -> Glide.with(context).load(path).into(imageView);

    /**
     * The image loader handed to the photo picker and used by the photo grids.
     */
    public static ImageEngine getImageEngine() {
        return IMAGE_ENGINE;
    }
}
