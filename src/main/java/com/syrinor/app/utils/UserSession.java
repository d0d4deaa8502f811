package com.syrinor.app.utils;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.domain.RobotUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signed-in user's IM session: login state, own IM name and the in-memory users known to the
 * chat screens.
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    private final Map<String, EaseUser> contacts = new ConcurrentHashMap<>();
    private final Map<String, RobotUser> robots = new ConcurrentHashMap<>();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** Signed in to the chat server (also across app restarts). */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** Signed in to the app (an auth key is stored). */
    public boolean isLogin() {
        return !SPUtils.getInstance().getString("auth_key").isEmpty();
    }

    public String getUserId() {
        return SPUtils.getInstance().getString("userId");
    }

    /** The own IM user name, kept under the "username" preference that the login also writes. */
    public String getUserName() {
        return SPUtils.getInstance().getString("username");
    }

    public void setUserName(String userName) {
        SPUtils.getInstance().put("username", userName);
    }

    public Map<String, EaseUser> getContactList() {
        return contacts;
    }

    public Map<String, RobotUser> getRobotList() {
        return robots;
    }

    /** The known user, a robot, or else a new user that has only its name. */
    public EaseUser getUserInfo(String username) {
        EaseUser user = contacts.get(username);
        if (user == null) {
            user = robots.get(username);
        }
        return user != null ? user : new EaseUser(username);
    }

    public UserSession getUserProfileManager() {
        return this;
    }

    public void setCurrentUserAvatar(String avatar) {
        currentUser().setAvatar(avatar);
    }

    public void setCurrentUserNick(String nick) {
        currentUser().setNick(nick);
    }

    private EaseUser currentUser() {
        return contacts.computeIfAbsent(getUserName(), EaseUser::new);
    }
}
