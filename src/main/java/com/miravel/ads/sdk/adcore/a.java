/*
 * Static logging helpers that silently skip null messages and cannot be instantiated. The
 * one-argument forms log under the fixed tag "MIRAVEL": a logs info, b debug and c error. The
 * two-argument forms take the tag first, and there c logs a warning while d logs an error, so the
 * same letter changes level with the number of arguments.
 */
package com.miravel.ads.sdk.adcore;

import android.util.Log;

public class a {
    private static final String a = "MIRAVEL";

    private a(){}

    public static void a(String info){
        if (info != null){
            Log.i(a, info);
        }
    }

    public static void b(String debug){
        if (debug != null){
            Log.d(a, debug);
        }
    }

    /**
     * Prints the stack trace to standard error rather than through Log.
     */
    public static void a(Exception ex){
        if (ex != null){
            ex.printStackTrace();
        }
    }

    public static void c(String error){
        if (error != null) {
            Log.e(a, error);
        }
    }

    public static void a(String tag, String info){
        if (info != null){
            Log.i(tag, info);
        }
    }

    public static void b(String tag, String debug){
        if (debug != null){
            Log.d(tag, debug);
        }
    }

    public static void c(String tag, String warn){
        if (warn != null){
            Log.w(tag, warn);
        }
    }
    public static void d(String tag, String error){
        if (error != null) {
            Log.e(tag, error);
        }
    }

}
