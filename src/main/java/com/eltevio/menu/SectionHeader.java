package com.eltevio.menu;

/**
 * The title over a group of menu entries.
 */
public class SectionHeader {
    /**
     * Shown as given by SectionHeaderViewBinder.
     */
    public final String title;

    public SectionHeader(String title) {
        this.title = title;
    }
}
