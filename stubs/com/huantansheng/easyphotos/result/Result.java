// Stand-in for the EasyPhotos library's last result holder, written for this project.
package com.huantansheng.easyphotos.result;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class Result {
    /** The last selection handed to a SelectCallback; empty until a pick completes. */
    public static ArrayList<Photo> photos = new ArrayList<>();
}
