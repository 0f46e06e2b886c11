/*
 * Plain mutable holder of two double amounts and a status string, each read and written through
 * its own getter and setter with no checks; unset amounts read as 0.0 and status as null.
 */
package com.talralor.lemoncar.model.bean;

public class DepositInfo {

    private double depositAmount;
    private double depositMoney;
    private String status;

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
