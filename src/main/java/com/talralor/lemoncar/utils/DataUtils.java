/*
 * Builds fixed in-memory lists used to fill screens: placeholder strings, three labelled point
 * sets for a car body, and the step titles of a transfer process. Each call returns a new list, so
 * a caller may modify it without affecting later calls. Each point pairs two fractional values,
 * all between 0 and 1 here, with an integer id and a Chinese part name. The before and after sets
 * use ids 1–27 with no overlap, while the outside set reuses some of those ids with the same
 * names.
 */
package com.talralor.lemoncar.utils;

import com.talralor.lemoncar.custom.mark.bean.PointSimple;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {
    /**
     * Returns count copies of the same placeholder string; a count of zero or less gives an empty
     * list.
     */
    public static ArrayList<String>getTestData(int count){
        ArrayList<String>data = new ArrayList<>();
        for (int i = 0;i<count;i++){
            data.add("测试");
        }
        return data;
    }

    /**
     * Ids 1 to 12 in order, mostly structural parts such as shock absorber mounts, rails, pillars,
     * the trunk floor and fender panels.
     */
    public static ArrayList<PointSimple> getBeforePointData() {
        ArrayList<PointSimple>data = new ArrayList<>();
        data.add(new PointSimple(0.125, 0.53, 1, "左后减震器座"));
        data.add(new PointSimple(0.01, 0.63, 2, "左后纵梁"));
        data.add(new PointSimple(0.09, 0.73, 3, "行李箱底板"));
        data.add(new PointSimple(0.04, 0.8, 4, "后围板"));
        data.add(new PointSimple(0.12, 0.9, 5, "右后纵梁"));
        data.add(new PointSimple(0.229, 0.94, 6, "右后翼子板"));
        data.add(new PointSimple(0.43, 0.73, 7, "右C柱"));
        data.add(new PointSimple(0.55, 0.72, 8, "右侧大边"));
        data.add(new PointSimple(0.6, 0.60, 9, "右B柱"));
        data.add(new PointSimple(0.81, 0.40, 10, "右A柱"));
        data.add(new PointSimple(0.7, 0.04, 11, "左前减震器座"));
        data.add(new PointSimple(0.78, 0.04, 12, "左前翼子板内衬"));
        return data;
    }

    /**
     * Ids 13 to 27 in order, continuing the numbering of getBeforePointData with the roof,
     * firewall, front rails, radiator frame and left-side pillars and sill.
     */
    public static ArrayList<PointSimple> getAfterPointData() {
        ArrayList<PointSimple>data = new ArrayList<>();
        data.add(new PointSimple(0.62, 0.26, 13, "右后减震器座"));
        data.add(new PointSimple(0.39, 0.23, 14, "车顶"));
        data.add(new PointSimple(0.19, 0.42, 15, "防火墙"));
        data.add(new PointSimple(0.17, 0.49, 16, "右前减震器座"));
        data.add(new PointSimple(0.12, 0.54, 17, "右前翼子板内衬"));
        data.add(new PointSimple(0.09, 0.64, 18, "右前纵梁"));
        data.add(new PointSimple(0.01, 0.7, 19, "右前梁头"));
        data.add(new PointSimple(0.13, 0.9, 20, "左前梁头"));
        data.add(new PointSimple(0.21, 0.85, 21, "左前纵梁"));
        data.add(new PointSimple(0.22, 0.76, 22, "水箱框架"));
        data.add(new PointSimple(0.46, 0.79, 23, "左A柱"));
        data.add(new PointSimple(0.57, 0.74, 24, "左侧大边"));
        data.add(new PointSimple(0.64, 0.62, 25, "左B柱"));
        data.add(new PointSimple(0.83, 0.48, 26, "左后翼子板"));
        data.add(new PointSimple(0.84, 0.36, 27, "左C柱"));
        return data;
    }

    /**
     * Covers exterior panels, doors, wheels, tyres, lights, glass and mirrors. Ids ascend but skip
     * values such as 29, 31 and 32. Ids 6–10, 14 and 23–27 repeat the ids and names from the other
     * two lists with different first two values, so an id alone does not tell which list a point
     * came from.
     */
    public static ArrayList<PointSimple> getOutsidePointData() {
        ArrayList<PointSimple>data = new ArrayList<>();
        data.add(new PointSimple(0.28, 0.84, 6, "右后翼子板"));
        data.add(new PointSimple(0.30, 0.77, 7, "右C柱"));
        data.add(new PointSimple(0.48, 0.94, 8, "右侧大边"));
        data.add(new PointSimple(0.442, 0.79, 9, "右B柱"));
        data.add(new PointSimple(0.543, 0.77, 10, "右A柱"));
        data.add(new PointSimple(0.33, 0.505, 14, "车顶"));
        data.add(new PointSimple(0.55, 0.215, 23, "左A柱"));
        data.add(new PointSimple(0.38, 0.04, 24, "左侧大边"));
        data.add(new PointSimple(0.435, 0.198, 25, "左B柱"));
        data.add(new PointSimple(0.285, 0.178, 26, "左后翼子板"));
        data.add(new PointSimple(0.305, 0.215, 27, "左C柱"));
        data.add(new PointSimple(0.4, 0.11, 28, "左后门"));
        data.add(new PointSimple(0.32, 0.05, 30, "左后轮毂"));
        data.add(new PointSimple(0.277, 0.05, 33, "左后轮胎"));
        data.add(new PointSimple((float) 0.473, 0.45f, 34, "前挡风玻璃"));
        data.add(new PointSimple(0.127, 0.35, 35, "左后打灯总成"));
        data.add(new PointSimple(0.11, 0.47, 36, "行李箱盖"));
        data.add(new PointSimple(0.075, 0.53, 37, "后保险杠"));
        data.add(new PointSimple(0.127, 0.6, 38, "右后大灯总成"));
        data.add(new PointSimple(0.26, 0.49, 39, "后风挡玻璃"));
        data.add(new PointSimple(0.275, 0.92, 41, "右后轮胎"));
        data.add(new PointSimple(0.33, 0.92, 44, "右后轮毂"));
        data.add(new PointSimple(0.4, 0.86, 45, "右后门"));
        data.add(new PointSimple(0.52, 0.87, 48, "右前门"));
        data.add(new PointSimple(0.59, 0.84, 50, "右前翼子板"));
        data.add(new PointSimple(0.615, 0.92, 51, "右前轮毂"));
        data.add(new PointSimple(0.675, 0.93, 52, "右前轮胎"));
        data.add(new PointSimple(0.505, 0.633, 53, "右后视镜"));
        data.add(new PointSimple(0.890, 0.62, 54, "右前大灯总成"));
        data.add(new PointSimple(0.905, 0.54, 55, "进气格栅"));
        data.add(new PointSimple(0.935, 0.46, 56, "前保险杠"));
        data.add(new PointSimple(0.642, 0.44, 57, "引擎盖"));
        data.add(new PointSimple(0.510, 0.315, 58, "左后视镜"));
        data.add(new PointSimple(0.888, 0.327, 59, "左前大灯总成"));
        data.add(new PointSimple(0.670, 0.047, 60, "左前轮胎"));
        data.add(new PointSimple(0.642, 0.060, 61, "左前轮毂"));
        data.add(new PointSimple(0.605, 0.140, 62, "左前翼子板"));
        data.add(new PointSimple(0.510, 0.100, 64, "左前门"));
        return data;
    }

    /**
     * Gives four titles by default. A type of exactly "2" inserts two extra steps before the
     * upload step, giving six: 手续信息, 确定过户事宜, 出牌, 交档, 提档, 上传手续. A null type is handled by equals
     * and also gives four.
     */
    public static List<String> getTransferTitle(String mType) {
        List<String>data = new ArrayList<>();
        data.add("手续信息");
        data.add("确定过户事宜");
        data.add("出牌");
        if ("2".equals(mType)) {
            data.add("交档");
            data.add("提档");
        }
        data.add("上传手续");
        return data;
    }
}
