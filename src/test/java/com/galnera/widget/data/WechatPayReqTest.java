/*
 * Checks that WechatPayReqKt.toPayReq copies each WechatPayReq field into PayReq, and that the
 * packages value lands in packageValue.
 */
package com.galnera.widget.data;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelpay.PayReq;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.Test;

/** toPayReq fills the WeChat pay request from the order, with the app id from CipherClient. */
public class WechatPayReqTest {
    @Test
    public void payRequestTakesEachFieldOfTheOrder() {
        WechatPayReq order = new WechatPayReq();
        // Every value is different, so a field copied into the wrong PayReq member fails its own
        // assertion.
        order.setPartnerid("1900000109");
        order.setPrepayId("wx2026");
        order.setPackages("Sign=WXPay");
        order.setNonceStr("n0nce");
        order.setTimestamp("1765843200");
        order.setSign("5f3a");
        PayReq req = WechatPayReqKt.toPayReq(order);
        assertEquals(CipherClient.wx_appId(), req.appId);
        assertEquals("1900000109", req.partnerId);
        assertEquals("wx2026", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("n0nce", req.nonceStr);
        assertEquals("1765843200", req.timeStamp);
        assertEquals("5f3a", req.sign);
    }
}
