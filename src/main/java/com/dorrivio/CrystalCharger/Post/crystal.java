/*
 * Holds one crystal's name, type, interval and last value; the constructor takes interval before
 * last.
 */
package com.dorrivio.CrystalCharger.Post;

public class crystal {
    public String name;
    public long type;
    public long last;
    public long interval;

    public crystal(String n, long t, long i, long l) {
        name = n;
        type = t;
        last = l;
        interval = i;
    }

}
