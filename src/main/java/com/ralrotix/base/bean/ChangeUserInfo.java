/*
 * Carries the fields of a user-profile change: gender, a base64 head image and a name.
 */
package com.ralrotix.base.bean;

public class ChangeUserInfo {
    /**
     * Starts at -4 rather than Java's default 0; the two string fields start as null.
     */
    private  int gender=-4;
    private String head_image_base64;
    private String name;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHead_image_base64() {
        return head_image_base64;
    }

    public void setHead_image_base64(String head_image_base64) {
        this.head_image_base64 = head_image_base64;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
