/*
 * Static helpers shared by the app's screens. They gate actions on login and account status,
 * validate form input with toasts, and turn server codes and amounts into display text, icons and
 * styled spans. They also launch map apps, image pickers, a code countdown and a scan fragment. No
 * instance state is kept. The shared inputs are Constant's token, cached user info and
 * currentTime, and ActivityCollector's top activity, which hosts the dialogs and activity
 * launches. Most validators return true when the caller should stop, while checkAuth returns true
 * only when the user may go on.
 */
package com.talralor.lemoncar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.popup.BottomSelectPopup;
import com.talralor.lemoncar.ui.activity.DepositActivity;
import com.talralor.lemoncar.ui.activity.LoginActivity;
import com.talralor.lemoncar.ui.activity.RealnameAuthActivity;
import com.talralor.lemoncar.ui.activity.SignedActivity;
import com.talralor.znlock.library.base.ActivityCollector;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.ToastUtils;
import com.talralor.znlock.library.utils.UIUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.math.BigDecimal;

import cn.iwgang.countdownview.CountdownView;

public class Util {

    /**
     * Returns true when the user is not logged in, meaning the token or the cached user info is
     * missing. In that case it has already launched LoginActivity from the top activity with
     * request code 200, so that activity's onActivityResult sees the login outcome. A false result
     * means logged in.
     */
    public static boolean checkLogin() {
        if (Constant.getUserToken() == null || Constant.getUserInfo() == null) {
            Intent intent = new Intent(ActivityCollector.getTopActivity(), LoginActivity.class);
            ActivityCollector.getTopActivity().startActivityForResult(intent, 200);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the user is logged in and the account status is 7. For statuses 1 to
     * 6 it shows a dialog from the top activity that points to the next step (verification,
     * signing or deposit) and returns false. Any other status returns false with no dialog.
     * Running checkLogin first means getUserInfo() is non-null before getStatus() is read.
     */
    public static boolean checkAuth() {
        if (checkLogin()) {
            return false;
        }
        switch (Constant.getUserInfo().getStatus()) {
            case 1:
                new AlertDialog.Builder(ActivityCollector.getTopActivity())
                        .setMessage("\n您还未实名认证")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The status is read again at click time rather than captured, so
                                // the activity gets whatever the cached user info holds when the
                                // button is pressed.
                                RealnameAuthActivity.start(ActivityCollector.getTopActivity(), Constant.getUserInfo().getStatus());
                            }
                        }).show();
                break;
            case 2:
                new AlertDialog.Builder(ActivityCollector.getTopActivity())
                        .setMessage("\n实名认证审核中，请耐心等待")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Unlike the other review-pending case, 5, confirming here still
                                // opens the verification screen, passing the current status.
                                RealnameAuthActivity.start(ActivityCollector.getTopActivity(), Constant.getUserInfo().getStatus());
                            }
                        }).show();
                break;
            case 3:
                new AlertDialog.Builder(ActivityCollector.getTopActivity())
                        .setMessage("\n您还未签约平台协议")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去签约", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SignedActivity.start(ActivityCollector.getTopActivity());
                            }
                        }).show();
                break;
            case 4:
                new AlertDialog.Builder(ActivityCollector.getTopActivity())
                        .setMessage("\n您还未缴纳保证金")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去缴纳", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DepositActivity.start(ActivityCollector.getTopActivity());
                            }
                        }).show();
                break;
            case 5:
                new AlertDialog.Builder(ActivityCollector.getTopActivity())
                        .setMessage("\n签约审核中，请耐心等待")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The only dialog whose button does nothing beyond closing it.
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case 6:
                new AlertDialog.Builder(ActivityCollector.getTopActivity())
                        .setMessage("\n签约未通过，请重新签约")
                        .setPositiveButton("去签约", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SignedActivity.start(ActivityCollector.getTopActivity());
                            }
                        }).show();
                break;
            // Status 7 is the only path that returns true; every case that breaks falls through to
            // the false below.
            case 7:
                return true;
        }
        return false;
    }

    /**
     * 获取关注状态图标
     *
     * @param status
     * @return
     */
    public static int getFollowIcon(String status) {
        // Only the exact string "1" counts as followed; null or any other value gives the default
        // icon. getDetailFollowIcon uses the same rule with other icons.
        if ("1".equals(status)) {
            return R.mipmap.follow_selected;
        } else {
            return R.mipmap.follow_default;
        }
    }

    /**
     * 获取车辆详情关注状态图标
     *
     * @param status
     * @return
     */
    public static int getDetailFollowIcon(String status) {
        if ("1".equals(status)) {
            return R.mipmap.follow_yellow;
        } else {
            return R.mipmap.follow_white;
        }
    }

    /**
     * 获取版本名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Stays null if the package manager does not know this app's own package; checkUpdate
        // relies on its catch block to turn that null into false.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 检查更新
     */
    public static boolean checkUpdate(Context context, String version) {
        // A null server version gives no update before the local version is even looked up.
        if (version == null) {
            return false;
        }

        String versionName = getVersionName(context);
        try {
            // The parts are compared as numbers from the left, so "1.3.0" is newer than "1.2.10";
            // a missing part counts as 0. A null local name or any non-digit part throws and is
            // caught below, and the method returns false.
            String[] local = versionName.split("\\.");
            String[] server = version.split("\\.");
            for (int i = 0; i < Math.max(local.length, server.length); i++) {
                int l = i < local.length ? Integer.parseInt(local[i]) : 0;
                int s = i < server.length ? Integer.parseInt(server[i]) : 0;
                // The first differing part decides. Local 1.2 against server 1.2.1 pads the local
                // side to 1.2.0, differs at the third part (0 < 1), and returns true.
                if (l != s) return l < s;
            }
            // All parts equal, as with 1.2 against 1.2.0, means no update.
            return false;
        } catch (Exception e) {
            //格式错误
            L.i("zgy", "检测更新异常：" + e.toString());
            return false;
        }
    }

    /**
     * 检测手机号
     */
    public static boolean checkPhone(String phone) {
        // Returns true, after a toast, when the input is rejected, so callers abort on true. A
        // valid phone number is exactly 11 digits starting with 1.
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastShort("请输入手机号！");
            return true;
        } else if (!phone.matches("^1[0-9]{10}$")) {
            UIUtils.showToastShort("手机号错误！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测密码
     */
    public static boolean checkPassword(String password) {
        // The accepted length is 6 to 8 characters inclusive and any characters are allowed, so a
        // 9-character password is rejected.
        if (TextUtils.isEmpty(password)) {
            UIUtils.showToastShort("请输入密码！");
            return true;
        } else if (password.length() < 6 || password.length() > 8) {
            UIUtils.showToastShort("密码格式有误！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测验证码
     */
    public static boolean checkCode(String code) {
        // Only the length is checked: exactly 6 characters of any kind passes.
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToastShort("请输入验证码！");
            return true;
        } else if (code.length() != 6) {
            UIUtils.showToastShort("验证码错误！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取距离 单位 万公里
     *
     * @param mileage
     * @return
     */
    public static String getKm(double mileage) {
        // The value is concatenated as a double, so 9999 prints as 9999.0公里 and 15000 as 1.5万公里,
        // with no rounding of long fractions.
        if (mileage < 10000) {
            return mileage + "公里";
        } else {
            return mileage / 10000 + "万公里";
        }
    }

    /**
     * 获取价格 单位 万
     *
     * @param price
     * @return
     */
    public static String getPrice(double price) {
        if (price == 0) {
            return "0.00元";
        }
        // Below 10000 the amount is shown to two places in yuan. From 10000 on it is divided by
        // 10000 and kept to two places, so 12345 gives 1.23万. The zero check above returns the
        // same text this first branch would give.
        if (price < 10000) {
            return String.format("%.2f", price) + "元";
        } else {
            return String.format("%.2f", price / 10000) + "万";
        }
    }

    /**
     * 获取价格 单位 万
     *
     * @param price
     * @return
     */
    public static String getPrice(String price) {
        // Null is treated as zero. An empty or non-numeric string makes Double.parseDouble throw
        // NumberFormatException, which is not caught here.
        if (price == null) {
            price = "0.00";
        }
        return getPrice(Double.parseDouble(price));
    }

    public static String getShowPrice(String price) {
        String s = "0.00元";
        if (price == null) return s;
        // A non-numeric string throws NumberFormatException from the BigDecimal constructor.
        BigDecimal big = new BigDecimal(price);
        // The test is strictly above 10000, so exactly 10000 stays as 10000.00元. Dividing by 10000
        // always terminates, so divide without a scale does not throw. The result prints as a
        // plain double: 25000 gives 2.5万元 and 12345.67 gives 1.234567万元.
        if (big.doubleValue() > 10000) {

            BigDecimal bd2 = new BigDecimal("10000");
            return big.divide(bd2).doubleValue() + "万元";
        }

        s = String.format("%.2f", big.doubleValue()) + "元";
        return s;
    }

    /**
     * 返回车辆评级
     *
     * @param grade
     * @param priceSuffix
     * @return
     */
    public static String getGrade(String grade, String priceSuffix, boolean hasCharacter) {
        // Grade A, suffix 起 and hasCharacter true give " | A级起". The separator is added only
        // together with a non-empty grade, so an empty grade yields just the suffix, or an empty
        // string.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(grade)) {
            if (hasCharacter) {
                sb.append(" | ");
            }
            sb.append(grade);
            sb.append("级");
        }
        if (!TextUtils.isEmpty(priceSuffix)) {
            sb.append(priceSuffix);
        }
        return sb.toString();
    }

    /**
     * 获取倒计时时间
     *
     * @param overTime
     * @return
     */
    public static long getCountdownTime(long overTime) {
        // Subtracts the shared Constant.currentTime, logged here as server time. The result is in
        // whatever unit both values share and goes negative once overTime has passed.
        L.i("zgy", "服务器当前时间：" + DateUtil.formatFullData(Constant.currentTime));
        return overTime - Constant.currentTime;
    }

    public static String getCarImage(String url) {
        // Null becomes an empty string; in both other branches the url comes back unchanged.
        String car = "";
        if (url == null) {
            car = "";
        } else if (url.contains("http")) {
            car = url;
        } else {
            car += url;
        }
        return car;
    }

    public static String getProcedureInfo(String procedureInfo) {
        // Only "1" maps to the "has" text; null and every other value give the "none" text.
        if ("1".equals(procedureInfo)) {
            return "有";
        }
        return "无";
    }

    public static String getMoveToWhere(String moveToWhere) {
        // Codes 1 to 3 map to relocation texts. Anything else, including null, returns null, so a
        // caller may receive null.
        if ("1".equals(moveToWhere)) {
            return "本市外迁均可";
        } else if ("2".equals(moveToWhere)) {
            return "只能外迁";
        } else if ("3".equals(moveToWhere)) {
            return "只能本市";
        }
        return null;
    }

    public static String getOutReserve(String isOutReserve) {
        // Codes 0 to 3 compare the bid with the reserve price or with the user's own highest bid;
        // other values, including null, return null.
        if ("0".equals(isOutReserve)) {
            return "未过保留价";
        } else if ("1".equals(isOutReserve)) {
            return "已过保留价";
        } else if ("2".equals(isOutReserve)) {
            return "未过我最高";
        } else if ("3".equals(isOutReserve)) {
            return "已过我最高";
        }
        return null;
    }

    public static boolean checkInputPrice(double price) {
        // Returns true, after a toast, when the price is not a whole multiple of 100. 250 leaves
        // 50 and is rejected, while 300 passes. The check works on the double, so 300.5 is also
        // rejected.
        if (price % 100 != 0) {
            UIUtils.showToastShort("请输入整百价格");
            return true;
        }
        return false;
    }

    public static boolean checkPriceFirst(String price) {
        // Returns true only for text of at least two characters that starts with a dot, such as
        // ".5". A lone "." or empty text returns false.
        if (TextUtils.isEmpty(price) || price.length() <= 1) {
            return false;
        } else if (".".equals(price.substring(0, 1))) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断app是否安装
     *
     * @param packageName
     * @return
     */
    private static boolean isInstalled(String packageName) {
        // An app counts as installed when the package manager knows it.
        try {
            // The flags argument 0 asks for no extra details; only whether the lookup throws
            // matters.
            UIUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 导航
     */
    public static void navigation(Context context, double latitude, double longitude) {
        // Tries three map apps by package name in a fixed order and opens the first one installed.
        // When none is installed, only a toast appears.
        if (Util.isInstalled("com.autonavi.minimap")) {
            Util.openGaode(context, latitude, longitude);
        } else if (Util.isInstalled("com.baidu.BaiduMap")) {
            Util.openBaidu(context, latitude, longitude);
        } else if (Util.isInstalled("com.tencent.map")) {
            Util.openTencent(context, latitude, longitude);
        } else {
            ToastUtils.showShortToast(context, "未找到地图应用，请下载高德地图APP");
        }
    }

    /*
     * 调起高德地图路线规划
     */
    public static void openGaode(Context context, double latitude, double longitude) {
        try {
            // Checks installation again so direct callers get nothing when the app is missing. Any
            // failure to start the activity is printed and swallowed.
            if (isInstalled("com.autonavi.minimap")) {
                // A route request with empty start coordinates, named as the current position, and
                // the given latitude and longitude as destination. The coordinates use Java's
                // default double text.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse
                                ("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=目的地&dev=0&t=2"));
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void openBaidu(Context context, double latitude, double longitude) {
        try {
            if (isInstalled("com.baidu.BaiduMap")) {
                // Unlike the other two apps, this opens a geocoder view at latitude,longitude
                // rather than a route.
                String uri = "baidumap://map/geocoder?location=" + latitude + "," + longitude;
                Intent bdIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                context.startActivity(bdIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openTencent(Context context, double latitude, double longitude) {

        try {
            if (isInstalled("com.tencent.map")) {
                // A driving route plan with an empty origin and the destination given as
                // latitude,longitude.
                Intent tencentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("qqmap://map/routeplan?type=drive&from=&fromcoord=" +
                                "&to=目的地&tocoord=" + latitude + "," + longitude + "&policy=0&referer=appName"));
                context.startActivity(tencentIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取车辆名称
     *
     * @param carName
     * @param carCode
     * @return
     */
    public static SpannableStringBuilder getCarName(String carName, String carCode) {
        SpannableStringBuilder carNameAll = new SpannableStringBuilder();
        // The number text is wrapped in full-width brackets; a null carCode is concatenated as the
        // text null.
        String code = "（编号" + carCode + "）";
        SpannableString ss = new SpannableString(code);
        ForegroundColorSpan fcs = new ForegroundColorSpan(UIUtils.getColor(R.color.theme));
        // The theme color and 0.8 relative size cover the whole code text. It is appended after
        // the name, and a null or empty name leaves only the code.
        ss.setSpan(fcs, 0, code.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        RelativeSizeSpan size = new RelativeSizeSpan(0.8f);
        ss.setSpan(size, 0, code.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (!TextUtils.isEmpty(carName)) {
            carNameAll.append(carName);
        }
        carNameAll.append(ss);
        return carNameAll;
    }

    public static String subPhoto(String url) {
        if (url == null) {
            return url;
        }

        // Keeps only the part before the first comma, so a.jpg,b.jpg gives a.jpg. Text with no
        // comma and null come back unchanged, and a leading comma gives an empty string.
        int index = url.indexOf(",");

        if (index == -1) {
            return url;
        }
        url = url.substring(0, index);
        L.i("zgy", "截取url：" + url);
        return url;
    }

    public static int getBidCarStatusIcon(int target) {
        // Codes 2 and 4 share the icon that every unmatched code also gets, so only 1 and 3 get
        // distinct icons.
        if (target == 1) {
            return R.mipmap.button_jrsx;
        } else if (target == 2) {
            return R.mipmap.button_yjs;
        } else if (target == 3) {
            return R.mipmap.button_zajp;
        } else if (target == 4) {
            return R.mipmap.button_yjs;
        }
        return R.mipmap.button_yjs;
    }


    public static String getCarStatus(int target) {
        // Any value that is neither Car_wei nor Car_ing is shown as ended.
        if (Constant.Car_wei == target) {
            return "即将开始";
        } else if (Constant.Car_ing == target) {
            return "正在竞拍";
        }
        return "已结束";
    }

    /**
     * 获取车辆的状态背景图标
     *
     * @param target
     * @return
     */
    public static int getCarStatusIcon(int target) {
        // Values below Car_wei, and any value other than Car_wei and Car_ing, get the ended icon.
        if (Constant.Car_wei > target) {
            return R.mipmap.button_yjs;
        } else if (Constant.Car_wei == target) {
            return R.mipmap.button_jjkp;
        } else if (Constant.Car_ing == target) {
            return R.mipmap.button_zajp;
        } else {
            return R.mipmap.button_yjs;
        }
    }

    /**
     * 获取直购车订单状态
     *
     * @param target
     * @return
     */
    public static String getOrderStatus(int target) {
        // The code is compared in order against the Constant order codes. The first match wins,
        // and an unknown code returns null.
        if (target == Constant.dai_fukuan) {
            return "等待付款";
        } else if (target == Constant.dai_shenhe) {
            return "待审核";
        } else if (target == Constant.guohuzhong) {
            return "过户处理中";
        } else if (target == Constant.zhenyizhong) {
            return "争议中";
        } else if (target == Constant.dai_weiyue) {
            return "违约待确认";
        } else if (target == Constant.dai_shouxu) {
            return "手续回传待确认";
        } else if (target == Constant.jiaoyiwancheng) {
            return "交易完成";
        } else if (target == Constant.jiaoyiguanbi) {
            return "交易关闭";
        }
        return null;
    }

    public static int getOrderStatusIcon(int target) {
        // Only four codes get specific icons, and two of them share button_jjkp; every other code
        // falls to button_jrsx.
        if (target == Constant.dai_fukuan) {
            return R.mipmap.button_jjkp;
        } else if (target == Constant.jiaoyiwancheng) {
            return R.mipmap.button_zajp;
        } else if (target == Constant.guohuzhong) {
            return R.mipmap.button_jjkp;
        } else if (target == Constant.jiaoyiguanbi) {
            return R.mipmap.button_yjs;
        } else {
            return R.mipmap.button_jrsx;
        }
    }

    /**
     * 获取寻车竞拍的状态文字
     *
     * @param target
     * @return
     */
    public static String getXcjpStatusText(int target) {
        // Codes 0 to 3 have their own text; everything else, negatives included, reads as auction
        // ended.
        if (0 == target) {
            return "敬请期待";
        } else if (1 == target) {
            return "等待上拍";
        } else if (2 == target) {
            return "等待开拍";
        } else if (3 == target) {
            return "正在竞拍";
        }
        return "竞拍结束";
    }

    /**
     * 验证码已发：codeBtn 换成 60 秒的倒计时，倒计时完再换回 codeBtn
     */
    public static void startCodeCountdown(final CountdownView countdownView, final View codeBtn) {
        // The end listener is set before start, so the swap back is in place when the countdown
        // ends. It hides the countdown and shows the button again.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                countdownView.setVisibility(View.GONE);
                codeBtn.setVisibility(View.VISIBLE);
            }
        });
        codeBtn.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);
        // The duration is in milliseconds: 60 * 1000 is 60 seconds.
        countdownView.start(60 * 1000);
    }

    /**
     * 选图的底部弹窗：拍照以 takeCode、相册以 photoCode 回到 activity 的 onActivityResult
     */
    public static void selectImage(final Activity activity, View parent, final int takeCode, final int photoCode) {
        BottomSelectPopup popup = new BottomSelectPopup(activity);
        popup.setBottomPopupListener(new BottomSelectPopup.BottomPopupListener() {
            @Override
            public void onTake() {
                // Camera capture with no output uri; the result arrives in
                // activity.onActivityResult with takeCode.
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), takeCode);
            }

            @Override
            public void onPhoto() {
                // Picks from the external image store; the chosen item comes back with photoCode.
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), photoCode);
            }
        });
        popup.showAtBottomPopup(parent);
    }

    /**
     * 扫描取景（layout_rich_scan）放进 containerId，相机的每一帧交给 listener
     */
    public static void showVinScan(FragmentActivity activity, int containerId, final VinFrameListener listener) {
        CaptureFragment captureFragment = new CaptureFragment();
        // Sets the fragment's layout through its arguments before the fragment is attached.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_rich_scan);
        // Decoded results and failures are ignored; only the raw frames from onVinBitmap reach the
        // listener.
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            }

            @Override
            public void onAnalyzeFailed() {
            }

            @Override
            public void onVinBitmap(Bitmap bitmap) {
                listener.onVinBitmap(bitmap);
            }
        });
        // Replaces whatever fragment is in containerId. commit is scheduled rather than run at
        // once, so the scanner appears after the current call returns.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, captureFragment).commit();
    }

    /**
     * Receives each camera frame handed over by the capture fragment that showVinScan installs.
     */
    public interface VinFrameListener {
        void onVinBitmap(Bitmap bitmap);
    }
}
