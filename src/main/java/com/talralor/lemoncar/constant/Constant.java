/*
 * Holds values shared across the app: cache keys, folder paths under external storage, request
 * codes, car and order status codes, and empty-list messages. It also has small static helpers
 * over CacheUtils for reading the user and the session token. The mutable statics KeFu, cityInfo
 * and currentTime are shared by every caller; the countdown holder and adapter read currentTime as
 * "now".
 */
package com.talralor.lemoncar.constant;

import android.os.Environment;

import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.znlock.library.utils.CacheUtils;

import java.io.File;

public class Constant {

    public static String KeFu;

    public static final String APP_FOLDER = "LemonCar";
    public static final String FIRST_GUIDE = "FIRST_GUIDE";
    public static final String First_App = "First_App";
    /**
     * Built once at class load from the external storage directory, giving ".../LemonCar/"; the
     * image and PDF folders below add "Img/" and "Pdf/".
     */
    private final static String SAVE_FOLDER = Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER + File.separator;
    public final static String SAVE_IMAGE_FOLDER = SAVE_FOLDER + "Img" + File.separator;
    public final static String SAVE_PDF_FOLDER = SAVE_FOLDER + "Pdf" + File.separator;
    /**
     * Unlike the two folders above, this path has no storage root: it is the relative
     * "LemonCar/Pdf/".
     */
    public final static String DOWNLOAD_PDF_FOLDER = APP_FOLDER + File.separator + "Pdf" + File.separator;

    public final static String LOGIN_REGISTER = "1";
    public final static String FORGET = "2";

    /**
     * Cache key of the serialized UserInfo that getUserInfo reads; nothing in this class writes
     * it.
     */
    public static final String USER_INFO = "USER_INFO";

    public final static int CAR_DETAIL_CODE = 1;
    public final static int PAY_DEPOSIT_CODE = 2;
    public final static int FROM_CODE = 3;

    public final static String User_Token = "User_Token";
    public final static String User_Id = "User_Id";
    public static final String Car_Base_Photo = "auto_photo";
    public static final String Car_Detection_Photo = "auto_detection_data_photo";

    public static final String Auth_no = "1";
    public static final String Auth_yes = "2";

    public static final String collection_yes = "1";
    public static final String collection_no = "2";

    public static final String Sign_yes = "2";
    public static final String Sign_no = "1";

    public static final String Entrust_yes = "1";    //交易委托
    public static final String Entrust_no = "0";

    public static final String CAR_XS = "1";
    public static final String CAR_XC = "2";
    public static final String CAR_NEW = "2";

    /**
     * Car status codes are compared as ints. BaseCountDownHolder treats any status below Car_ing
     * (7) as not yet started, so Car_wei (6) counts to the start time, while 8, 9, 17, 18 and 19
     * count to the end time.
     */
    public static final int Car_wei = 6;
    public static final int Car_ing = 7;
    public static final int Car_dfk = 8;
    public static final int Car_yj = 9;
    public static final int Car_daiPing = 17;
    public static final int Car_close = 18;
    public static final int Car_lp = 19;

    /**
     * Order-state codes use their own numbering, which overlaps the car statuses (7 is both
     * Car_ing and jiaoyiwancheng), so the two sets must not be mixed in comparisons.
     */
    public static final int dai_fukuan = 1;
    public static final int dai_shenhe = 2;
    public static final int guohuzhong = 3;
    public static final int zhenyizhong = 4;
    public static final int dai_weiyue = 5;
    public static final int dai_shouxu = 6;
    public static final int jiaoyiwancheng = 7;
    public static final int jiaoyiguanbi = 8;
    public static final int jiaoyifinish = 9;

    public static final String kefu = "ke_fu";
    public static CityInfo cityInfo = new CityInfo("全部","");

    /**
     * If cityInfo was set to null, this restores the default "全部" city with an empty second field
     * before returning it.
     */
    public static CityInfo getCityInfo(){
        if (cityInfo==null)cityInfo = new CityInfo("全部","");
        return cityInfo;
    }

    /**
     * Casts whatever object is cached under USER_INFO, so a value of another type there fails with
     * ClassCastException.
     */
    public static UserInfo getUserInfo(){
        return (UserInfo)CacheUtils.getInstance().getSerializable(USER_INFO);
    }

    /**
     * The id and the token are stored under separate keys; getUserToken joins them again.
     */
    public static void saveUser(String id,String token) {
        CacheUtils.getInstance().put(User_Id, id);
        CacheUtils.getInstance().put(User_Token, token);
    }

    /**
     * Returns null unless both parts are cached; id "12" with token "abc" gives "12_abc".
     */
    public static String getUserToken(){
        String id = CacheUtils.getInstance().getString(User_Id);
        String token = CacheUtils.getInstance().getString(User_Token);
        if(id == null || token == null) return null;
        return id+"_"+token;
    }

    public static final String Car_Url = "";

    public final static String NOT_AUCTION_CAR_TITLE = "暂无竞拍车辆";
    public final static String NOT_AUCTION_CAR_CONTENT = "请耐心等待车辆更新...";
    public final static String NOT_AUCTION_FOLLOW_TITLE = "暂无关注的车";
    public final static String NOT_AUCTION_FOLLOW_CONTENT = "请前往竞拍列表关注...";
    public final static String NOT_AUCTION_BROWSE_TITLE = "暂无浏览的车";
    public final static String NOT_AUCTION_BROWSE_CONTENT = "请前往竞拍列表浏览...";
    public final static String NOT_AUCTION_BID_TITLE = "暂无出价的车";
    public final static String NOT_AUCTION_BID_CONTENT = "请前往竞拍列表出价...";
    public final static String NOT_AUCTION_ORDER_TITLE = "暂无拍卖订单";
    public final static String NOT_AUCTION_ORDER_CONTENT = "请前往竞拍大厅参拍...";

    /**
     * Set once when the class loads; the countdown code reads only this field, never the clock, so
     * countdowns advance only when it is reassigned.
     */
    public static long currentTime = System.currentTimeMillis();
}
