package com.galnera.widget.data;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.mm.opensdk.modelpay.PayReq;

import net.idik.lib.cipher.so.CipherClient;

public final class WechatPayReqKt {
    
    @org.jetbrains.annotations.NotNull()
    public static final com.tencent.mm.opensdk.modelpay.PayReq toPayReq(@org.jetbrains.annotations.NotNull()
    com.galnera.widget.data.WechatPayReq $this$toPayReq) {
        Intrinsics.checkNotNullParameter($this$toPayReq, "<this>");
        PayReq payReq = new PayReq();
        payReq.appId = CipherClient.wx_appId();
        payReq.partnerId = $this$toPayReq.getPartnerid();
        payReq.prepayId = $this$toPayReq.getPrepayId();
        payReq.packageValue = $this$toPayReq.getPackages();
        payReq.nonceStr = $this$toPayReq.getNonceStr();
        payReq.timeStamp = $this$toPayReq.getTimestamp();
        payReq.sign = $this$toPayReq.getSign();
        return payReq;
    }
}
