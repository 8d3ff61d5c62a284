// Stand-in for the Adjust SDK (not served by any registry here): where an install came from.
package com.adjust.sdk;

public class AdjustAttribution {
    public String clickLabel;
}
