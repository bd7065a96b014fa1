/*
 * Holds one push message as a Room entity in table message_info and as a Parcelable, so it can be
 * stored and passed between Android components. PushDataParser fills it from push JSON.
 * MessageItem copies its display fields into a list row. getTaskId reads a task id back out of the
 * raw JSON kept in mExtraParam. writeToParcel and the Parcel constructor form a pair that walks
 * the same fields in the same order, so a new field must be added to both at the same position.
 */
package com.ralrotix.push.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

@Entity(tableName = "message_info")
public class MessageInfo implements Parcelable {
    /**
     * Long.MIN_VALUE as text, a String like mUserId; Room never stores static fields as columns.
     */
    @Ignore
    public static final String USERID_FOR_ALL = String.valueOf(Long.MIN_VALUE);

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel in) {
            return new MessageInfo(in);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };
    /**
     * Room generates the id on insert when this is 0, so a freshly built instance (mId still 0)
     * gets a new row rather than replacing an existing one.
     */
    @PrimaryKey(autoGenerate = true)
    private long mId;
    private String mServerId;//服务器消息id
    private String mIconUrl;
    private String mTitle;//标题
    private String mContent;//内容
    private long mTime;//时间
    private boolean mHasRead;//是否已查看
    /**
     * 消息内容方式
     */
    private int mShowType;

    /**
     * 消息类型，未指定时为3（文本消息）
     */
    private int mNotifyType;

    /**
     * 服务器返回response_type，否则为0
     */
    private int mResponseType;

    /**
     * Raw response_params text from the push JSON; MessageItem exposes it as the row's action.
     */
    private String mResponseParams;// response_params
    private boolean mHasHandle;//是否已处理
    private String mUserId;
    private boolean mIsSelect;//是否选中
    private int mNotifyCategory;//消息种类
    /**
     * Kept as text exactly as received; nothing here parses or compares it.
     */
    private String mExpireTime;//过期时间
    private int passThrough;//区分透传消息与非透传
    private int mClientStat;//统计发送状态
    /**
     * PushDataParser stores the entire push JSON text here, and getTaskId parses it again on
     * demand.
     */
    private String mExtraParam;//额外参数，一般是json

    public MessageInfo() {
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getServerId() {
        return mServerId;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public boolean hasRead() {
        return mHasRead;
    }

    public void setHasRead(boolean hasRead) {
        mHasRead = hasRead;
    }

    public int getShowType() {
        return mShowType;
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public int getNotifyType() {
        return mNotifyType;
    }

    public void setNotifyType(int notifyType) {
        mNotifyType = notifyType;
    }

    public int getResponseType() {
        return mResponseType;
    }

    public void setResponseType(int responseType) {
        mResponseType = responseType;
    }

    public String getResponseParams() {
        return mResponseParams;
    }

    public void setResponseParams(String responseParams) {
        mResponseParams = responseParams;
    }

    public boolean hasHandle() {
        return mHasHandle;
    }

    public void setHasHandle(boolean hasHandle) {
        mHasHandle = hasHandle;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setIsSelect(boolean isSelect) {
        mIsSelect = isSelect;
    }

    public int getNotifyCategory() {
        return mNotifyCategory;
    }

    public void setNotifyCategory(int notifyCategory) {
        mNotifyCategory = notifyCategory;
    }

    public String getExpireTime() {
        return mExpireTime;
    }

    public void setExpireTime(String expireTime) {
        mExpireTime = expireTime;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getClientStat() {
        return mClientStat;
    }

    public void setClientStat(int clientStat) {
        mClientStat = clientStat;
    }

    public String getExtraParam() {
        return mExtraParam;
    }

    public void setExtraParam(String extraParam) {
        mExtraParam = extraParam;
    }

    /**
     * Parses mExtraParam on each call and returns its operate_task_id. It returns 0 when the text
     * is null or empty, is not valid JSON (the exception is printed and swallowed) or lacks the
     * key. For example {"operate_task_id":7} gives 7 while "{}" gives 0, so a returned 0 cannot be
     * told apart from a missing id.
     */
    public int getTaskId() {
        if (!TextUtils.isEmpty(getExtraParam())) {
            try {
                JSONObject jsonObject = new JSONObject(getExtraParam());
                return jsonObject.optInt("operate_task_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return "userid:" + mUserId + ", title:" + mTitle + ", content:" + mContent + " ,mNotifyType" + mNotifyType + ",mResponseParams:" + mResponseParams + ",mExtraParam: " + mExtraParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as single bytes 1 or 0. The Parcel constructor reads fields back purely by
     * position, so this order is a contract; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeString(this.mServerId);
        dest.writeString(this.mIconUrl);
        dest.writeString(this.mTitle);
        dest.writeString(this.mContent);
        dest.writeLong(this.mTime);
        dest.writeByte(this.mHasRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mShowType);
        dest.writeInt(this.mNotifyType);
        dest.writeInt(this.mResponseType);
        dest.writeString(this.mResponseParams);
        dest.writeByte(this.mHasHandle ? (byte) 1 : (byte) 0);
        dest.writeString(this.mUserId);
        dest.writeByte(this.mIsSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mNotifyCategory);
        dest.writeString(this.mExpireTime);
        dest.writeInt(this.passThrough);
        dest.writeInt(this.mClientStat);
        dest.writeString(this.mExtraParam);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, and any byte other than 0 becomes true. One
     * read out of place would shift every later field to the wrong value.
     */
    protected MessageInfo(Parcel in) {
        this.mId = in.readLong();
        this.mServerId = in.readString();
        this.mIconUrl = in.readString();
        this.mTitle = in.readString();
        this.mContent = in.readString();
        this.mTime = in.readLong();
        this.mHasRead = in.readByte() != 0;
        this.mShowType = in.readInt();
        this.mNotifyType = in.readInt();
        this.mResponseType = in.readInt();
        this.mResponseParams = in.readString();
        this.mHasHandle = in.readByte() != 0;
        this.mUserId = in.readString();
        this.mIsSelect = in.readByte() != 0;
        this.mNotifyCategory = in.readInt();
        this.mExpireTime = in.readString();
        this.passThrough = in.readInt();
        this.mClientStat = in.readInt();
        this.mExtraParam = in.readString();
    }
}
