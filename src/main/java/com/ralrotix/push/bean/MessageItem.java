/*
 * Turns a stored MessageInfo into a row model for MultiTypeAsyncAdapter. infoConverItem copies id,
 * server id, icon, title, content and response params, formats the time once into text and
 * attaches the listener the row uses for clicks. getType supplies the row layout id as the view
 * type, and getVariableId names the binding variable the layout reads this item through.
 */
package com.ralrotix.push.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.push.BR;
import com.ralrotix.push.R;
import com.ralrotix.push.data.OnMessageListener;
import com.ralrotix.push.main.PushDataUtils;

/**
 * 推送消息itemviewmodel
 */
public class MessageItem implements MultiTypeAsyncAdapter.IItem {
    private long mId;
    private String mServerId;//服务器消息id
    private String iconUrl;//头像链接
    private String title;//消息标题
    private String timeFormat;//格式化时间
    private String content;//消息内容
    private String action;//消息跳转连接
    private OnMessageListener messageListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    /**
     * Takes the raw time but stores the text from PushDataUtils.setMessageformatTime, so the
     * getter returns a String; the text is fixed at conversion and is not recomputed later.
     */
    public void setTimeFormat(long time) {
        this.timeFormat = PushDataUtils.setMessageformatTime(time);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getServerId() {
        return mServerId;
    }

    public void setServerId(String serverId) {
        this.mServerId = serverId;
    }

    public OnMessageListener getMessageListener() {
        return messageListener;
    }

    public void setMessageListener(OnMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.message_rv_list_item;
    }

    /**
     * Returns null for a null info, so callers building a list must drop nulls. Read state, notify
     * type, user id and other MessageInfo fields are not carried over; the response params become
     * the action.
     */
    public static MessageItem infoConverItem(MessageInfo info, OnMessageListener messageListener) {
        if (info == null) {
            return null;
        }
        MessageItem item = new MessageItem();
        item.setMessageListener(messageListener);
        item.setmId(info.getId());
        item.setTimeFormat(info.getTime());
        item.setTitle(info.getTitle());
        item.setContent(info.getContent());
        item.setAction(info.getResponseParams());
        item.setIconUrl(info.getIconUrl());
        item.setServerId(info.getServerId());
        return item;
    }
}
