package com.hyphenate.easeui.domain;

/**
 * A chat robot account.
 */
public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username);
    }
}
