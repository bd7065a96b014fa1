/*
 * Declares Room access to the LabelBean table: an observable list of all rows, a single-row
 * lookup, and insert and delete by entity.
 */
package com.ralrotix.mall.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralrotix.mall.bean.LabelBean;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface LabelBeanDao {

    @Query("SELECT * FROM labelbean")
    Flowable<List<LabelBean>> getAll();

    /**
     * Filters on the name column with LIKE, so % and _ in the argument act as wildcards.
     */
    @Query("SELECT * FROM labelbean WHERE name LIKE :id")
    LabelBean findById(String id);

    @Insert
    long insert(LabelBean mLabelBean);

    @Delete
    void delete(LabelBean mLabelBean);

    @Delete
    void deleteAll(List<LabelBean> mLabelBeans);
}
