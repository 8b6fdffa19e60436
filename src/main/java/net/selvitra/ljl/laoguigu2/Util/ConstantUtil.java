/*
 * Holds the app's shared constants and a few pieces of global runtime state, all as public
 * statics. Most members are string keys and labels, integer codes for broadcasts and list item
 * view types, and tab titles. Several are not final, and some fields (login flag, user id,
 * registration id, broadcast counter) change at runtime, so any class can read or overwrite them.
 * Different names often share one string value, such as "id" or "status", so two of them used in
 * the same map or Bundle refer to the same entry. Two enums turn payment ways and video ways into
 * strings through toString.
 */
package net.selvitra.ljl.laoguigu2.Util;

public class ConstantUtil {

    public static final String Children = "Children";
    public static final String state = "state";

    /**
     * category_id is final, but the keys from second_category_id through id are not, so they can
     * be reassigned at runtime.
     */
    public static final String category_id = "category_id";
    public static String second_category_id = "second_category_id";
    public static String keyword = "keyword";
    public static String sex = "sex";
    public static String age = "age";
    public static String corporateName = "corporateName";
    public static String id = "id";
    public static final String videoid = "videoid";
    public static final String setVideoId = "setVideoId";

    public static String payway = "payway";
    public static String indentId = "indentId";

    public static final String videoProbType = "videoProbType";
    public static String videoItem = "videoItem";

    /**
     * Holds "id", the same value as the id key, so both name one entry; qaid, noticeid and
     * VipCard_id hold it too.
     */
    public static final String videoidint = "id";
    public static final String mMediaItemBean = "mMediaItemBean";

    /**
     * Unlike the final codes, this int is mutable, so 102 holds only until something assigns it.
     */
    public static int IS_LOGIN_code = 102;

    /**
     * The value ends with a slash, so a relative path is appended to it without a leading one.
     */
    public static final String BASE_URL = "https://app.example/schemeApp/";

    public static final String FRAGMENT_TITLE = "fragment_title";

    public static final String SAVE_IS_LOGINED = "save_is_logined";
    public static final String SAVE_USER_NAME = "save_user_name";
    public static final String SAVE_USER_ID = "save_user_id";
    public static final String SAVE_USER_Info = "save_user_info";
    public static final String SAVE_USER_video_data = "SAVE_USER_video_data";
    public static final String USER_STATE = "user_state";
    public static final String COOKIE_INTERCEPTOR_KEY = "login_cookie";

    /***************************************以下为tablayout的小table**************************************/
    public static final String tablayoutVideo = "视频";
    /**
     * These tab titles are display text; changing one changes the visible label.
     */
    public static final String tablayoutNews = "新闻";
    public static final String tablayoutExperienceShop = "体验店";
    public static final String tablayoutMe = "我的";
    public static final String tablayoutAccount = "账户";
    public static final String tablayoutBook = "购书";
    public static final String tablayoutSignUp = "报名";
    public static final String tablayoutQA = "问答";

    public static final String CATEGORY_NAME_OPERATORS = "简介";
    public static final String CATEGORY_NAME_EXAMPLES = "评论";

    public static final String setAddressPhone = "setAddressPhone";
    public static final String setAddresscity = "setAddresscity";
    public static final String setAddressprovince = "setAddressprovince";
    public static final String setAddressdistrict = "setAddressdistrict";
    public static final String setAddressName = "setAddressName";

    /**
     * 默认地址区域
     */
    public static final int noAddressDef = 0;
    /**
     * setAddressId is the String "9999", while getAddress below is the int 9998; they differ in
     * both type and value.
     */
    public static final String setAddressId = "9999";

    /**
     * 地址
     */
    public static final int getAddress = 9998;

    /**
     * 微信的appId
     */
    public static String WXid = "YOUR_WX_APP_ID";

