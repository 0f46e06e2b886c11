/*
 * Describes one mark by width and height fractions, an int position, text content and a state that
 * starts at 0. Equality and hashing both use position alone, so two marks with the same position
 * count as one in lists and hash-based collections.
 */
package com.talralor.lemoncar.custom.mark.bean;

public class PointSimple {
    public double width_scale;//宽的百分比
    public double height_scale;//高的百分比
    public int position;//位置
    public String content;//内容
    public int state = 0;//状态

    //若obj为一个PointSimple对象时，只要position相等，则认为两对象是相等的
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PointSimple) {
            PointSimple data = (PointSimple) obj;
            return position == data.position;
        }
        // Reached only for non-PointSimple arguments, where Object identity gives false, including
        // for null.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals: points with position 5 but different content or scales hash alike and
        // compare equal.
        return position;
    }

    /**
     * Leaves the scales at 0.0, content null and state 0. Because equals reads only position, this
     * point still matches a full point with the same position, for example in contains or indexOf.
     */
    public PointSimple(int position) {
        this.position = position;
    }

    public PointSimple(double width_scale, double height_scale, int position, String content) {
        this.width_scale = width_scale;
        this.height_scale = height_scale;
        this.position = position;
        this.content = content;
    }

    public PointSimple(double width_scale, double height_scale, int position, String content, int state) {
        this.width_scale = width_scale;
        this.height_scale = height_scale;
        this.position = position;
        this.content = content;
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
