/* Stand-in for the Google Mobile Ads SDK (see README.md); a real app builds against the SDK itself. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
