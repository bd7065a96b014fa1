/*
 * Posts a new HomeBubbleEvent with what set to NOTIFY_SHOW_BUBBLE (110) to the default EventBus,
 * so subscribers to this event type receive it.
 */
package com.ralrotix.savemoney.main.bean;

import com.ralrotix.base.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeBubbleEvent extends BaseEvent {

    public static final int NOTIFY_SHOW_BUBBLE=110;

    public static void postEvent(){
        HomeBubbleEvent homeBubbleEvent=new HomeBubbleEvent();
        homeBubbleEvent.setWhat(NOTIFY_SHOW_BUBBLE);
        EventBus.getDefault().post(homeBubbleEvent);
    }
}
