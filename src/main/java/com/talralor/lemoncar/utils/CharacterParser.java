/*
 * Converts a string character by character to toneless pinyin. A fixed table for three city-name
 * characters is checked before pinyin4j's first reading, and characters with no reading are kept
 * as they are.
 */
package com.talralor.lemoncar.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音 (无声调, 小写); 非汉字原样保留
 */
public class CharacterParser {
    /**
     * Shared instance; getSelling keeps no state between calls.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();
    /**
     * 城市名中的多音字 (重庆、厦门、蚌埠), 其读音不是 pinyin4j 的第一个读音
     */
    private static final Map<Character, String> CITY_READINGS = new HashMap<>();

    static {
        CITY_READINGS.put('重', "chong");
        CITY_READINGS.put('厦', "xia");
        CITY_READINGS.put('蚌', "beng");
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        // An empty input gives an empty string; a null input throws on toCharArray.
        for (char c : chs.toCharArray()) {
            // Looked up for every character, even when the table entry is used; pinyin4j returns
            // null for characters it has no reading for.
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            // For example, 重庆 gives "chong" from the table, then "qing4" from pinyin4j with its
            // digit removed, making "chongqing".
            if (CITY_READINGS.containsKey(c)) {
                sb.append(CITY_READINGS.get(c));
            } else if (pinyin == null || pinyin.length == 0) {
                sb.append(c);
            } else {
                // 多音字取第一个读音, 去掉末尾的声调数字
                sb.append(pinyin[0].replaceAll("[0-9]", ""));
            }
        }
        return sb.toString();
    }
}
