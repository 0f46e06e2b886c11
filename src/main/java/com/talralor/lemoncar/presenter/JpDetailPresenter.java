/*
 * Drives an auction car's detail screen. It loads the car, its highest bid and the server time,
 * and lets the user follow the car, set, change or delete an entrusted price, place bids, share,
 * call a contact number and look up repair records by VIN. Requests go through CarModel,
 * UserModel, CommonModel and CbsModel, and each result is handed to a JpDetailView callback.
 * Loading is chained: the detail response decides whether the entrust query and the max-price
 * request run. The page is reported as loaded either right after the detail, when the status is
 * Car_wei, or once the highest bid arrives. Popups are built once and reused, and the contact
 * phone, the bid-confirm setting and the service price are kept in fields between calls.
 */
package com.talralor.lemoncar.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.talralor.lemoncar.App;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.custom.popup.BidPopup;
import com.talralor.lemoncar.custom.popup.EntrustPopup;
import com.talralor.lemoncar.custom.popup.SharePopup;
import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.CbsModel;
import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.AppSettingInfo;
import com.talralor.lemoncar.model.bean.BidListInfo;
import com.talralor.lemoncar.model.bean.BidMaxInfo;
import com.talralor.lemoncar.model.bean.BidResultInfo;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.model.bean.CarServicePriceInfo;
import com.talralor.lemoncar.model.bean.CarShareInfo;
import com.talralor.lemoncar.model.bean.CurrentInfo;
import com.talralor.lemoncar.model.bean.EntrustInfo;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.VersionInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.model.user.UserModel;
import com.talralor.lemoncar.ui.activity.WeiXiuListActivity;
import com.talralor.lemoncar.utils.Util;
import com.talralor.lemoncar.view.JpDetailView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.DateUtil;
import com.talralor.znlock.library.utils.L;
import com.talralor.znlock.library.utils.UIUtils;
import com.talralor.znlock.library.view.CustomDialog;

import java.util.ArrayList;

public class JpDetailPresenter extends RxPresenter<JpDetailView> {

    /**
     * Popup for entering a new entrusted price. setEntrustPrice builds it on first use and reuses
     * it afterwards.
     */
    private EntrustPopup entrustPopup;
    /**
     * A separate popup for changing or deleting an existing entrusted price, built by
     * updateEntrustPrice.
     */
    private EntrustPopup updateEntrustPopup;
    /**
     * Bid popup built after the first successful bid-list request and reused for later bids.
     * bidPrice checks it for null before touching it.
     */
    private BidPopup bidPopup;
    /**
     * When true, a confirmation dialog is shown before each bid. It stays false until
     * getAppHintSetting loads the setting as the string "true".
     */
    private boolean isAuctionHint;

    /**
     * Contact number cached after the first successful version-info request, so later calls skip
     * the request.
     */
    private String phone;

    /**
     * Service price from the first successful request, served to later calls without asking again.
     */
    private CarServicePriceInfo carServicePriceInfo;

    public JpDetailPresenter(JpDetailView view) {
        attachView(view);
    }

