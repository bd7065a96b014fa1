/*
 * Holds a list of lists of SelectGridInnerBean entries; icons stays null until set.
 */
package com.ralrotix.savemoney.home.bean;

import java.util.List;

public class SelectGridBean {
    private List<List<SelectGridInnerBean>> icons;

    public List<List<SelectGridInnerBean>> getIcons() {
        return icons;
    }

    public void setIcons(List<List<SelectGridInnerBean>> icons) {
        this.icons = icons;
    }
}
