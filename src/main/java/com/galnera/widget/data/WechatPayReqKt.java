package com.galnera.widget.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.tencent.mm.opensdk.modelpay.PayReq;

import net.idik.lib.cipher.so.CipherClient;

@Metadata(
    d1 = {"\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0003"},
    d2 = {"toPayReq", "Lcom/tencent/mm/opensdk/modelpay/PayReq;", "Lcom/galnera/widget/data/WechatPayReq;", "app_release"},
    k = 2, mv = {1, 6, 0}, xi = 48
)
public final class WechatPayReqKt {
    
    @org.jetbrains.annotations.NotNull()
    public static final com.tencent.mm.opensdk.modelpay.PayReq toPayReq(@org.jetbrains.annotations.NotNull()
    com.galnera.widget.data.WechatPayReq wechatPayReq) {
        Intrinsics.checkNotNullParameter(wechatPayReq, "<this>");
        PayReq payReq = new PayReq();
        payReq.appId = CipherClient.wx_appId();
        payReq.partnerId = wechatPayReq.getPartnerid();
        payReq.prepayId = wechatPayReq.getPrepayId();
        payReq.packageValue = wechatPayReq.getPackages();
        payReq.nonceStr = wechatPayReq.getNonceStr();
        payReq.timeStamp = wechatPayReq.getTimestamp();
        payReq.sign = wechatPayReq.getSign();
        return payReq;
    }
}
