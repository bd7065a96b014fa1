package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

/**
 * Placeholder row of the home test layout; it carries no data.
 */
public class TestItem implements MultiTypeAsyncAdapter.IItem {

    @Override
    public int getType() {
        return R.layout.sdm_home_test_layout;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
