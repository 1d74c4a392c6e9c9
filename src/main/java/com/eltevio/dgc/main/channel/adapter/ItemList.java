package com.eltevio.dgc.main.channel.adapter;

import java.util.ArrayList;

/**
 * The items of a multi-type list, in display order.
 */
public class ItemList extends ArrayList<Object> {
}