    /**
     * 收藏
     */
    public void collection(String carId) {
        UserModel.getInstance().collection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo followInfo) {
                mView.followSuccess(true);
            }
        });
    }

    /**
     * 取消收藏
     */
    public void deleteCollection(String carId) {
        UserModel.getInstance().deleteCollection(carId, new RxObserver<FollowInfo>(mView) {
            @Override
            public void onSuccess(FollowInfo followInfo) {
                mView.followSuccess(false);
            }
        });
    }

    /** 获取服务器当前时间(用于计算倒计时) */
    public void getCountTime() {
        // This only sets the shared Constant.currentTime once. Unlike HomePresenter, no local
        // timer is started here, so from this class the value changes only when it is fetched
        // again.
        CommonModel.getInstance().getServerCurrentTime(new RxObserver<CurrentInfo>(mView, false) {
            @Override
            public void onSuccess(CurrentInfo currentInfo) {
                L.i("zgy", "刷新时获取服务器当前时间：" + DateUtil.formatFullData(currentInfo.getCurrentTime()));
                Constant.currentTime = currentInfo.getCurrentTime();
            }
        });
    }

    /**
     * 获取车辆详情信息
     */
    public void getCarDetailInfo(String carId, String auctionId) {
        CarModel.getInstance().getCarDetailInfo(carId, auctionId, new RxObserver<CarDetailInfo>(mView, false) {
            @Override
            public void onSuccess(CarDetailInfo detailInfo) {
                // The view receives the detail before the follow-up requests are chosen from it.
                mView.onDetailInfoSuccess(detailInfo);
                // The entrust query runs only for the CAR_XS auction type, with a logged-in user,
                // and while the status is Car_wei or Car_ing. For any other combination the view
                // never receives queryIsEntrust.
                if (Constant.CAR_XS.equals(detailInfo.getAuctionType()) && Constant.getUserInfo() != null) {
                    if (detailInfo.getStatus() == Constant.Car_wei || detailInfo.getStatus() == Constant.Car_ing) {// 查询是否已经设置了委托价
                        queryIsEntrust(carId);
                    }
                }
                // For Car_wei the page is marked loaded at once. Any other status waits for
                // getMaxPrice, which reports pageSuccess or pageFailure itself.
                if (detailInfo.getStatus() != Constant.Car_wei) {
                    getMaxPrice(carId, auctionId);
                } else {
                    mView.pageSuccess();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.pageFailure();
            }
        });
        // The time request is sent alongside the detail request, not after it, so the two answers
        // can arrive in either order.
        getCountTime();
    }

    /**
     * 查询是否设置了委托价格
     */
    public void queryIsEntrust(String carId) {
        CarModel.getInstance().getEntrustInfo(carId, new RxObserver<EntrustInfo>(mView, false) {
            @Override
            public void onSuccess(EntrustInfo info) {
                mView.queryIsEntrust(info);
            }

            // A failed entrust query gets only the base handling and does not fail the page.
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    /**
     * 获取最高出价
     */
    public void getMaxPrice(String carId, String auctionId) {
        CarModel.getInstance().getMaxPrice(carId, auctionId, new RxObserver<BidMaxInfo>(mView, false) {
            @Override
            public void onSuccess(BidMaxInfo info) {
                // The max price reaches the view before pageSuccess, so the bid data is already
                // set when the loaded state is reported.
                mView.maxBidPrice(info);
                mView.pageSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.pageFailure();
            }
        });
    }

    /**
     * 修改委托价格
     */
    public void updateEntrustPrice(View view, final String carId, int startingPrice, final String currentEntrustPrice) {
        // Listeners are attached only when the popup is first built, so they keep the carId of
        // that first call. Later calls only refresh the current price, the starting price and the
        // anchor view.
        if (updateEntrustPopup == null) {
            updateEntrustPopup = new EntrustPopup(mView.getBaseActivity());
            updateEntrustPopup.setConfirmListener(new EntrustPopup.EntrustConfirmListener() {
                @Override
                public void entrustConfirm(final String entrustPrice) {
                    CarModel.getInstance().updateEntrustPrice(carId, entrustPrice, new RxObserver<EntrustInfo>(mView) {
                        @Override
                        public void onSuccess(EntrustInfo info) {
                            // The popup is dismissed only in the success path, before the view is
                            // told about the new price.
                            updateEntrustPopup.dismiss();
                            mView.setEntrustPriceSuccess(info, entrustPrice);
                        }
                    });
                }
            });
            updateEntrustPopup.setDeleteListener(new EntrustPopup.DeleteEntrustListener() {
                @Override
                public void deleteEntrust() {
                    // Deleting uses the same carId captured when the popup was built.
                    CarModel.getInstance().deleteEntrustPrice(carId, new RxObserver<EntrustInfo>(mView) {
                        @Override
                        public void onSuccess(EntrustInfo info) {
                            updateEntrustPopup.dismiss();
                            mView.deleteEntrustSuccess();
                        }
                    });
                }
            });
        }
        updateEntrustPopup.setEntrustPrice(currentEntrustPrice);
        updateEntrustPopup.setStartingPrice(startingPrice);
        updateEntrustPopup.showAtBottomPopup(view);
    }

    public void setEntrustPrice(final String carId, CarDetailInfo detailInfo) {
        // Util.checkAuth gates the popup; when it returns false nothing is shown.
        if (!Util.checkAuth()) {
            return;
        }
        // As with the update popup, the confirm listener captures the carId of the first call
        // only.
        if (entrustPopup == null) {
            entrustPopup = new EntrustPopup(mView.getBaseActivity());
            entrustPopup.setConfirmListener(new EntrustPopup.EntrustConfirmListener() {
                @Override
                public void entrustConfirm(final String entrustPrice) {
                    CarModel.getInstance().saveEntrustPrice(carId, entrustPrice, new RxObserver<EntrustInfo>(mView) {
                        @Override
                        public void onSuccess(EntrustInfo info) {
                            mView.setEntrustPriceSuccess(info, entrustPrice);
                            entrustPopup.dismiss();
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            // The popup is not dismissed on failure; only a short toast reports
                            // that the setting failed.
                            UIUtils.showToastShort("委托价设置失败");
                        }
                    });
                }
            });
        }
        // The price field is prefilled with the starting price as text; for example, a starting
        // price of 30000 shows "30000".
        entrustPopup.setEntrustPrice("" + detailInfo.getStartingPrice());
        entrustPopup.setStartingPrice(detailInfo.getStartingPrice());
        entrustPopup.showAtBottomPopup(mView.getBaseActivity().getRootView());
    }

    public void getBidPrice(String carId, final int maxPrice) {
        // This is the same auth gate as in setEntrustPrice. No bid list is fetched when it fails.
        if (!Util.checkAuth()) {
            return;
        }
        CarModel.getInstance().getBidPriceList(new RxObserver<ArrayList<BidListInfo>>(mView) {

            @Override
            public void onSuccess(ArrayList<BidListInfo> bidListInfoList) {
                if (bidPopup == null) {
                    // The popup is built from the view cast to Activity, so the view must be an
                    // Activity or this throws ClassCastException.
                    bidPopup = new BidPopup((Activity) mView);
                    bidPopup.setConfirmListener(new BidPopup.BidConfirmListener() {
                        @Override
                        public void bidConfirm(int bidPrice, int addPrice) {
                            // Confirm is disabled at once so another tap cannot send a second bid
                            // while the hint dialog or the request is pending. In this class only
                            // cancelling the hint dialog turns it back on.
                            bidPopup.setConfirmEnable(false);
                            showAuctionHint(carId, bidPrice, addPrice);
                        }
                    });
                }
                // The fetched bid list and the given max price are set on every call before
                // showing, so a reused popup shows the latest values.
                bidPopup.setBidPriceList(bidListInfoList);
                bidPopup.setMaxPrice(maxPrice);
                bidPopup.showAtBottomPopup(mView.getBaseActivity().getRootView());
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    /**
     * 出价提示
     */
    public void showAuctionHint(final String carId, final int bidPrice, final int addPrice) {
        // With the hint setting on, the bid goes out only after the dialog is confirmed, and
        // cancelling just re-enables the popup's confirm button. With the setting off, the bid is
        // sent straight away.
        if (isAuctionHint) {
            CustomDialog dialog = new CustomDialog(mView.getBaseActivity());
            dialog.setTitle("出价提示");
            dialog.setMessage("您正在出价 " + bidPrice);
            dialog.setConfirmText("确定");
            dialog.setOnCancelClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    bidPopup.setConfirmEnable(true);
                }
            });
            dialog.setPositionListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    bidPrice(carId, bidPrice, addPrice);
                }
            }).show();
        } else {
            bidPrice(carId, bidPrice, addPrice);
        }
    }

    /**
     * 出价
     */
    public void bidPrice(final String carId, final int bidPrice, int addPrice) {
        // On success the popup plays its sound before closing, then the view gets the result. On
        // failure the popup is only closed. The null checks let this run even if the popup was
        // never built.
        CarModel.getInstance().saveBidPrice(carId, bidPrice, addPrice, new RxObserver<BidResultInfo>(mView) {
            @Override
            public void onSuccess(BidResultInfo resultInfo) {
                if (bidPopup != null) {
                    bidPopup.playAudio();
                    bidPopup.dismiss();
                }
                mView.bidPriceSuccess(resultInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                if (bidPopup != null) {
                    bidPopup.dismiss();
                }
            }
        });
    }

    public void getShareInfo(final View view, String carId) {
        // Share data is fetched on each call and not cached. A failure shows no popup.
        CarModel.getInstance().getShareInfo(carId, new RxObserver<CarShareInfo>(mView) {
            @Override
            public void onSuccess(CarShareInfo info) {
                share(view, info);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    private void share(View view, CarShareInfo info) {
        // A fresh SharePopup is created for each share and anchored at the view passed to
        // getShareInfo.
        new SharePopup(mView.getBaseActivity())
                .setTitle(info.getShareTitle())
                .setContent(info.getSubtitle())
                .setImage(info.getSharePhoto())
                .setUrl(info.getShareUrl())
                .showAtBottomPopup(view);
    }

    public void getVersionInfo() {
        // A cached number skips the request. If the server returns a null tel, phone stays null
        // and the next call asks again.
        if (phone != null) {
            callPhone(phone);
            return;
        }
        CommonModel.getInstance().getVersionInfo(new RxObserver<VersionInfo>(mView) {
            @Override
            public void onSuccess(VersionInfo info) {
                phone = info.getTel();
                callPhone(phone);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    public void callPhone(final String phone) {
        // TextUtils.isEmpty covers both null and "", so an empty cached number shows the toast
        // instead of a dialog.
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastShort("未获取电话信息");
            return;
        }
        new AlertDialog.Builder(mView.getBaseActivity())
                .setMessage("是否拨打电话？" + phone)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming hands the number to requestCallPhone. Cancelling only closes
                        // the dialog.
                        requestCallPhone(phone);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 通过VIN获取维修信息
     *
     * @param vin 车架号
     */
    public void getCbsByVin(final String vin) {
        CbsModel.getInstance().getChaByVin(vin, new RxObserver<ListResult<WxInfo>>(mView) {

            @Override
            public void onSuccess(ListResult<WxInfo> result) {
                // No results sends the vin back to the view for manual entry, exactly one result
                // is used directly, and more than one opens WeiXiuListActivity to choose from. A
                // negative count matches no branch, and nothing happens.
                if (result.getCount() == 0) {
                    // 手输
                    mView.getCbsFailure(vin);
                } else if (result.getCount() == 1) {
                    // 使用该wix
                    WxInfo wxInfo = result.getList().get(0);
                    mView.getCbsSuccess(wxInfo);
                } else if (result.getCount() > 1) {
                    // 展示列表
                    WeiXiuListActivity.start(mView.getBaseActivity(), result, vin);
                }
            }

        });
    }

    public void getAppHintSetting() {
        // The setting is loaded only when a user token exists; without one, isAuctionHint keeps
        // its current value.
        if (App.getUserToken() != null) {
            CommonModel.getInstance().getAppSettingInfo("acution_hint", new RxObserver<AppSettingInfo>(mView, false) {
                @Override
                public void onSuccess(AppSettingInfo info) {
                    // Only the exact string "true" turns the hint on. Any other content, including
                    // null, turns it off.
                    isAuctionHint = "true".equals(info.getContent());
                }
            });
        }
    }

    /**
     * 获取服务费价格
     */
    public void getCarServicePrice(final String carId, String auctionId) {
        // After the first success, the cached info is returned for any later call, whatever carId
        // and auctionId are passed. A failed request leaves the cache empty, so the next call
        // retries.
        if (carServicePriceInfo == null) {
            CarModel.getInstance().getCarServicePriceList(carId, auctionId, new RxObserver<CarServicePriceInfo>(mView, false) {
                @Override
                public void onSuccess(CarServicePriceInfo info) {
                    carServicePriceInfo = info;
                    mView.getCarServicePriceSuccess(info);
                }
            });
        } else {
            mView.getCarServicePriceSuccess(carServicePriceInfo);
        }
    }

}
