/*
 * Every item setting supplies at least the title text its item shows.
 */
package com.talratra.guang.debugtools.model;

/** The setting behind one item of a debug panel page: what it shows and what it does. */
public interface IDebugModelItemSetting {
    String showTitle();
}
