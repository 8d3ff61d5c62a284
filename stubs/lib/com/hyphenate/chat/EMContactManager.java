// Stand-in for the Hyphenate IM SDK (not served by any registry here): contacts and contact
// requests of the accounts on this device, kept in memory. The app registers no contact listener
// (it tells the other user through its own "addFriend" message), so requests are only recorded.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private final Map<String, Set<String>> contacts = new HashMap<>();
    /** Invitee to the users whose requests wait for an answer. */
    private final Map<String, Set<String>> requests = new HashMap<>();

    /** The reason is the request text; the app shows it from its own message, so it is not kept. */
    public synchronized void addContact(String user, String reason) throws HyphenateException {
        String me = me(user);
        if (EMClient.getInstance().options.acceptInvitationAlways) {
            link(me, user);
        } else {
            set(requests, user).add(me);
        }
    }

    public synchronized void deleteContact(String user) throws HyphenateException {
        String me = me(user);
        set(contacts, me).remove(user);
        set(contacts, user).remove(me);
    }

    public synchronized void acceptInvitation(String user) throws HyphenateException {
        String me = me(user);
        set(requests, me).remove(user);
        link(me, user);
    }

    public synchronized void declineInvitation(String user) throws HyphenateException {
        set(requests, me(user)).remove(user);
    }

    private String me(String user) throws HyphenateException {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            throw new HyphenateException("not logged in");
        }
        if (user == null || user.isEmpty() || user.equals(me)) {
            throw new HyphenateException("invalid user name: " + user);
        }
        return me;
    }

    private void link(String a, String b) {
        set(contacts, a).add(b);
        set(contacts, b).add(a);
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new HashSet<>();
            map.put(key, set);
        }
        return set;
    }
}
