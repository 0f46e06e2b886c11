/*
 * Holds one rating-rules section from the server: a type name plus a list of grade entries. Each
 * entry pairs a grade name with its text, and everything is read only through getters.
 */
package com.talralor.lemoncar.model.bean;

import java.util.ArrayList;

/**
 * 评级说明
 */
public class CarLevelResult {
    private String typeName;
    private ArrayList<CarLevelBean> carGradeRules;

    public String getTypeName() {
        return typeName;
    }

    public ArrayList<CarLevelBean> getCarGradeRules() {
        return carGradeRules;
    }

    public static class CarLevelBean {
        private String gradeName;
        private String content;

        public String getGradeName() {
            return gradeName;
        }

        public String getContent() {
            return content;
        }
    }
}
