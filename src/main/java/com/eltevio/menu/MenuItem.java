package com.eltevio.menu;

/**
 * One entry of a management menu: its title, a line describing it and its index among the entries.
 */
public class MenuItem {
    public final String title;
    public final String desc;
    /**
     * Stored as given; nothing here ties it to the entry's place in the list.
     */
    public final int index;

    public MenuItem(String title, String desc, int index) {
        this.title = title;
        this.desc = desc;
        this.index = index;
    }
}
