/*
 * Holds the fields of a login result: a token, status and message, user info, a first-login flag,
 * a window code, a follow-up action, a second-auth link and an optional alternate account in
 * CutoverAccountInfo. Every member is plain storage with no logic, and under Gson's default naming
 * each JSON key equals the field name.
 */
package com.ralrotix.base.bean;

public class LoginResult {

    private String access_token;
    /**
     * Because the field already starts with is_, its getter becomes isIs_first_login().
     */
    private boolean is_first_login;
    private String msg;
    /**
     * A plain int that defaults to 0 when the key is missing, so a 0 status cannot be told apart
     * from an absent one.
     */
    private int status;
    private UserInfo user_info;

    /**
     * Int code that is 0 when absent. Which window each value selects is not defined here.
     */
    private int display_window;
    private CutoverAccountInfo cutover_account_info;
    private Action forward_action;
    private String second_auth_url;

    public Action getForward_action() {
        return forward_action;
    }

    public void setForward_action(Action forward_action) {
        this.forward_action = forward_action;
    }

    public CutoverAccountInfo getCutover_account_info() {
        return cutover_account_info;
    }

    public void setCutover_account_info(CutoverAccountInfo cutover_account_info) {
        this.cutover_account_info = cutover_account_info;
    }

    public int getDisplay_window() {
        return display_window;
    }

    public void setDisplay_window(int display_window) {
        this.display_window = display_window;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public boolean isIs_first_login() {
        return is_first_login;
    }

    public void setIs_first_login(boolean is_first_login) {
        this.is_first_login = is_first_login;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }


    public String getSecond_auth_url() {
        return second_auth_url;
    }

    public void setSecond_auth_url(String second_auth_url) {
        this.second_auth_url = second_auth_url;
    }

    /**
     * Mirrors three top-level fields, access_token, user_info and second_auth_url, with a cutover_
     * prefix. Nothing here chooses between the two sets, and the whole object is null when the key
     * is absent.
     */
    public static class CutoverAccountInfo {

        private String cutover_access_token;
        private UserInfo cutover_user_info;
        private String cutover_second_auth_url;

        public String getCutover_access_token() {
            return cutover_access_token;
        }

        public void setCutover_access_token(String cutover_access_token) {
            this.cutover_access_token = cutover_access_token;
        }

        public String getCutover_second_auth_url() {
            return cutover_second_auth_url;
        }

        public void setCutover_second_auth_url(String cutover_second_auth_url) {
            this.cutover_second_auth_url = cutover_second_auth_url;
        }

        public UserInfo getCutover_user_info() {
            return cutover_user_info;
        }

        public void setCutover_user_info(UserInfo cutover_user_info) {
            this.cutover_user_info = cutover_user_info;
        }
    }

}
