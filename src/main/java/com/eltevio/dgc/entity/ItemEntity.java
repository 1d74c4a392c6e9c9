package com.eltevio.dgc.entity;

/**
 * One entry of a menu or share row: its name and icon.
 */
public class ItemEntity {
    /**
     * itemName is null and drawableId is 0 until the setters are called.
     */
    private String itemName;
    private int drawableId;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
