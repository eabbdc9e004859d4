/*
 * Shared constants for the network layer: regexes for checking phone numbers and passwords, the
 * success code, two failure messages, and the endpoint paths of the server API. As interface
 * fields, each one is implicitly public static final, so callers read them directly or get them by
 * implementing the interface.
 */
package com.renrivik.jo3.core;

public interface NetApi {


    /**
     * Accepts exactly 11 digits: a three-digit prefix from the listed ranges or fixed values, then
     * eight more digits; for example 13812345678 matches, while a 10-digit or 12-digit number does
     * not.
     */
    String PHONE_PATTERN ="^((12[0-9])|(13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$"; // 11位手机号
    /**
     * Allows 8 to 16 letters or digits with at least one of each, because the two lookaheads
     * reject input made only of digits or only of letters; abc12345 passes, while 12345678 and
     * abcdefgh fail.
     */
    String PASSWORD_PATTERN = "^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{8,16}";//密码正则


    /**
     * Kept as a string, so it must be compared with string equality, not as a number.
     */
    String SUCCESS_CODE = "200";
    String BUCEKT_NAME = "yueyuan-bucket";
    /**
     * Chinese texts for a data error and a network error, in that order.
     */
    String DATA_FAILURE = "数据异常";
    String NET_FAILURE = "网络错误";

    /**
     * Most paths below are relative with no leading slash; the trailing comments note the HTTP
     * method where it is fixed, such as PUT or POST.
     */
    String CHECK_UPDATE = "basic/check-update"; //应用更新
    String SEND_CODE = "sms/verify-code";//发送验证码

    String LOGIN_MOBILE = "register/user/login-by-sms";    //手机号登录
    String INDEX_RECOMMEND = "indexv2/shouyeV2";//首页推荐数据
    String X_INDEX_RECOMMEND = "indexv2/recommendV2";//首页推荐数据


    String INDEX_CHAT = "index/chat";
    String INDEX_BROWSE = "index/browse";          //检查首页新增浏览及互动数据

    String USER_DETAIL = "my/details-by-improve";       //获取完善服务信息
    String VISITOR_LISTS = "user/visitor-lists";
    String FIND_DATA = "photo/get-photo-all";            //用户相册

    String TOPADD = "user/top-add";            //设置头像

    String REPORT = "content/tip";         //设置投诉    PUT

    String SUB_INFO = "user/add-mate";     //提交推荐  PUT

    String X_XIE_HOU = "indexv2/nearby";        //首页列表接口

    String GET_USER = "user/information";           //通过Token接取用户信息


    String LOGOUT = "user/logout";         //退出登录

    String TOUSER_CODE = "chatcode/towxcode";            //通过用户编号获取微信code

    String MY_INDEX = "my/user_index";              //微信 或昵称和印象 内心独白 pUT

    String IM_NAME = "user/im-name";               //接收信息人昵称和头像


    String CAR_ADD = "my/cart/add";                //购物车添加

    String CAR_LISTS = "my/cart/cartlists";          //购物车列表

    String HOBBY_LIST = "hobby/lists";            //习惯列表查询

    String MY_HOBBY = "user/myhobbylists";         //我的爱好标签

    String EDIT_HOBBY = "user/hobby-up";       //编辑习惯             PUT

    String EDIT_DESC = "my/description";        //编辑描述             PUT

    String NEW_SEARCH = "search/get-search";        //新的搜索接口
    String SEARCH = "search/search";        //搜索

    String HI_TEMPLATE = "hi/template";        //信息模板
    String BLOCK_LIST = "blocks/blocks-lists"; //列表屏蔽
    String BLOCK_DEL = "blocks/blocks-del";  //取消屏蔽

    String BLOCK_ADD = "blocks/blocks-add";  //屏蔽
    String USER_REGISTER = "my/user_register";  //个人信息补充        POST
    String USER_REGISTER_EDIT = "my/user_register_edit";  //个人信息编辑        PUT
    String REGISTER_DETAIL = "register/my/detail-by-register";  //注册详情
    String HELLO_CONTENT = "hi/hello-lists";  //招呼收藏


