/*
 * Holds two int type codes and one display string for a dialog. The class only stores them; the
 * meaning of each code is decided by whatever code reads these values.
 */
package com.ralrotix.base.bean;

public class DialogInfo {


    private int dialogType;
    private int innerType;
    private String showInfo;

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getInnerType() {
        return innerType;
    }

    public void setInnerType(int innerType) {
        this.innerType = innerType;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }
}
