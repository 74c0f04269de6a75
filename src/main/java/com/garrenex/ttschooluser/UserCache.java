/*
 * Keeps the signed-in user's profile as a single row in DynamicStorage, together with an in-memory
 * copy. getUserInfo loads that row lazily, or returns an empty UserInfo when no row exists.
 * saveUserInfo fills blanks in the new data from the stored record, writes the result, and drops
 * the memory copy so the next read reloads it. deleteUserInfo clears both copies.
 */
package com.garrenex.ttschooluser;

import android.text.TextUtils;

import com.garrenex.storage.dynamic.DynamicStorage;
import com.garrenex.storage.dynamic.SqlOperator;
import com.garrenex.storage.dynamic.SqlWhereBuilder;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.beans.UserInfoSchema;

public class UserCache {
    private static volatile UserCache userCache = null;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static UserCache getInstance() {
        if (null == userCache) {
            synchronized (UserCache.class) {
                if (null == userCache) {
                    userCache = new UserCache();
                }
            }
        }
        return userCache;
    }

    /**
     * Every save uses this fixed key, so each insertOrReplace overwrites the same single row.
     */
    private String userInfoCacheKey = "40e4f97cf90141fba0b5fbcf650ae2d6";

    /**
     * Any field in newInfo that is blank (empty, zero, negative or false) takes the stored value.
     * For example, new info with uid 5 and an empty token keeps the old token. As a result, a flag
     * that is true in storage stays true through later saves.
     */
    private UserInfo syncUserInfo(UserInfo userInfo, UserInfo newInfo) {
        newInfo.setKey(userInfoCacheKey);
        if (newInfo.getUid() <= 0) {
            newInfo.setUid(userInfo.getUid());
        }
        if (TextUtils.isEmpty(newInfo.getToken())) {
            newInfo.setToken(userInfo.getToken());
        }
        if (newInfo.getAge() <= 0) {
            newInfo.setAge(userInfo.getAge());
        }
        if (TextUtils.isEmpty(newInfo.getAvatar())) {
            newInfo.setAvatar(userInfo.getAvatar());
        }
        if (newInfo.getBindId() == 0) {
            newInfo.setBindId(userInfo.getBindId());
        }
        if (newInfo.getBirthday() <= 0) {
            newInfo.setBirthday(userInfo.getBirthday());
        }
        if (newInfo.getGender() == 0) {
            newInfo.setGender(userInfo.getGender());
        }
        if (TextUtils.isEmpty(newInfo.getMobile())) {
            newInfo.setMobile(userInfo.getMobile());
        }
        if (TextUtils.isEmpty(newInfo.getNickName())) {
            newInfo.setNickName(userInfo.getNickName());
        }
        if (newInfo.getStudyNo() <= 0) {
            newInfo.setStudyNo(userInfo.getStudyNo());
        }
        if (TextUtils.isEmpty(newInfo.getWechat())) {
            newInfo.setWechat(userInfo.getWechat());
        }
        if (!newInfo.isBindApple()) {
            newInfo.setBindApple(userInfo.isBindApple());
        }
        if (!newInfo.isBindMobile()) {
            newInfo.setBindMobile(userInfo.isBindMobile());
        }
        if (!newInfo.isBindWechat()) {
            newInfo.setBindWechat(userInfo.isBindWechat());
        }
        return newInfo;
    }

    public void saveUserInfo(UserInfo userInfo) {
        // Null info or a uid of 0 or less is ignored, and nothing is written.
        if (null == userInfo || userInfo.getUid() <= 0) {
            return;
        }
        UserInfo old = getUserInfo();
        userInfo = syncUserInfo(old, userInfo);
        DynamicStorage.getInstance().insertOrReplace(userInfo);
        // Clearing the memory copy forces the next getUserInfo to read the merged row back from
        // storage.
        this.userInfo = null;
    }

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        if (null == userInfo) {
            SqlWhereBuilder builder = SqlWhereBuilder.builder();
            builder.andWhere("key", SqlOperator.eq, userInfoCacheKey);
            // When no row exists, an empty UserInfo is cached in memory only, so callers never
            // receive null.
            userInfo = DynamicStorage.getInstance().query(new UserInfoSchema(), builder, UserInfo.class);
            if (null == userInfo) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public long getUserId() {
        return getUserInfo().getUid();
    }

    public String getToken() {
        return getUserInfo().getToken();
    }

    public void deleteUserInfo() {
        this.userInfo = null;
        DynamicStorage.getInstance().deleteInTxAll(new UserInfoSchema());
    }

    public boolean isLogin() {
        UserInfo userInfo = getUserInfo();
        // Logged in means both a non-empty token and a positive uid.
        return !TextUtils.isEmpty(userInfo.getToken()) && userInfo.getUid() > 0;
    }

    public String getUserIdentify() {
        long userId = getUserId();
        // For example, uid 42 gives "42", and uid 0 gives "anonymous".
        return userId > 0 ? String.valueOf(userId) : "anonymous";
    }
}
