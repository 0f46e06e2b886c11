/*
 * A class with no members, so an instance holds no data and offers no accessors.
 */
package com.talralor.lemoncar.model.bean;

public class PayRecordInfo {
}
