// Stand-in for the ad mediation SDK's com.bytedance.msdk.api.AdSlot (vendor AAR, not served).
package com.bytedance.msdk.api;

public class AdSlot {
    public final boolean supportDeepLink;
    public final int adCount;
    public final int downloadType;
    public final int adStyleType;
    public final int bannerSize;
    public final int imgAcceptedWidth;
    public final int imgAcceptedHeight;

    AdSlot(Builder builder) {
        this.supportDeepLink = builder.supportDeepLink;
        this.adCount = builder.adCount;
        this.downloadType = builder.downloadType;
        this.adStyleType = builder.adStyleType;
        this.bannerSize = builder.bannerSize;
        this.imgAcceptedWidth = builder.imgAcceptedWidth;
        this.imgAcceptedHeight = builder.imgAcceptedHeight;
    }

    public static class Builder {
        boolean supportDeepLink;
        int adCount = 1;
        int downloadType;
        int adStyleType;
        int bannerSize;
        int imgAcceptedWidth;
        int imgAcceptedHeight;

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
            return this;
        }

        public Builder setBannerSize(int bannerSize) {
            this.bannerSize = bannerSize;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.imgAcceptedWidth = width;
            this.imgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
