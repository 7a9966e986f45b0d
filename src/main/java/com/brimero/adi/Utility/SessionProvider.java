/*
 * Contract for an object that hands out a token string and can be reset.
 */
package com.brimero.adi.Utility;

public interface SessionProvider {
    String getToken();
    void reset();
}
