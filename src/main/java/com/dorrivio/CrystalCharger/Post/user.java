/*
 * The top-level object that Post turns into JSON: an email, a crystal count and the crystal list,
 * filled through its setters.
 */
package com.dorrivio.CrystalCharger.Post;

import java.util.ArrayList;

public class user {
    public ArrayList<crystal> crystals;
    public String email;
    public int ncrys;

    public void setEmail(String e) {
        email = e;
    }

    public void setN(int n) {
        ncrys = n;
    }

    public void setCrys(ArrayList<crystal> a) {
        crystals = a;
    }
}
