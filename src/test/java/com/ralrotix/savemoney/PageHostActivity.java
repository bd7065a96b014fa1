package com.ralrotix.savemoney;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Test host: shows one page fragment, the way MainActivity's pager shows a tab's page. */
public class PageHostActivity extends AppCompatActivity {
    public static final int CONTAINER_ID = 0x7f0affff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
    }

    public void show(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, page).commitNow();
    }
}
