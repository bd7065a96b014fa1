/*
 * Plain holder of an int type and a draw_data string, with accessors and a readable toString.
 */
package com.ralrotix.savemoney.home.bean;

public class FlashRefreshBean {
    private int type;
    private String draw_data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDraw_data() {
        return draw_data;
    }

    public void setDraw_data(String draw_data) {
        this.draw_data = draw_data;
    }

    /**
     * Produces text like FlashRefreshBean{type=2, draw_data='abc'}; a null draw_data prints as
     * null inside the quotes.
     */
    @Override
    public String toString() {
        return "FlashRefreshBean{" +
                "type=" + type +
                ", draw_data='" + draw_data + '\'' +
                '}';
    }
}
