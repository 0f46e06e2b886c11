/*
 * Drives the order detail screen: it loads the order and its transfer record, submits transfer
 * actions, loads province and city lists, uploads photos, and lets the user call the store or
 * agent. submitTransferInfo maps an opt code to the action name sent to OrderModel.savePlay; for
 * opt 3 the record's current destination also counts. getPhone fetches the phone numbers once and
 * keeps them in two parallel lists, which callPhone turns into a pick list.
 */
package com.talralor.lemoncar.presenter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.OrderModel;
import com.talralor.lemoncar.model.bean.AddressInfo;
import com.talralor.lemoncar.model.bean.CommonInfo;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.model.bean.PhoneInfo;
import com.talralor.lemoncar.model.bean.TransferInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.view.OrderDetailView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends RxPresenter<OrderDetailView> {

    // 存储客服电话集合（用于拨打电话）
    private List<String> phone;
    // 字段（提示拨打店铺还是代办电话）
    private List<String> items;

    public OrderDetailPresenter(OrderDetailView view) {
        this.attachView(view);
    }

    /**
     * 获取订单详情
     *
     * @param orderId
     */
    public void getOrderDetail(String orderId) {
        OrderModel.getInstance().getOrderDetail(orderId, new RxObserver<OrderInfo.OrderBean>(mView, false) {
            @Override
            public void onSuccess(OrderInfo.OrderBean bean) {
                mView.orderDetailSuccess(bean);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.orderDetailFailure();
            }
        });
    }

    /**
     * 获取风控检查详情
     *
     * @param orderId
     */
    public void getTransferInfo(String orderId) {
        OrderModel.getInstance().getTransferInfo(orderId, new RxObserver<TransferInfo>(mView, false) {
            @Override
            public void onSuccess(TransferInfo bean) {
                mView.orderTransferSuccess(bean);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.orderTransferFailure();
            }
        });
    }

    /**
     * 提交位置与风控检查日期详情
     *
     * @param bean 订单Bean类
     * @param time 时间
     */
    public void submitTransferInfo(int opt, TransferInfo bean, long time) {
        // Short form for actions that need only the time: the extra fields are sent as null, and
        // fileType as 0.
        submitTransferInfo(opt, bean, time, null, null, null, 0, null);
    }

    public void submitTransferInfo(int opt, TransferInfo bean, long time, String remark, String moveToWhere, String moveAddress, int fileType, String fileUrl) {
        // A time of 0 means none was picked, so the method stops with a toast and sends nothing.
        if (time == 0L) {
            UIUtils.showToastShort("请选择时间");
            return;
        }
        String action;
        // Opt 1 and any unknown opt give saveDetermine, 2 gives savePlay, 4 saveLiftBlock and 5
        // saveCarAutoTransfer. For opt 3 the branch reads bean.getMoveToWhere(), the record's
        // stored value, not the moveToWhere argument. A stored "3" gives saveCarAutoTransfer, the
        // same action as opt 5, and anything else gives saveToStop.
        if (opt == 1) {
            action = "saveDetermine";// 确定时间
        } else if (opt == 2) {
            action = "savePlay";// 调整时间
        } else if (opt == 3) {
            // 判断上架与未上架修改字段
            if ("3".equals(bean.getMoveToWhere())) {
                action = "saveCarAutoTransfer";// 未上架
            } else {
                action = "saveToStop";// 上架
            }
        } else if (opt == 4) {
            action = "saveLiftBlock";// 堵拉布
        } else if (opt == 5) {
            action = "saveCarAutoTransfer";// 平台移车
        } else {
            action = "saveDetermine";// 确定时间
        }
        // Only the record's id is taken from bean; the other fields are sent as passed in.
        OrderModel.getInstance().savePlay(action, bean.getId(), time, remark, moveToWhere, moveAddress, fileType, fileUrl
                , new RxObserver<CommonInfo>(mView) {
                    // The short overload and the full one both end here, so submitSuccess and
                    // submitFailure cover every opt.
                    @Override
                    public void onSuccess(CommonInfo o) {
                        mView.submitSuccess();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        mView.submitFailure();
                    }
                });
    }

    /**
     * 获取省列表
     */
    public void getProvinceList() {
        CommonModel.getInstance().getProvinceList(new RxObserver<ArrayList<AddressInfo.ProvinceInfo>>(mView) {
            @Override
            public void onSuccess(ArrayList<AddressInfo.ProvinceInfo> provinceInfos) {
                // Results go to the view unchanged, and neither list call overrides onFailed.
                mView.provinceSuccess(provinceInfos);
            }
        });
    }

    /**
     * 获取市列表
     */
    public void getCityList(int provinceId) {
        // The province id is passed straight to the model, and the city list is reported as given.
        CommonModel.getInstance().getCityListByPid(provinceId, new RxObserver<ArrayList<AddressInfo.CityInfo>>(mView) {
            @Override
            public void onSuccess(ArrayList<AddressInfo.CityInfo> cityInfos) {
                mView.citySuccess(cityInfos);
            }
        });
    }

    /**
     * 获取客服电话
     *
     * @param orderId 订单id
     */
    public void getPhone(String orderId) {
        // phone is set once the request succeeds, so later calls reuse those lists and make no new
        // request; after a failure the next call asks again.
        if (phone == null) {
            // 请求服务器获取客服电话
            OrderModel.getInstance().getPhone(orderId, new RxObserver<PhoneInfo>(mView) {
                @Override
                public void onSuccess(PhoneInfo bean) {
                    // 创建集合存储客服电话
                    phone = new ArrayList<>();
                    // Both lists are rebuilt together and filled in step, so items.get(i) always
                    // labels phone.get(i); callPhone relies on that index match.
                    items = new ArrayList<>();
                    // 存入集合
                    if (bean.getStoreMobile() != null) {
                        phone.add(bean.getStoreMobile());
                        items.add("店铺：" + bean.getStoreMobile());
                    }
                    if (bean.getAgentMobile() != null) {
                        phone.add(bean.getAgentMobile());
                        items.add("代办：" + bean.getAgentMobile());
                    }
                    callPhone();
                }
            });
        } else callPhone();
    }

    /**
     * 拨打电话
     */
    public void callPhone() {
        // The array is sized to items so toArray fills it in place. The clicked index i then picks
        // the same position in phone.
        String[] strings = new String[items.size()];
        new AlertDialog.Builder(mView.getBaseActivity())
                .setItems(items.toArray(strings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestCallPhone(phone.get(i));
                    }
                })
                .show();
    }

    /**
     * 上传拍照图片
     *
     * @param filePath 图片路径
     */
    public void uploadPhoto(String filePath) {
        // Both upload methods report through the same uploadSuccess, so the view cannot tell them
        // apart by callback; this one passes 1.0f and the label "上传中".
        CommonModel.getInstance().uploadFile(filePath, 1.0f
                , new RxObserver<UploadFileResult>(mView, "上传中", true) {
                    @Override
                    public void onSuccess(UploadFileResult uploadFileResult) {
                        mView.uploadSuccess(uploadFileResult);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    public void uploadFile(String filePath) {
        // Unlike uploadPhoto, this uses the model's two-argument uploadFile and the plain
        // RxObserver(mView).
        CommonModel.getInstance().uploadFile(filePath, new RxObserver<UploadFileResult>(mView) {
            @Override
            public void onSuccess(UploadFileResult uploadFileResult) {
                mView.uploadSuccess(uploadFileResult);
            }
        });
    }
}
