package com.evsatix.ningxia.eyesight.entity;

import com.huantansheng.easyphotos.models.album.entity.Photo;

/**
 * Wraps an image that is either a local Photo or a network path, with a flag telling which one is
 * set.
 */
public class NewPhoto {
    private Photo photo;
    private boolean isNetImg=false;
    private String netImgPath;

    /**
     * Marks the image as a network one and leaves photo null.
     */
    public NewPhoto(String path) {
        netImgPath=path;
        isNetImg=true;
    }
    /**
     * Leaves the flag false and netImgPath null.
     */
    public NewPhoto(Photo photo) {
        this.photo = photo;
    }


    public String getNetImgPath() {
        return netImgPath;
    }

    public Photo getPhoto() {
        return photo;
    }

    public boolean isNetImg() {
        return isNetImg;
    }

    /**
     * Setters change fields independently, so the flag can disagree with which field is filled.
     */
    public void setNetImg(boolean netImg) {
        isNetImg = netImg;
    }

    public void setNetImgPath(String netImgPath) {
        this.netImgPath = netImgPath;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }
}