    /**
     * Four non-final ints, 0 to 3, one per section.
     */
    public static int video_cons = 0;
    public static int bookpurchase_cons = 1;
    public static int signup_cons = 2;
    public static int xperience_shop_cons = 3;


    /***************************************以下为intent need本***************************************/

    public static final String phone = "phone";
    public static String code = "code";
    public static String data = "data";
    public static final String pwd = "pwd";
    public static final String title = "title";
    /**
     * Login modes are strings, "2" for code and "1" for password, so comparisons need equals
     * rather than ==.
     */
    public static final String codelogin = "2";
    public static final String pwdlogin = "1"; //密码登陆
    public static final String moneyid = "moneyid";
    public static final String money = "money";
    public static final String pageindex = "pageindex";
    /**
     * Payway holds the same "payway" string as payway above; the two names differ only in case.
     */
    public static final String Payway = "payway";//支付方式
    public static final String antistop = "antistop";
    public static final String catalog= "catalog";

    public static String videoType = "videoType";//视频类型
    public static String vId = "vId";//视频ID
    public static String sort = "sort";



    /*************************************************以下为本地变量************************************************/
    public static final int broadcastOne = 1;//购买成功
    /**
     * broadcastInt3 and changepwdint both equal 3 and no code uses 4, so a receiver switching on
     * these ints cannot tell those two apart.
     */
    public static final int broadcastIntTow = 2;//报名成功
    public static final int broadcastInt3 = 3;//修改修码成功
    public static final int broadcastInt = 5;//登陆成功
    public static final int broadcastVideoInt = 6;//刷新视频界面
    public static final int changepwdint = 3;


    /**
     * ranknum0 to ranknum5 are the digits "0" to "5" as non-final strings.
     */
    public static String ranknum0 = "0";
    public static String ranknum1 = "1";
    public static String ranknum2 = "2";
    public static String ranknum3 = "3";
    public static String ranknum4 = "4";
    public static String ranknum5 = "5";

    public static final int noDataDef = 0;

    /***************************************以下为个人中心************************************************/
    public static String videoType1= "1";
    /**
     * videoType1 and videoType0 are the strings "1" and "0", not ints.
     */
    public static String videoType0= "0";
    public static String naviga= "naviga";

    /***************************************以下为验证码login************************************************/
    public static final String registCode = "registCode";
    /**
     * Each string key is paired with an int: pwdToCodeLogin with 2, registToLogin with 1.
     */
    public static final String pwdToCodeLogin = "pwdToCodeLogin";
    public static final int pwdToCodeLoginInt = 2;
    public static final String registToLogin = "registToLogin";
    public static final int registToLoginInt = 1;


    public static final String changepwd = "changepwd";
    public static final String changepwdCode = "changepwdCode";


    /***************************************以下为正则匹配************************************************/
    public static final int codeLen = 6;
    /**
     * Lengths for the regex checks named in the heading: a 6-character code and an 11-character
     * number; input of any other length does not match.
     */
    public static final int numLen = 11;


    /**
     * 问答的接口请求参数
     */
    public static String pageNum = "pageNum";

    /**
     * pageNum, pageSize and the request keys below are non-final and can be changed by any caller.
     */
    public static String pageSize = "pageSize";

    public static String status = "status";

    public static String idCar = "idCar";

    public static String name = "name";

    public static String province = "province";

    public static String city = "city";

    public static String area = "area";

    public static String softway = "softway";
    public static String isOpen = "isOpen";

    public static final String signupdata = "signupdata";

    public static final String jsonAskBean = "jsonAskBean";

    public static String askId = "askId";

    /**
     * qaid shares "id" with id, noticeid and VipCard_id.
     */
    public static final String qaid = "id";
    public static String content = "content";
    public static final String qaone = "qaone";
    public static final String qatext = "text";
    public static final String qacomid = "qacomid";
    /**
     * qacomId ("commentid") and qacomid ("qacomid") differ only by the case of one letter but hold
     * different values.
     */
    public static final String qacomId = "commentid";

