package com.google.android.gms.ads;

/**
 * Stand-in for the ads library, which no registry here serves: a request carries nothing.
 */
public class AdRequest {

    /**
     * Only build exists here; the library's Builder also takes keywords and targeting.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
