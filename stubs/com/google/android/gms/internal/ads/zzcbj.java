// Stand-in for Google Mobile Ads (not served): loads are served at once with a plain ad showing its ad unit id.
package com.google.android.gms.internal.ads;

public class zzcbj {
    public String n;
}
