// Stand-in for the device OAID service's identifier holder (not served on Maven Central).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
