// Stand-in for the EasyPhotos library's image loading engine type, written for this project.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws an image, given as a local file path or a web address, into an ImageView.
 */
public interface ImageEngine {
    /**
     * Only loadPhoto is declared here, while the EasyPhotos interface also asks for GIF and cached
     * bitmap loading methods.
     */
    void loadPhoto(Context context, String path, ImageView imageView);
}
