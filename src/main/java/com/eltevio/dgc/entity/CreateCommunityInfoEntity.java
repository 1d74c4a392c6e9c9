package com.eltevio.dgc.entity;

/**
 * What the creation form collects: the logo image id, the Chinese and English names and the
 * description.
 */
public class CreateCommunityInfoEntity {
    /**
     * All fields are public and unchecked, and each stays null until set.
     */
    public String logo;
    public String ch_name;
    public String en_name;
    public String desc;
}
