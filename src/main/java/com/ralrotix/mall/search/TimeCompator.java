/*
 * Orders history beans newest first by time: a larger time sorts earlier, and equal times compare
 * as equal.
 */
package com.ralrotix.mall.search;

import com.ralrotix.mall.bean.LabelBean;

import java.util.Comparator;

/**
 * 根据时间排序的排序器
 */
public class TimeCompator implements Comparator<LabelBean> {
    @Override
    public int compare(LabelBean o1, LabelBean o2) {
        if(o1.getTime()>o2.getTime()){
            return -1;
        }else if(o1.getTime()==o2.getTime()){
            return 0;
        }else {
            return 1;
        }
    }
}