    /**
     * qastatus holds the same "status" string as the status key.
     */
    public static final String qastatus = "status";

    public static final String noticeid = "id";

    public static final String bookid = "bookid";

    public static final String synopsis = "synopsis";
    public static final String position = "position";

    public static final String VipCard_id = "id";
    public static final String father = "father";

    public static final String tablayoutNotice = "通知";
    public static final String tablayoutItemize = "分类";
    public static String USER_video_data = "USER_video_data";


    /**
     * 视频列表
     */
    public interface viewType {
        /**
         * The codes run 0 to 12 with no gaps, so each layout has its own view type; a new type
         * needs an unused number.
         */
        int typeView = 0;//view本体（任意布局）
        int typeBanner = 1;//banner布局
        int typeGv = 2;//grid5
        int typeTitle = 3;//list标题
        int typeMore = 4;//list更多
        int typeAd = 5;//广告1
        int typeList2 = 6;//list2
        int typeAd2 = 7;//广告2
        int typeGv3 = 8;//grid3
        int typeList4 = 9;//list4
        int typeGvBottom = 10;//grid找推荐老师(2)
        int typeList5 = 11;//list5
        int typeRecycler = 12;//找感兴趣标签(1)
    }


    /**
     * toString returns value, so concatenation or String.valueOf gives "problems" or "answer"
     * rather than the constant name; value is public and not final.
     */
    public enum enumVideoWay {
        Problems("problems"), Answer("answer");
        public String value;

        enumVideoWay(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class EnumPayWay {
        public enum enumPayWay {
            /**
             * Referenced as ConstantUtil.EnumPayWay.enumPayWay; toString yields "1", "2" or "3"
             * instead of WX, ZFB or wanyingpay.
             */
            WX("1"), ZFB("2"), wanyingpay("3");
            public String value;

            enumPayWay(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return value;
            }
        }
    }

    public static String bannerUrl = "bannerUrl";
    public static String webviewUrl = "webviewUrl";
    public static String userid = "userId";
    public static String wechatid = "wechatid";
    /*************************************************以下为本地变量************************************************/
    public static boolean firstLoad = true;
    /**
     * firstLoad starts true and is not final, so its value persists only for the life of the
     * process.
     */
    public static String firstLoadStr = "firstLoadStr";
    /**
     * fragment的点击事件
     */
    public static boolean firstLoadToast = true;
    /**
     * 优先执行发送登陆广播,即用户优先登陆再考虑退出登陆问题,而且是只执行一次，为下次进入程序时执行
     */
    public static boolean powerSend = false;
    /**
     * 是否登陆的判断标志
     */
    public static volatile boolean IS_LOGINED = false;
    /**
     * 是否退出登陆的状态标志
     */
    public static final int EXITLOGIN = 1;
    /**
     * 未退出登陆的状态标志
     */
    public static final int CANCEL = 0;

    /**
     * Empty string until assigned, so an empty check separates "no user" from a real id.
     */
    public static String USER_ID = "";

    /**
     * volatile makes each write visible to other threads; the key registrationId below differs
     * from this field only by case.
     */
    public static volatile String RegistrationID = "";
    public static final String registrationId = "registrationId";
    public static String userCacheDate = "userCacheDate";


    /***************************************以下是审核标致*********************************/
    public static String examine = "examine";


    /**
     * Two string labels that name request kinds, one for download and one for upload.
     */
    public interface requesType {
        String downLoadFile = "downLoadFile";
        String updownFile = "updownFile";
    }


    /**************************************以下为广播的状态标志所需的常量（每当有一个广播退出登录的时候 就加 1 最后减一个广播）******************************************/
    public static volatile int broadcastNum = 0;
    /**
     * This key pairs with the volatile broadcastNum above; volatile gives visibility only, and ++
     * or -- on it is still a separate read and write.
     */
    public static String broadcastNumKey = "broadcastNumKey";


}
