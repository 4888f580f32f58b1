/*
 * Plain bean holding the six values of a WeChat prepay order, each kept as a string and null until
 * its setter runs; it has no logic of its own.
 */
package com.galnera.widget.data;

/** A WeChat prepay order, turned into the SDK's PayReq by WechatPayReqKt.toPayReq(). */
public class WechatPayReq {
    private String partnerid;
    private String prepayId;
    private String packages;
    private String nonceStr;
    /**
     * Kept as text, so no numeric conversion happens in this class.
     */
    private String timestamp;
    /**
     * sign is stored as given; nothing here computes or checks it.
     */
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
