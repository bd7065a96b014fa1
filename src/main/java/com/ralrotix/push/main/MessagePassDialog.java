/*
 * Opens by route, shows the title from the MsgTaskResultBean JSON in the "messageInfo" extra, and
 * closes when the confirm button is tapped.
 */
package com.ralrotix.push.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.push.R;
import com.ralrotix.push.bean.MsgTaskResultBean;

/**
 * description： 推送消息任务弹窗（通知类型0）。Extras: int "taskId", String "messageInfo" (MsgTaskResultBean JSON).
 */
@Route(path = "/push/messagePassDialog")
public class MessagePassDialog extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_pass);
        // If this yields null, the title keeps the text it has in the layout.
        MsgTaskResultBean bean = GsonUtil.fromJson(getIntent().getStringExtra("messageInfo"), MsgTaskResultBean.class);
        TextView title = findViewById(R.id.message_pass_title);
        if (bean != null) {
            title.setText(bean.getTitle());
        }
        findViewById(R.id.message_pass_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // finish() only schedules the close, so the click tracking call after it still
                // runs with the view.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
