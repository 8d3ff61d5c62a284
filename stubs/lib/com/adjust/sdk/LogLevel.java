// Stand-in for the Adjust SDK (not served by any registry here): how much the SDK logs.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
