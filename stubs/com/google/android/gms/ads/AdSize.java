package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' banner size. Only the size the app asks for exists. */
public final class AdSize {
    /** 300 x 250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int widthDp;
    private final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public String toString() {
        return widthDp + "x" + heightDp;
    }
}
