/*
 * Generic page of results: an int count travels with the page's list. Subclasses fix T for
 * specific responses. Serialization only succeeds when the element type is itself serializable.
 */
package com.talralor.lemoncar.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分页结果
 */
public class ListResult<T> implements Serializable {
    private int count;
    private ArrayList<T> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }
}
