/*
 * Declares the app's HTTP API as a Retrofit service interface. Each endpoint path is a String
 * constant, and each abstract method binds one of those paths with @POST and names the entity type
 * that the JSON reply is read into. Retrofit builds the implementation at runtime and resolves
 * every relative path against the base URL of the Retrofit instance that created it. That instance
 * needs an RxJava 2 call adapter to return Observable results and a converter that can build the
 * entity types. The remaining constants hold request parameter names, grouped by the controller
 * sections they belong to. One method differs from the rest: it takes a full URL at call time and
 * streams a file download through a plain Call.
 */
package net.selvitra.ljl.laoguigu2.Nets;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AgreementEntity;
import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.Bean.ApplyUserKeyEntity;
import net.selvitra.ljl.laoguigu2.Bean.AskaddjsonEntity;
import net.selvitra.ljl.laoguigu2.Bean.AskcommentsaddjsonEntity;
import net.selvitra.ljl.laoguigu2.Bean.AskcommentssecondjsonEntity;
import net.selvitra.ljl.laoguigu2.Bean.AskcommentsstairjsonEntity;
import net.selvitra.ljl.laoguigu2.Bean.AskinquirejsonEntity;
import net.selvitra.ljl.laoguigu2.Bean.AskpraiseaddjsonEntity;
import net.selvitra.ljl.laoguigu2.Bean.BooksEntity;
import net.selvitra.ljl.laoguigu2.Bean.BooksidEntity;
import net.selvitra.ljl.laoguigu2.Bean.BooksiurchaseEntity;
import net.selvitra.ljl.laoguigu2.Bean.CommentsSelectEntity;
import net.selvitra.ljl.laoguigu2.Bean.DelectUserVideoEntity;
import net.selvitra.ljl.laoguigu2.Bean.DeleteIndentEntity;
import net.selvitra.ljl.laoguigu2.Bean.FeedbackcsdaddEntity;
import net.selvitra.ljl.laoguigu2.Bean.FeedbackcsdselectAllEntity;
import net.selvitra.ljl.laoguigu2.Bean.IndentEntity;
import net.selvitra.ljl.laoguigu2.Bean.IndentUserAllEntity;
import net.selvitra.ljl.laoguigu2.Bean.InformationEntity;
import net.selvitra.ljl.laoguigu2.Bean.InformationremoveEntity;
import net.selvitra.ljl.laoguigu2.Bean.LocationAlterEntity;
import net.selvitra.ljl.laoguigu2.Bean.LocationUseridEntity;
import net.selvitra.ljl.laoguigu2.Bean.MemberAllEntity;
import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.Bean.PraiseOperationEntity;
import net.selvitra.ljl.laoguigu2.Bean.PraisepraiseRmoveEntity;
import net.selvitra.ljl.laoguigu2.Bean.QuestToAuditEntity;
import net.selvitra.ljl.laoguigu2.Bean.QuestionAuditTeachEntity;
import net.selvitra.ljl.laoguigu2.Bean.ReportDataEntity;
import net.selvitra.ljl.laoguigu2.Bean.SecondCategoryEntity;
import net.selvitra.ljl.laoguigu2.Bean.UserbasicUpdateEntity;
import net.selvitra.ljl.laoguigu2.Bean.UserupdateEntity;
import net.selvitra.ljl.laoguigu2.Bean.VersionsSelectEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoHistoryEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexTitleEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoPlayItemEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoPlayerEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoPraiseEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoUpdateEntity;
import net.selvitra.ljl.laoguigu2.Bean.VipAllEntity;
import net.selvitra.ljl.laoguigu2.Bean.WatchRmoveEntity;
import net.selvitra.ljl.laoguigu2.Bean.WatchaddEntity;
import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.Bean.wxLoginEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UrlServiceInterface {


    //***********LOGIN-START**************//////

    String URL_LOGIN = "UserController/getGifCode";


    //***********LOGIN-END**************//////

        //***********UserController-Start**************//////

    /**
     * 根据用户登录账号或手机号查询用户是否存在
     */
    String URL_userlogin = "UserController/userlogin";

    /**
     * 根据用户登录账号或手机号查询用户是否存在
     */
    String URL_userinquire = "UserController/userinquire";

    /**
     * Bound by userUpdate below, whose reply is read as UserupdateEntity; editing this string
     * changes which server route that method calls, while renaming the constant does not.
     */
    String URL_userupdate = "UserController/userupdate";

    /**
     * Read by userBasicUpdate into UserbasicUpdateEntity; this is a different route and reply type
     * from URL_userupdate just above.
     */
    String URL_userbasicupdate = "UserController/userbasicupdate";

    /**
     * Used by userRegister, which reads its reply into AllDataEntity, the same type the login and
     * inquiry calls use.
     */
    String URL_userregister = "UserController/userregister";

    /**
     * 用户查询全部订单
     */
    String URL_indentAll = "UserController/indentAll";

    /**
     * 用户获取推广链接
     */
    String URL_getinviteurl = "UserController/getinviteurl";
    /**
     * 用户获取推广链接
     */
    String URL_getStuVideoinviteurl = "StuVideoController/getStuVideoinviteurl";


    //***********UserController-End***************/////


    //***********VideoController-Start**************//////


    //***********视频详情-Start*****************//////

    String URL_addVideoProblems= "VideoProblemsController/addVideoProblems";

    String URL_delectUserVideoProblems= "VideoProblemsController/delectUserVideoProblems";

    /**
     * The list-style routes of this group, this one, URL_videoProblemsAll and
     * URL_getVideoAnswerLink, all read their replies into VideoPlayItemEntity.
     */
    String URL_getUserVideoProblems= "VideoProblemsController/getUserVideoProblems";

    String URL_videoProblemsAll= "VideoProblemsController/videoProblemsAll";


    //***********视频详情-End*****************//////

    String URL_videoplayer2= "StuVideoController/stuVideoplayer";

    /**
     * 获取最新视频
     */
    String URL_StuVideoNewSet= "StuVideoController/StuVideoNewSet";

    /**
     * Parsed as VideoPraiseEntity by videoPraise; this route is separate from
     * URL_stuPraiseOperation, which has its own entity type.
     */
    String URL_StuVideoPraise= "StuVideoController/StuVideoPraise";


    /**
     * 查询视频历史
     */
    String URL_stuVideoHistory= "StuVideoController/stuVideoHistory";

    /**
     * 视频购买支付
     */
    String URL_stuVideoPay= "StuVideoController/stuVideoPay";

    /**
     *提问表单
     */
    String URL_askaddjson = "AskController/askaddjson";

    /**
     *文章状态查询
     */
    String URL_askinquirejson = "AskController/askinquirejson";

    /**
     *文章审核通过
     */
    String URL_examineAsk = "AskController/examineAsk";

    /**
     *教师文章审核模块
     */
    String URL_teacherAskExamine = "AskController/teacherAskExamine";


    /**
     *点赞表单
     */
    String URL_askpraiseaddjson = "AskpraiseController/askpraiseaddjson";


    /**
     *查询评论
     */
    String URL_stuCommentsselect= "StuUsercommentsController/stuCommentsselect";

    /**
     *增加删除评论（获取评论入口）
     */
    String URL_stuCommentsOperation= "StuUsercommentsController/stuCommentsOperation";


    /**
     *  添加问题评论
     */
    String URL_askcommentsaddjson = "AskcommentsController/askcommentsaddjson";

    /**
     *  问题一级评论
     */
    String URL_askcommentsstairjson = "AskcommentsController/askcommentsstairjson";

    /**
     *  问题二级评论
     */
    String URL_askcommentssecondjson = "AskcommentsController/askcommentssecondjson";

    /**
     *  获取视频答案链接
     */
    String URL_getVideoAnswerLink= "VideoAnswerController/getVideoAnswerLink";

    //***********VideoController-End****************/////

        //***********StuCategoryController-Start**************//////

    /**
     * 获取视频列表标题
     */

    String URL_stuCategoryalljson= "StuCategoryController/stuCategoryalljson";

    /**
     * 获取视频列表二级标题
     */

    String URL_stuSecondCategoryalljson= "StuCategoryController/stuSecondCategoryalljson";

        //***********StuCategoryController-End****************/////

        //***********StuPraiseController-Start****************/////
    /**
     * 增加/移除点赞
     */

    String URL_stuPraiseOperation= "StuPraiseController/stuPraiseOperation";

    /**
     * 移除点赞
     */

    String URL_stuPraisepraiseRmove= "StuPraiseController/stuPraisepraiseRmove";
        //***********StuPraiseController-End****************/////

        //***********StuWatchController-Start****************//////
    /**
     * 观看历史
     */

    String URL_stuWatchadd= "StuWatchController/stuWatchadd";

    /**
     * 观看历史清除记录
     */

    String URL_stuWatchRmove= "StuWatchController/stuWatchRmove";

        //***********StuWatchController-End****************/////


        //***********MemberController-Start****************//////
    /**
     * 查询会员信息
     */
    String URL_MemberAll = "MemberController/MemberAll";

    //***********MemberController-End****************/////

        //***********VipController-Start****************//////
    /**
     * 查询会员信息
     */
    String URL_vipAll = "VipController/vipAll";

    /**
     * 根据vip信息id查询金额
     */

    String URL_vipPrice= "VipController/vipPrice";

    //***********vipController-End****************/////

        //***********IndentController-Start****************//////
    /**
     * 获取金额/支付获取Url/（生成订单）
     */
    String URL_RepaymentsPay = "IndentController/RepaymentsPay";

    /**
     * 根据用户查询全部交易信息（表）
     */
    String URL_IndentUserAll = "IndentController/IndentUserAll";

    /**
     * 根据用户查询全部交易信息（表）
     */
    String URL_IndentUserPurchase = "IndentController/IndentUserPurchase";

    /**
     * 取消订单
     */
    String URL_cancellationIndent = "IndentController/cancellationIndent";

    /**
     * 删除订单
     */
    String URL_deleteIndent= "IndentController/deleteIndent";
    //***********IndentController-End****************//////////

        //***********demo-Start****************//////
        /**
         * key申请地址
         */
        String URL_ApplyUserKey = "ApplyController/ApplyUserKey";

        /**
        * 获取金额/支付获取Url/（生成订单）
        */
        String URL_ApplyPriceOrder= "ApplyIndentController/ApplyPriceOrder";

    //***********demo-End****************//////////

        //***********BooksController-Start****************//////
    /**
     * 查询商品信息
     */
    String URL_BooksAll = "BooksController/BooksAll";

    /**
     * 查询商品信息
     */
    String URL_Booksid = "BooksController/Booksid";
    /**
     * 查询商品信息
     */
    String URL_Booksiurchase= "BooksController/Booksiurchase";

    //***********BooksController-End****************///////////

        //***********BooksIndentController-Start******************///////////
    /**
     * 点击支付商品类型
     */
    String URL_IndentBuyMoneyProduct = "BooksIndentController/booksPrice";

    //***********BooksIndentController-End******************///////////

        //***********locationController-Start******************///////////
    /**
     * 根据用户id查询用户地址（地址列表）
     */
    String URL_LocationUserid = "LocationController/LocationUserid";
    /**
     * 根据指定地址查询地址信息（修改地址查询）
     */
    String URL_LocationAlter= "LocationController/LocationAlter";

    /**
     * 删除地址信息
     */
    String URL_LocationRemove= "LocationController/LocationRemove";
    //***********locationController-End******************///////////

        //***********FeedbackController-Start******************///////////
    /**
     * 用户反馈选项
     */
    String URL_feedbackcsdselectAll = "FeedbackController/feedbackcsdselectAll";

    /**
     * 用户直接反馈
     */
    String URL_feedbackcsdadd = "FeedbackController/feedbackcsdadd";


    //***********FeedbackController-End******************///////////

        //***********versionController-Start******************///////////
    /**
     * 查询最新版本
     */
    String URL_VersionsSelect = "VersionsController/VersionsSelect";
    //***********versionController-End******************///////////

        //***********AgreementController-Start******************///////////
    /**
     * 查询协议
     */
    String URL_agreement = "AgreementController/agreement";

    //***********AgreementController-End******************///////////

        //***********WechatController-Start******************///////////
        /**
         * 微信登录
         */
        String URL_wxLogin = "WechatController/wxLogin";

        //***********WechatController-End******************///////////

        //***********Report-Start******************///////////
    String URL_selectClassInformation = "ClassInformationController/selectClassInformation";



    //***********Report-End******************///////////

        //***********Information-Start******************///////////
    /**
     * 查询消息
     */
    String URL_informationuserid = "InformationController/informationuserid";

    /**
     * 删除消息
     */
    String URL_informationremove= "InformationController/informationremove";

    //***********Information-End******************///////////

        //***********PayWay-Start******************///////////
    /**
     * 唤醒学生支付
     */
    String URL_awakenStudentsPay="AwakenStudentsController/awakenStudentsPay";


    /**
     * 控制学生支付
     */
    String URL_controlStudentPay="ControlStudentsController/controlStudentPay";

    /**
     * 营销学生支付
     */
    String URL_marketingStudentPay="MarketingStudentsController/marketingStudentPay";
    //***********PayWay-End******************///////////



    /*********接口参数*********/
        /*************login-interface-params*****************/
        String grade = "grade";
        /**
         * Sends the wire name id, the same string as money_id, video_id, signid, addressid and
         * bookid; each feature has its own constant, but every one of them produces a field called
         * id.
         */
        String signupid = "id";


        /*************userContoller-标准参数*****************/
        String password = "password";
        /**
         * In this block each wire name equals its constant name, so only the string value decides
         * what the server receives.
         */
        String phone = "phone";
        String sex = "sex";
        String age = "age";
        String name = "name";
        String token = "token";
        String headimg = "headimg";
        String text = "text";
        /**
         * Another alias for id; see signupid.
         */
        String money_id = "id";

        /*************versionContoller-标准参数*****************/
        String status = "status";
        String code = "code";
        String suggest = "suggest";


        /*************videoContoller-标准参数*****************/
        String softway = "softway";
        /**
         * Despite its own constant name it sends phone, the same wire name as the phone constant
         * in the user block, so either constant yields the same field.
         */
        String moblie = "phone";
        String autype = "autype";
        /**
         * Resolves to id like signid below; if both are put into one Map of parameters, the second
         * value replaces the first because the keys are equal.
         */
        String video_id= "id";
        /**
         * The wire name is ip, not the constant's own name.
         */
        String moblieIp= "ip";
        String signid= "id";
        String pudatetype="pudatetype";

        /*************indentController-标准参数*****************/
        String payway = "payway";
        String id="";
        String count="count";

        /*************LocationController-标准参数*****************/
        String pageSize = "pageSize";
        /**
         * Paging field names only; no default page size or starting index is defined here, so
         * callers supply both numbers.
         */
        String pageNum = "pageNum";

        String keyword = "keyword";
        String addressid = "id";
        String city = "city";
        String type = "type";
        String district = "district";
        /**
         * locationid and location_id are two different wire names, one with an underscore, so
         * these two constants are not interchangeable.
         */
        String locationid="locationid";
        String site="site";
        String province = "province";
        /**
         * Alias for id again, like addressid above.
         */
        String bookid = "id";
        String category_id = "category_id";
        String location_id="location_id";



        /*************citycontroller-标准参数*****************/
        String latitude = "latitude";
        String longitude = "longitude";
        String industry = "industry";
        String company_name = "company_name";




        /********************************************************************************
         * @功能描述 :  login-interface-body
         *******************************************************************************/

        @POST(URL_LOGIN)
        Observable<AllDataEntity> getGifCode();

        /**
         * Declares no parameters, so nothing in this declaration supplies the login fields; the
         * reply is read into AllDataEntity, the type shared with inquiry, registration and both
         * invite-link calls.
         */
        @POST(URL_userlogin)
        Observable<AllDataEntity> userLogin();


        /**
         * The returned Observable is cold: no request is sent until something subscribes, and each
         * new subscription sends the request again.
         */
        @POST(URL_userinquire)
        Observable<AllDataEntity> userInquire();

        /**
         * HTTP failures and parse errors reach the subscriber through onError rather than being
         * thrown by this method.
         */
        @POST(URL_userupdate)
        Observable<UserupdateEntity> userUpdate();

        @POST(URL_userregister)
        Observable<AllDataEntity> userRegister();

        /**
         * Pairs with URL_userbasicupdate; its UserbasicUpdateEntity reply differs from
         * userUpdate's.
         */
        @POST(URL_userbasicupdate)
        Observable<UserbasicUpdateEntity> userBasicUpdate();

        /**
         * Reads the order list into IndentUserAllEntity, the same type IndentUserAll uses for its
         * route on IndentController.
         */
        @POST(URL_indentAll)
        Observable<IndentUserAllEntity> indentAll();

        @POST(URL_getinviteurl)
        Observable<AllDataEntity> getInviteurl();

        /**
         * Video variant of the invite-link call, sent to StuVideoController but read into the same
         * AllDataEntity as getInviteurl.
         */
        @POST(URL_getStuVideoinviteurl)
        Observable<AllDataEntity> getVideoInviteurl();

        /**
         * 按完整地址流式下载文件
         */
        @GET
        @Streaming
        Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

/******************************************************************************************
 *  @功能描述 :  video-body-start
 ******************************************************************************************
 */

        @POST(URL_StuVideoNewSet)
        Observable<VideoEntity> videoNewest();

        /**
         * Bound to URL_videoplayer2, whose path is StuVideoController/stuVideoplayer; the method
         * and constant names differ from the route, so look up the constant to find it.
         */
        @POST(URL_videoplayer2)
        Observable<VideoPlayerEntity> videoplayer();

        @POST(URL_StuVideoPraise)
        Observable<VideoPraiseEntity> videoPraise();

        /**
         * Posts to the same path as videoNewest just above, but reads the reply as
         * VideoIndexEntity<String> instead of VideoEntity, so one response is parsed into two
         * shapes and a change to that reply affects both methods.
         */
        @POST(URL_StuVideoNewSet)
        Observable<VideoIndexEntity<String>> StuVideoNewSet();

        @POST(URL_stuVideoHistory)
        Observable<VideoHistoryEntity<String>> videoHistory();

        /**
         * Video purchase payment, read as PayWXEntity<String>, the type shared by the three
         * student-payment calls below and vipPrice.
         */
        @POST(URL_stuVideoPay)
        Observable<PayWXEntity<String>> IndentBuyVideo();

        /**
         * The awaken, control and marketing payment calls go to three routes on three controllers
         * but share one reply type, so only the path differs among them.
         */
        @POST(URL_awakenStudentsPay)
        Observable<PayWXEntity<String>> awakenStudentsPay();

        @POST(URL_controlStudentPay)
        Observable<PayWXEntity<String>> controlStudentPay();

        @POST(URL_marketingStudentPay)
        Observable<PayWXEntity<String>> marketingStudentPay();


        @POST(URL_askaddjson)
        Observable<AskaddjsonEntity<String>> askaddjson();

        @POST(URL_askinquirejson)
        Observable<AskinquirejsonEntity<String>> askinquirejson();

        /**
         * QuestToAuditEntity is not generic, unlike the entities of the ask calls around it.
         */
        @POST(URL_examineAsk)
        Observable<QuestToAuditEntity> examineAsk();

        @POST(URL_teacherAskExamine)
        Observable<QuestionAuditTeachEntity> teacherAskExamine();

        @POST(URL_askpraiseaddjson)
        Observable<AskpraiseaddjsonEntity<String>> askpraiseaddjson();

        /**
         * The comment list is read as CommentsSelectEntity, a richer type than the one
         * commentsOperation below uses.
         */
        @POST(URL_stuCommentsselect)
        Observable<CommentsSelectEntity> commentSelect();

        /**
         * Returns BaseEntity itself, so the subscriber gets only the fields that BaseEntity
         * declares.
         */
        @POST(URL_stuCommentsOperation)
        Observable<BaseEntity> commentsOperation();

        /**
         * Adds a comment to a question; the two calls that follow fetch first-level and
         * second-level comments, each with its own entity type.
         */
        @POST(URL_askcommentsaddjson)
        Observable<AskcommentsaddjsonEntity<String>>  askcommentsaddjson();

        @POST(URL_askcommentsstairjson)
        Observable<AskcommentsstairjsonEntity<String>>  askcommentsstairjson();

        @POST(URL_askcommentssecondjson)
        Observable<AskcommentssecondjsonEntity<String>>  askcommentssecondjson();

        /**
         * The method is named exactly like the constant it uses; Java keeps fields and methods in
         * separate namespaces, so URL_getVideoAnswerLink means the String when used as a value and
         * this method when called.
         */
        @POST(URL_getVideoAnswerLink)
        Observable<VideoPlayItemEntity>  URL_getVideoAnswerLink();

        /**
         * Shares VideoPlayItemEntity with the answer-link and user-problem calls, so a change to
         * that entity affects all three.
         */
        @POST(URL_videoProblemsAll)
        Observable<VideoPlayItemEntity>  URL_videoProblemsAll();


    @POST(URL_delectUserVideoProblems)
    Observable<DelectUserVideoEntity>  URL_delectUserVideoProblems();

    /**
     * The write routes of this group each have their own reply type, VideoUpdateEntity here and
     * DelectUserVideoEntity for deletion, while the read routes share VideoPlayItemEntity.
     */
    @POST(URL_addVideoProblems)
    Observable<VideoUpdateEntity>  URL_addVideoProblems();

    @POST(URL_getUserVideoProblems)
    Observable<VideoPlayItemEntity>  URL_getUserVideoProblems();


    /**
     * Order cancellation is declared here, apart from the other IndentController calls, and like
     * commentsOperation it returns plain BaseEntity.
     */
    @POST(URL_cancellationIndent)
    Observable<BaseEntity>  URL_cancellationIndent();
/******************************************************************************************
 *  @功能描述 :  stuCatogery-body
 ******************************************************************************************
 */


        @POST(URL_stuCategoryalljson)
        Observable<VideoIndexTitleEntity<String>> stuCategoryalljson();

        /**
         * Second-level titles are read as SecondCategoryEntity<String>, while the first-level list
         * from stuCategoryalljson comes back as VideoIndexTitleEntity<String>.
         */
        @POST(URL_stuSecondCategoryalljson)
        Observable<SecondCategoryEntity<String>> stuSecondCategoryalljson();

/******************************************************************************************
 *  @功能描述 :  stuPraiseController-body
 ******************************************************************************************
 */


        @POST(URL_stuPraiseOperation)
        Observable<PraiseOperationEntity> praiseOperation();


        /**
         * A separate removal route that replies with PraisepraiseRmoveEntity rather than
         * PraiseOperationEntity.
         */
        @POST(URL_stuPraisepraiseRmove)
        Observable<PraisepraiseRmoveEntity> praisepraiseRmove();


     /******************************************************************************************
 *  @功能描述 :  stuWatchController-body
 ******************************************************************************************
 */


        @POST(URL_stuWatchadd)
        Observable<WatchaddEntity> watchAdd();

        /**
         * Unlike watchAdd, this reply type is generic and is read as WatchRmoveEntity<String>.
         */
        @POST(URL_stuWatchRmove)
        Observable<WatchRmoveEntity<String>> watchRmove();


    /******************************************************************************************
 *  @功能描述 :  memberContoller-body
 ******************************************************************************************
 */


        @POST(URL_MemberAll)
        Observable<MemberAllEntity<String>> MemberAll();


    /******************************************************************************************
 *  @功能描述 :  vipController-body
 ******************************************************************************************
 */


        @POST(URL_vipAll)
        Observable<VipAllEntity<String>> vipAll();


        /**
         * Goes to VipController but replies as PayWXEntity<String>, so its result has the same
         * shape as the other payment calls, not VipAllEntity.
         */
        @POST(URL_vipPrice)
        Observable<PayWXEntity<String>> vipPrice();

    /******************************************************************************************
 *  @功能描述 :  IndentController-body
 ******************************************************************************************
 */

        @POST(URL_RepaymentsPay)
        Observable<PayWXEntity> RepaymentsPay();

        /**
         * Same IndentUserAllEntity reply as indentAll, though this route lives on
         * IndentController.
         */
        @POST(URL_IndentUserAll)
        Observable<IndentUserAllEntity> IndentUserAll();

        /**
         * Read as IndentEntity rather than the list type above, and sent to a route separate from
         * URL_IndentUserAll.
         */
        @POST(URL_IndentUserPurchase)
        Observable<IndentEntity> IndentUserPurchase();

        /**
         * Deletion is distinct from URL_cancellationIndent, and each has its own reply type:
         * DeleteIndentEntity here, BaseEntity there.
         */
        @POST(URL_deleteIndent)
        Observable<DeleteIndentEntity> deleteIndent();

     /******************************************************************************************
 *  @功能描述 :  ApplyUserKey-body
 ******************************************************************************************
 */


        @POST(URL_ApplyUserKey)
        Observable<ApplyUserKeyEntity> ApplyUserKey();


        /**
         * Order creation for the key-application flow; like RepaymentsPay and booksPrice, it uses
         * PayWXEntity without a type argument.
         */
        @POST(URL_ApplyPriceOrder)
        Observable<PayWXEntity> ApplyPriceOrder();

     /******************************************************************************************
 *  @功能描述 :  BooksController-body
 ******************************************************************************************
 */


        @POST(URL_BooksAll)
        Observable<BooksEntity> BooksAll();

        /**
         * Looks up a single item into BooksidEntity, whereas BooksAll reads the full list into
         * BooksEntity.
         */
        @POST(URL_Booksid)
        Observable<BooksidEntity> Booksid();


        @POST(URL_Booksiurchase)
        Observable<BooksiurchaseEntity> Booksiurchase();


     /******************************************************************************************
 *  @功能描述 :  booksIndentController-body
 ******************************************************************************************
 */

        @POST(URL_IndentBuyMoneyProduct)
        Observable<PayWXEntity> booksPrice();


     /******************************************************************************************
 *  @功能描述 :  locationController-body
 ******************************************************************************************
 */
        @POST(URL_LocationUserid)
        Observable<LocationUseridEntity> LocationUserid();

        /**
         * One address is read into LocationAlterEntity, while LocationRemove below replies with
         * the shared AllDataEntity.
         */
        @POST(URL_LocationAlter)
        Observable<LocationAlterEntity> LocationAlter();

        @POST(URL_LocationRemove)
        Observable<AllDataEntity> LocationRemove();


     /******************************************************************************************
 *  @功能描述 :  versionController-body
 ******************************************************************************************
 */

        @POST(URL_VersionsSelect)
        Observable<VersionsSelectEntity> getVersionsSelect();

     /******************************************************************************************
 *  @功能描述 :  FeedbackController-body
 ******************************************************************************************
 */


        @POST(URL_feedbackcsdselectAll)
        Observable<FeedbackcsdselectAllEntity<String>> feedbackcsdselectAll();

        /**
         * The options list comes from feedbackcsdselectAll above as a generic entity, while this
         * direct submission replies with FeedbackcsdaddEntity.
         */
        @POST(URL_feedbackcsdadd)
        Observable<FeedbackcsdaddEntity> feedbackCsdadd();


     /******************************************************************************************
 *  @功能描述 :  agreement-body
 ******************************************************************************************
 */


        @POST(URL_agreement)
        Observable<AgreementEntity> agreement();

     /******************************************************************************************
 *  @功能描述 :  wxLogin-body
 ******************************************************************************************
 */


        @POST(URL_wxLogin)
        Observable<wxLoginEntity<String>> wxLogin();


     /******************************************************************************************
 *  @功能描述 :  report-body
 ******************************************************************************************
 */


        @POST(URL_selectClassInformation)
        Observable<ReportDataEntity> selectClassInformation();




     /******************************************************************************************
 *  @功能描述 :  Information-body
 ******************************************************************************************
 */


        @POST(URL_informationuserid)
        Observable<InformationEntity<String>> informationuserid();

        /**
         * Message deletion replies with InformationremoveEntity<String> and is paired with
         * informationuserid above, which lists messages as InformationEntity<String>.
         */
        @POST(URL_informationremove)
        Observable<InformationremoveEntity<String>> informationremove();



}
