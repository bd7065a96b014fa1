/*
 * Plain data holder filled from the task JSON and passed as a JSON string extra to
 * MessagePassDialog, which shows only its title.
 */
package com.ralrotix.push.bean;

/**
 * The task behind a push message (POST shop_core/save/home/push/template_task/{id}); field names
 * are the JSON keys. A type 1 task that has not expired opens /push/messagePassDialog.
 */
public class MsgTaskResultBean {
    private int id;
    private int type;
    private String title;
    private boolean expire;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }
}