    String INDEX_INDEX = "indexv2/top-index";  //头部推荐
    /**
     * INDEX_MEMBER and SELECTION_DATA hold the same path, so changing this endpoint means checking
     * both names.
     */
    String INDEX_MEMBER = "indexv2/selection";  //每日甄选头部数据接口
    String SELECTION_DATA = "indexv2/selection";  // 甄选数据
    String ONECLICK_LOGIN = "one-click/login";  //一闪面板
    String ZEDIT = "user/zedit";  //每日甄选

    String ADD_HELLO = "hi/add-hello";  //发招呼接口


    /**
     * Unlike every other entry, this path begins with a slash and carries its own api/index
     * prefix.
     */
    String CAN_SEND_IMAGE = "/api/index/user/you-have-no-right";//判断是否可以发图片
    String MY_CODE = "chatcode/mycode";
    String CHATCODE_EDIT = "chatcode/edit";  //更新个人账户微信信息

    String CHAT_TOPLIST = "user/is-read";
    String MY_LOVE_LIST = "hi/my-love-list";//我的招呼
    String LOVE_ME_LIST = "hi/love-me-list";//招呼我的
    String LOVE_DEL = "hi/love-del";//我的招呼-删除
    String DOWN_WEHCAT_CHARS = "chatcode/wx-down";//微信码关注
    String DOWN_SUCCESS = "chatcode/downSuccess";//插入微信下载成功记录
    String FACE_VERIFY = "index/faceverify";//人脸认证


    String UPDATE_WECHAT = "chatcode/edit-wx";       //修改微信号

    String USER_TASK = "user/user-task";      //用户任务管理

    String GET_SHARE = "user/get-share";   //领取任务红包

    String ADD_ORDER = "order/add-order";  //购买会员接口

    String GET_MEMBER = "user/get-member";   //  用户权益解锁

    String GET_CREDIT = "user/get-credit";

    String VIP_CONFIG = "vip/config";    //vip配置

    String INDEX_NOTIFY = "index/notify";    //公告接口

    String HOUSE_ADD = "my/house/add";    //修改房子状态
    String OCR_CARD = "my/orc-shiming";    //OCR好房子信息
    String REN_GONG = "my/shiming";    //人工好房子信息


    String UPLOAD_IMEI = "index/addIdfa";           //IMEI提交地址


    String POPULARITY_DATA = "user/visitor-lists-v2";           //炸屏数据

    String ADD_ORDER_SANHE = "ordersanhe/add-order";           //炸屏购买会员

    String CLOSE_FANGPIAN = "my/add/security";


    String MY_VIDEO = "my/video";            //视频列表

    String USER_LOVE = "user/love";            //喜欢操作


    String REPORT_LIST = "contentv2/report-type-list";        //举报列表         GET

    String ADD_CODE = "user/add-code";


    String DETAIL = "user/touser_index";      //个人详情信息

    String PHOTO_DEL="photo/photo-del";      //照片删除

    String PHOTO_LIST="photo/photo-lists";  //照片列表

    String PHOTO_ADD="photo/photo-add";  //照片增加

    String MY_MATE="my/mate";

    String CONTENT_REPORT="contentv2/report";


    /**
     * w_DETAIL and DETAIL are different endpoints, index/user-details and user/touser_index,
     * despite their similar names.
     */
    String w_DETAIL="index/user-details";



    String CHATCODE_ADD="chatcode/add";      //添加微信
    String CHECK_CHATDOWN="chatcode/chatdown";

    String CHATCODE_UPPER="chatcode/upper";
    String MY_MATE_EDIT="my/mate-edit";
    String CHATCODE_LISTS="chatcode/lists";
    String CHATCODE_TOLISTS="chatcode/tolists";
    String INDEX_HI="index/index-hi";
    String IS_CHAT="index/is-chat";//立即搭讪
    String GET_CODE="user/get-code";

}
