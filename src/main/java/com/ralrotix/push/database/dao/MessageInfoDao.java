package com.ralrotix.push.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralrotix.push.bean.MessageInfo;

import java.util.List;

@Dao
public interface MessageInfoDao {
    /**
     * 通过服务器ID查询消息
     * @param id 服务器ID
     * @return 消息实体
     */
    @Query("SELECT * FROM message_info WHERE mServerId LIKE :id")
    MessageInfo findById(String id);

    /**
     * 通过外部id查询消息
     * @param itemId 外部id
     * @return 消息实体
     */
    @Query("SELECT * FROM message_info WHERE mExtraParam LIKE :itemId")
    MessageInfo findByItemId(String itemId);

    /**
     * 查询所有消息
     * @return 消息实体列表
     */
    @Query("SELECT * FROM message_info ORDER BY mTime DESC")
    List<MessageInfo> getAll();

    /**
     * 保存一条消息
     * @param messageInfo 消息实体
     */
    @Insert
    long insert(MessageInfo messageInfo);

    /**
     * 删除一条消息
     * @param messageInfo 消息实体
     */
    @Delete
    void delete(MessageInfo messageInfo);

    /**
     * 通过数据库id删除一条记录
     * @param id 数据库id
     */
    @Query("DELETE FROM message_info WHERE mId = :id ")
    void deleteById(long id);
}
