package com.talratra.guang.debugtools.model.subitem;

/** One choice of an expandable debug item (shown by ExpandItemDialog). */
public class ExpandItem {
}
