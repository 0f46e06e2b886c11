/*
 * Bundles an int drawable reference, a float scale factor and a list of PointSimple marks, all set
 * once through the constructor.
 */
package com.talralor.lemoncar.custom.mark.bean;

import java.util.ArrayList;

public class ImgSimple {
    public int drawable;//背景图片
    public float scale;//缩放比例
    public ArrayList<PointSimple> pointSimples;

    public ImgSimple(int drawable, float scale, ArrayList<PointSimple> pointSimples) {
        this.drawable = drawable;
        this.scale = scale;
        this.pointSimples = pointSimples;
    }
}
