/*
 * Drives NativeContentAdStub through Binder transactions, as a remote caller would, against a
 * subclass whose getters return fixed values and whose action methods append to calls. Each
 * transaction writes the interface descriptor and adds a Bundle only for codes 12 to 14. It then
 * reads the reply after its exception header. The checks cover each code's reply form, false for
 * an unknown code, and SecurityException for a foreign descriptor.
 */
package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeContentAdStubTest {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeContentAd";
    /**
     * Every binder-returning getter hands back this one token, so replies can be compared by
     * identity with assertSame.
     */
    final IBinder token = new Binder();
    /**
     * Records action calls in order, checked as a single string at the end.
     */
    final StringBuilder calls = new StringBuilder();

    final NativeContentAdStub stub = new NativeContentAdStub() {
        public RemoteObjectHandle getObjectForCode2() { return () -> token; }
        public String getTextForCode3() { return "headline"; }
        public List getListForCode4() { return Arrays.asList("a", "b"); }
        public String getTextForCode5() { return "body"; }
        public RemoteAdAsset getAssetForCode6() { return () -> token; }
        public String getTextForCode7() { return "action"; }
        public String getTextForCode8() { return "advertiser"; }
        public Bundle getExtras() { Bundle b = new Bundle(); b.putString("k", "v"); return b; }
        public void destroy() { calls.append("destroy "); }
        public RemoteVideoController getVideoController() { return () -> token; }
        public void handleBundleForCode12(Bundle bundle) { calls.append("click:").append(bundle.getString("k")).append(' '); }
        public boolean checkBundleForCode13(Bundle bundle) { return bundle != null; }
        public void handleBundleForCode14(Bundle bundle) { calls.append("touch:").append(bundle).append(' '); }
        public RemoteAdInfo getInfoForCode15() { return () -> token; }
        // Returns null so code 16 shows that a null object is written as a null binder.
        public RemoteObjectHandle getObjectForCode16() { return null; }
        public String getTextForCode17() { return "adapter"; }
    };

    /**
     * Sends one transaction and returns the reply positioned after its exception header. When
     * handled is false, the stub must return false and no header is read.
     */
    private Parcel call(int code, Bundle arg, boolean handled) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        if (code >= 12 && code <= 14) {
            ParcelHelper.writeParcelable(data, arg);
        }
        Parcel reply = Parcel.obtain();
        assertEquals(handled, stub.transact(code, data, reply, 0));
        if (handled) {
            reply.readException();
        }
        return reply;
    }

    @Test
    public void eachCodeWritesItsReply() throws RemoteException {
        Bundle click = new Bundle();
        click.putString("k", "x");
        assertEquals("headline", call(3, null, true).readString());
        assertEquals("body", call(5, null, true).readString());
        assertEquals("action", call(7, null, true).readString());
        assertEquals("advertiser", call(8, null, true).readString());
        assertEquals("adapter", call(17, null, true).readString());
        assertEquals(Arrays.asList("a", "b"), call(4, null, true).readArrayList(null));
        for (int code : new int[]{2, 6, 11, 15}) {
            assertSame(token, call(code, null, true).readStrongBinder());
        }
        assertNull(call(16, null, true).readStrongBinder());
        assertEquals("v", ParcelHelper.readParcelable(call(9, null, true), Bundle.CREATOR).getString("k"));
        // Code 10 returns nothing, so the reply holds only the exception header and no further
        // data.
        assertEquals(0, call(10, null, true).dataAvail());
        call(12, click, true);
        assertEquals(1, call(13, click, true).readInt());
        // A null argument makes the check false, carried in the reply as 0; true is carried as 1.
        assertEquals(0, call(13, null, true).readInt());
        call(14, null, true);
        // Code 13 appends nothing, so only codes 10, 12 and 14 appear, in call order; code 14 got
        // a null Bundle.
        assertEquals("destroy click:x touch:null ", calls.toString());
        call(99, null, false);
    }

    @Test(expected = SecurityException.class)
    public void foreignDescriptorIsRejected() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("other");
        Parcel reply = Parcel.obtain();
        stub.transact(3, data, reply, 0);
        reply.readException();
    }
}
