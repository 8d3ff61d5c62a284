// Stand-in for XXPermissions (not served by any registry here): the outcome of a request. onGranted
// gets the granted ones (all: every one asked for), onDenied the refused ones (never: the system
// will not ask again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
