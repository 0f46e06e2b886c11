/*
 * Declares how a car photo list reaches the view: an ArrayList of CarPhotoInfo on success, or a
 * bare failure call.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.CarPhotoInfo;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;

public interface CarPhotoView extends BaseView {

    void getCarPhotoSuccess(ArrayList<CarPhotoInfo> photos);

    void getCarPhotoFailure();
}
