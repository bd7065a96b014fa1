/*
 * Adds a member flag and a list position to SdhBaseBean so it can serve as an item for
 * MultiTypeAsyncAdapter.
 */
package com.ralrotix.base.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

public class SdhBaseItem extends SdhBaseBean implements MultiTypeAsyncAdapter.IItem {
    private int position;

    public boolean isMember() {
        return isMember;
    }

    protected boolean isMember;

    public void setMember(boolean member) {
        isMember = member;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position){
        this.position = position;
    }

    /**
     * Returns 0 for both type and variable id unless a subclass overrides them.
     */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
