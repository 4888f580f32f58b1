/*
 * Watches shown ads and calls onThresholdReached when an ad's eCPM reaches a threshold parsed from
 * the observer config.
 */
package app.androidx;

public class EcpmObserver extends ClientValueObserver {
    public float threshold;

    public EcpmObserver(float threshold, ObserverBase.Config config) {
        super(10800000L, config);
        this.threshold = threshold;
    }

    public static EcpmObserver create(ObserverBase.Config config) {
        String value = config.getValue();
        // A missing value, or one Float.parseFloat rejects, yields no observer, so callers must
        // handle null.
        if (value == null) {
            return null;
        }
        try {
            return new EcpmObserver(Float.parseFloat(value), config);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void onAdShow(AdInfo info) {
        try {
            float ecpm = EcpmUtils.getEcpm(info);
            // Non-positive eCPM counts as unknown and is ignored; at threshold 5.0, an eCPM of 5.0
            // fires and 4.99 does not.
            if (ecpm <= 0.0f) {
                return;
            }
            AdLog.log("ClientValueObserver#Ecpm#onAdShow()  ecpm=" + ecpm + "，  demarcate=" + this.threshold);
            if (ecpm >= this.threshold) {
                onThresholdReached();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
