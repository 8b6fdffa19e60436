/*
 * Stores login state, the token, cached user data and other small values in one private
 * SharedPreferences file named user_state. The nested LoginUtil opens that file once, when the
 * class is first used, through the application instance, and every method reads or writes it
 * directly. Login status lives in two places: the persisted save_is_logined flag and the in-memory
 * ConstantUtil.IS_LOGINED. The token, user-info and logged-in cache methods check only the
 * persisted flag.
 */
package net.selvitra.ljl.laoguigu2.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.selvitra.ljl.laoguigu2.Bean.DataBean;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * 功能 ：本地存储工具类
 */
public class SharedPreferencesUtil {


    public static class LoginUtil {
        /**
         * Loaded once in the static initializer, so AppApplication.getInstance() must already
         * return the application when LoginUtil is first touched.
         */
        private static SharedPreferences mSp = AppApplication.getInstance().getSharedPreferences("user_state",
                Context.MODE_PRIVATE);

        /**
         * @brief 获取当前登录状态
         * @return 是否已登录
         */
        public static boolean getLogin() {
            return mSp.getBoolean("save_is_logined", false);
        }

        /**
         * @brief 初始化App应用时，恢复上一次的登录状态
         */
        public static void initLoginState() {
            // Marks the in-memory state as logged in whatever the stored flag says, and takes the
            // user id from save_user_id, or an empty string when none was saved.
            ConstantUtil.IS_LOGINED = true;
            ConstantUtil.USER_ID = mSp.getString("save_user_id", "");
        }

        /**
         * 获取手机中存储的sql版文件日期
         *
         * @param keystr 存储的键
         * @return 存储的日期，不存在时为0
         */

        public static int getSqlLiteDate(String keystr) {
            return mSp.getInt(keystr, 0);
        }

        /**
         * 把代码中的sql版文件文件日期存储到手机中去
         *
         * @param keystr
         * @param value
         */
        public static void setSqlLiteDate(String keystr, int value) {
            SharedPreferences.Editor editor = mSp.edit();
            editor.putInt(keystr, value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following get already sees the new value.
            editor.apply();
        }

        public static String getToken() {
            if (getLogin()) {
                // Gives the text "null" when the user is logged in but no token is stored, and
                // Java null when the stored flag is false, so callers must handle both.
                return mSp.getString("token", "null");
            }
            return null;
        }

        /**
         * 保存用户的id以及用户token，并置为已登录状态
         *
         * @param token
         */
        public static void setToken(String token) {
            SharedPreferences.Editor editor = mSp.edit();
            // Writes 0 under the key id, which is separate from save_user_id, and sets the stored
            // login flag but not ConstantUtil.IS_LOGINED.
            editor.putInt("id", 0);
            editor.putString("token", token);
            editor.putBoolean("save_is_logined", true);
            editor.apply();
        }

        /**
         * @brief 获取缓存中的登录状态
         * @return 登录状态
         */
        public static boolean getLoginState() {
            // Reads only the in-memory flag, which can differ from getLogin until initLoginState
            // or loginOut updates it.
            return ConstantUtil.IS_LOGINED;
        }

        /**
         * 设置用户首次进入app
         *
         * @param bol
         */
        public static void setFirstOpen(boolean bol) {
            SharedPreferences.Editor editor = mSp.edit();
            editor.putBoolean(ConstantUtil.firstLoadStr, bol);
            editor.apply();

        }

        /**
         * 当前版应用是否为第一次打开
         *
         * @return 是否第一次打开
         */

        public static boolean getFirstOpen() {
            // Defaults to true, so a fresh install counts as a first open until
            // setFirstOpen(false) is stored.
            return mSp.getBoolean(ConstantUtil.firstLoadStr, true);
        }

        /**
         * 用户退出登录状态
         */
        public static void loginOut() {
            ConstantUtil.IS_LOGINED = false;
            ConstantUtil.USER_ID = "";
            saveUserState(false, "");
        }

        /**
         * @param isLogined 是否登录
         * @param userId    用户Id
         * @brief 保存用户的登录状态信息，并清空token
         */
        public static void saveUserState(boolean isLogined, String userId) {
            SharedPreferences.Editor editor = mSp.edit();
            editor.putBoolean("save_is_logined", isLogined);
            editor.putString("save_user_id", userId);
            // The token becomes the text "null", the same placeholder getToken returns for a
            // missing token.
            editor.putString("token", "null");
            editor.apply();
        }

        /**
         * 保存IS_LOGINED为true 时的用户数据
         */
        public static void saveUserInfo(String userInfo) {  // 将用户数据用json的形式保存起来

            // Does nothing when the stored flag is false.
            if (getLogin()) {
                SharedPreferences.Editor editor = mSp.edit();
                editor.putString("save_user_info", userInfo);
                editor.apply();
            }
        }

        /**
         * @return bean
         * 通过key来获取当前用户数据的缓存数据
         */
        public static DataBean getUserInfo() {
            if (getLogin()) {
                String userinfo = mSp.getString("save_user_info", "null");  // 获取当前用户的json数据
                Gson gson = new Gson();
                // With no saved info, the default text "null" is JSON null, so Gson returns null;
                // malformed JSON makes Gson throw.
                DataBean mDataBean = gson.fromJson(userinfo, new TypeToken<DataBean>() {
                }.getType());  // 转成DataBean的对象
                return mDataBean;                        // 返回当前用户的DataBean对象
            }
            return null;

        }

        /**
         * 登录状态下存储缓存数据
         *
         * @param userCacheDate
         * @param vipBean
         */

        public static void saveCacheDate(String userCacheDate, String vipBean) {
            // Shares its key space with the unlogged variants, so a value saved here can be read
            // by getCacheDateWithUnlogin under the same key.
            if (getLogin()) {
                SharedPreferences.Editor editor = mSp.edit();
                editor.putString(userCacheDate, vipBean);
                editor.apply();
            }
        }

        /**
         * 登录状态下获取缓存数据
         *
         * @return bean
         */

        public static String getCacheDate(String strkey) {
            if (getLogin()) {
                // Gives the text "null" for a missing key, and Java null when the stored flag is
                // false.
                return mSp.getString(strkey, "null");
            }
            return null;
        }

        /**
         * 存储用户数据到未登录状态下
         *
         * @param userCacheDate
         * @param vipBean
         */
        public static void saveCacheDateWithUnlogin(String userCacheDate, String vipBean) {
            SharedPreferences.Editor editor = mSp.edit();
            editor.putString(userCacheDate, vipBean);
            editor.apply();
        }

        /**
         * 获取未登录时保存的用户存储数据
         *
         * @param strkey
         * @return 存储的数据
         */
        public static String getCacheDateWithUnlogin(String strkey) {
            return mSp.getString(strkey, "null");
        }
    }


}
