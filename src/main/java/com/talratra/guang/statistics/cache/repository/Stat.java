/*
 * Room row for table Stat: an id left at zero is assigned by SQLite on insert, and the two flags
 * are stored as integers 0 or 1.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 缓存的一条统计事件，等待批量上报
 */
@Entity
public class Stat {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
