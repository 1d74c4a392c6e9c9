package com.eltevio.xiaonei.dynamic;

/**
 * The list footer: whether more replies can be loaded.
 */
class FooterItem {
    /**
     * Set from the number of replies loaded against the total count.
     */
    boolean hasMore;
}
