/*
 * Holds string constants: two path fragments, two jar file names, a hex string, a class name, a
 * numeric string and two HTTP endpoints, plus one mutable static field, j.
 */
package com.miravel.ads.sdk.adcore;

public class b {
    public static final String a = "/mvad/update/";
    public static final String b = "/mvad/opt/";
    public static final String c = "n170.jar";
    public static final String d = "dynamic170.jar";
    public static final String e = "523B2E029686C51EAB2D03836155D75B";
    public static final String f = "com.miravel.ads.sdk.core.Bridge";
    public static final String g = "170";
    public static final String h = "http://show.m.miravel.com/update?sdkv="; // update url
    public static final String i = "http://mvp.miravel.com/t";
    
    public static String j = "0_01";
}
