package com.bytedance.sdk.djx.model;

/**
 * Stand-in for a drama of the drama content SDK (com.bytedance.sdk.djx), with the fields its callers
 * read (com/hh/pangle/loader/DramaLoader.kt); index is the current episode, from 1.
 */
public class DJXDrama {
    public long id;
    public String title = "";
    public String coverImage = "";
    public int status;
    public int total;
    public int index = 1;
    public String type = "";
    public String desc = "";
    public String scriptName = "";
    public String scriptAuthor = "";

    public DJXDrama copy() {
        DJXDrama d = new DJXDrama();
        d.id = id;
        d.title = title;
        d.coverImage = coverImage;
        d.status = status;
        d.total = total;
        d.index = index;
        d.type = type;
        d.desc = desc;
        d.scriptName = scriptName;
        d.scriptAuthor = scriptAuthor;
        return d;
    }
}
