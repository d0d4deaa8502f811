package com.syrinor.app.utils;

/**
 * Keys of event maps.
 */
public class Constants {
    public static final String POSITION = "position";
}
