// Stand-in for the EasyPhotos library's picked photo, written for this project.
package com.huantansheng.easyphotos.models.album.entity;

/**
 * One picked image: a file of the app's own (a copy of what the person chose) and its size in bytes.
 */
public class Photo {
    /**
     * Holds only path and size, unlike EasyPhotos' Photo, which also carries the name, uri, width,
     * height, type and time.
     */
    public String path;
    public long size;

    public Photo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    @Override
    public String toString() {
        return "Photo{path='" + path + "', size=" + size + "}";
    }
}
