package com.ralrotix.savemoney.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.main.adapter.ViewPagerAdapter;
import com.ralrotix.savemoney.main.bean.GuideConfig;

/**
 * First-launch guide: the pictures of GuideConfig, one per page, with a dot per page (the two
 * pictures of GuideConfig's point images). The last page's button marks the guide as seen and opens
 * the main page.
 */
public class ViewPagerActivity extends BaseActivity {

    private LinearLayout mPointsLt;
    private View mEnterTv;
    private int[] mPoints;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = findViewById(R.id.guide_pager);
        mPointsLt = findViewById(R.id.guide_points);
        mEnterTv = findViewById(R.id.guide_enter);
        mPoints = GuideConfig.getIntance().getPointImage();
        int[] images = GuideConfig.getIntance().getGuideImage();
        if (images == null || images.length == 0) {
            enterMain();
            return;
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        for (int image : images) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(image);
            adapter.addView(page);
            if (mPoints != null && mPoints.length > 1) {
                ImageView point = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtil.dp2px(8), ViewUtil.dp2px(8));
                params.setMargins(ViewUtil.dp2px(4), 0, ViewUtil.dp2px(4), 0);
                mPointsLt.addView(point, params);
            }
        }
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position, adapter.getCount());
            }
        });
        mEnterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });
        showPage(0, adapter.getCount());
    }

    private void showPage(int position, int count) {
        for (int i = 0; i < mPointsLt.getChildCount(); i++) {
            ((ImageView) mPointsLt.getChildAt(i)).setImageResource(i == position ? mPoints[1] : mPoints[0]);
        }
        boolean last = position == count - 1;
        mEnterTv.setVisibility(last ? View.VISIBLE : View.GONE);
        mPointsLt.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    private void enterMain() {
        GuideConfig.setNotFirst(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
