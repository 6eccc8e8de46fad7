/*
 * Describes one titled group of ItemEntity choices together with how it is shown: column count,
 * text size, whether the title uses the hint colour and whether several items may be picked. Five
 * constructors take a growing prefix of the same arguments, and each argument left out keeps its
 * field default of 2 columns, size 15, false and false. Only the six-argument constructor can set
 * multi-choice at creation; otherwise setMoreChose is needed.
 */
package com.evsatix.ningxia.eyesight.entity;

import java.util.List;

public class HeaDietSportEntity {

    /**
     * These initializers run before every constructor body, so a constructor that skips a field
     * leaves these values in place.
     */
    private int intGvColumnsNumb = 2;//gv列数
    private int intTextSize = 15;//textview的字体大小
    private boolean isTitleColorHint = false;//标题是否使用提示颜色
    private boolean isMoreChose = false;//数据是否支持多选

    private String title;
    private List<ItemEntity> listItem;

    public HeaDietSportEntity(String title, List<ItemEntity> listItem, int intGvColumnsNumb, int intTextSize, boolean isTitleColorHint, boolean isMoreChose) {
        this.title = title;
        this.listItem = listItem;
        this.intGvColumnsNumb = intGvColumnsNumb;
        this.intTextSize = intTextSize;
        this.isTitleColorHint = isTitleColorHint;
        this.isMoreChose = isMoreChose;
    }

    public int getIntGvColumnsNumb() {
        return intGvColumnsNumb;
    }

    public int getIntTextSize() {
        return intTextSize;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity.
     */
    public List<ItemEntity> getListItem() {
        return listItem;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMoreChose() {
        return isMoreChose;
    }

    public boolean isTitleColorHint() {
        return isTitleColorHint;
    }

    public void setIntGvColumnsNumb(int intGvColumnsNumb) {
        this.intGvColumnsNumb = intGvColumnsNumb;
    }

    public void setIntTextSize(int intTextSize) {
        this.intTextSize = intTextSize;
    }

    public void setListItem(List<ItemEntity> listItem) {
        this.listItem = listItem;
    }

    /**
     * The parameter name drops the "is" prefix, so this plain assignment reaches the field without
     * needing this.
     */
    public void setMoreChose(boolean moreChose) {
        isMoreChose = moreChose;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColorHint(boolean titleColorHint) {
        isTitleColorHint = titleColorHint;
    }

    @Override
    public String toString() {
        // Only title and listItem appear; the layout and selection settings are left out.
        return "HeaDietSportEntity{" +
                "title='" + title + '\'' +
                ", listItem=" + listItem +
                '}';
    }

    public HeaDietSportEntity(String title, List<ItemEntity> listItem, int intGvColumnsNumb, int intTextSize, boolean isTitleColorHint) {
        this.title = title;
        this.listItem = listItem;
        this.intGvColumnsNumb = intGvColumnsNumb;
        this.intTextSize = intTextSize;
        this.isTitleColorHint = isTitleColorHint;
    }

    public HeaDietSportEntity(String title, List<ItemEntity> listItem, int intGvColumnsNumb, int intTextSize) {
        this.title = title;
        this.listItem = listItem;
        this.intGvColumnsNumb = intGvColumnsNumb;
        this.intTextSize = intTextSize;
    }

    public HeaDietSportEntity(String title, List<ItemEntity> listItem, int intGvColumnsNumb) {
        this.title = title;
        this.listItem = listItem;
        this.intGvColumnsNumb = intGvColumnsNumb;
    }

    /**
     * Uses every default: two columns, text size 15, no hint colour and single choice.
     */
    public HeaDietSportEntity(String title, List<ItemEntity> listItem) {
        this.title = title;
        this.listItem = listItem;
    }
}
