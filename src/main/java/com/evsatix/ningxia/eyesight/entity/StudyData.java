/*
 * Read-only study item filled from the server and read through getters. It implements
 * Serializable, so a whole item can be put into an Intent or Bundle and passed to another screen;
 * the list rows read only its title and date.
 */
package com.evsatix.ningxia.eyesight.entity;

import java.io.Serializable;

/**
 * One study item (article or video) of a category. img and video are paths relative to their
 * servers; text is the article's HTML.
 */
public class StudyData implements Serializable {

    private String healthyId;
    private String title;
    private String healthyDate;
    private String healthyLl;
    private String img;
    private String video;
    private String text;

    public String getHealthyId() {
        return healthyId;
    }

    public String getTitle() {
        return title;
    }

    public String getHealthyDate() {
        return healthyDate;
    }

    public String getHealthyLl() {
        return healthyLl;
    }

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getText() {
        return text;
    }
}
