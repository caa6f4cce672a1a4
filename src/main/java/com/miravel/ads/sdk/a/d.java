/*
 * Declares two overloads of a, taking an Object or nothing.
 */
package com.miravel.ads.sdk.a;

public interface d {
    public void a(Object evt);
    public void a();
}
