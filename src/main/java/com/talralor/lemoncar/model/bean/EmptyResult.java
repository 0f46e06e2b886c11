/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.talralor.lemoncar.model.bean;

public class EmptyResult {
}
