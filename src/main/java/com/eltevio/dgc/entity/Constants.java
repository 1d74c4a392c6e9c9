package com.eltevio.dgc.entity;

/**
 * Holds app-wide constant values only and has no state of its own.
 */
public class Constants {
    /** Client version sent with every request as s_client. */
    public static final String XQ_INNER_VER = "xq_android_1.0";
}
