// Stand-in for Google Mobile Ads (an ad service, not served): loads serve a plain ad at once.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final String MAX_AD_CONTENT_RATING_G = "G";
    /**
     * Only the child-directed and rating settings exist here; the real configuration also holds
     * under-age consent and test device ids.
     */
    public final int tagForChildDirectedTreatment;
    public final String maxAdContentRating;

    RequestConfiguration(Builder builder) {
        tagForChildDirectedTreatment = builder.tag;
        maxAdContentRating = builder.rating;
    }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
                .setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {
        int tag = -1;
        String rating = "";

        public Builder setTagForChildDirectedTreatment(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            this.rating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
