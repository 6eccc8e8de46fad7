/*
 * Pairs a text item with a checked flag, both readable and writable, and prints both values in
 * toString.
 */
package com.evsatix.ningxia.eyesight.entity;

public class ItemEntity {
    private String item;
    private boolean isChecked;
    /**
     * Leaves isChecked at Java's default false, so new ItemEntity("x") starts unchecked; use the
     * two-argument constructor to start it checked.
     */
    public ItemEntity(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setItem(String item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "ItemEntity{" +
                "item='" + item + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    public ItemEntity(String item, boolean isChecked) {
        this.item = item;
        this.isChecked = isChecked;
    }
}
