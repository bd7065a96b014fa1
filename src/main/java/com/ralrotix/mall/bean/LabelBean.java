/*
 * Room entity: each public field is a column. mId is declared autoGenerate, so Room assigns it on
 * insert when it is left at 0.
 */
package com.ralrotix.mall.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved search word: a row of the LabelBean table in mall.db (see AppDatabase_Impl for the
 * schema). time is the save time in milliseconds, newest shown first.
 */
@Entity
public class LabelBean {
    @PrimaryKey(autoGenerate = true)
    public long mId;
    public String name;
    public long time;
    /**
     * accessToken has a setter but no getter; Room reads the public field directly.
     */
    public String accessToken;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
