/*
 * Stand-in for MoPub's ViewBinder (ad SDK, not served): the layout of a native ad and the ids of
 * the views its assets go into.
 */
package com.mopub.nativeads;

public class ViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int titleId;
    public final int textId;
    public final int mainImageId;
    public final int privacyInformationIconImageId;
    public final int sponsoredTextId;

    private ViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
        this.iconImageId = builder.iconImageId;
        this.titleId = builder.titleId;
        this.textId = builder.textId;
        this.mainImageId = builder.mainImageId;
        this.privacyInformationIconImageId = builder.privacyInformationIconImageId;
        this.sponsoredTextId = builder.sponsoredTextId;
    }

    /**
     * Unlike MoPub's builder, this one has no callToActionId or addExtra setters, so only the ids
     * listed here can be bound.
     */
    public static final class Builder {
        private final int layoutId;
        private int iconImageId;
        private int titleId;
        private int textId;
        private int mainImageId;
        private int privacyInformationIconImageId;
        private int sponsoredTextId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) {
            this.iconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            this.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            this.textId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            this.mainImageId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            this.privacyInformationIconImageId = id;
            return this;
        }

        public Builder sponsoredTextId(int id) {
            this.sponsoredTextId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
