// Stand-in for the Hyphenate IM SDK (not served by any registry here): groups. The app chats one
// to one only, and this client keeps no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    /** There are no groups to load. */
    public void loadAllGroups() {
    }
}
