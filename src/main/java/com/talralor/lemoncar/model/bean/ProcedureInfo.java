/*
 * Three document flags held as strings: driving license, registration certificate and purchase
 * invoice. Compare them with equals, since they are not booleans.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 手续信息: "1" 有
 */
public class ProcedureInfo {
    private String drivingLicense;
    private String registrationCertificate;
    private String purchaseInvoice;

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getRegistrationCertificate() {
        return registrationCertificate;
    }

    public String getPurchaseInvoice() {
        return purchaseInvoice;
    }
}
