/*
 * Signing result holding a signature image address and a contract link, both plain strings.
 */
package com.talralor.lemoncar.model.bean;

/**
 * 签约信息
 */
public class SignedInfo {
    private String signatureImg;
    private String contractUrl;

    public String getSignatureImg() {
        return signatureImg;
    }

    public String getContractUrl() {
        return contractUrl;
    }
}
