// Stand-in for the MSA OAID SDK (not served by any registry here): the device identifiers.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
