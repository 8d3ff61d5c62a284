/*
 * Shares an invitation text and link to one of three apps chosen by the key "facebook", "twitter"
 * or "whatsapp"; any other key does nothing. Each branch has its own try block, and an outer catch
 * takes whatever those miss, so exceptions do not reach the caller. isAppInstalled checks a
 * package by asking PackageManager for its ApplicationInfo.
 */
package com.alledex.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

public class HInvitationShareUtils {
    public static void shareToApp(@NonNull FragmentActivity context, String text, String pic, String url, String packageName) {
        try {
            // Switching on a null String throws NullPointerException, which the outer catch
            // absorbs, so a null key shares nothing.
            switch (packageName) {
                case "facebook":
                    // Appending "" turns a null text or url into the text "null" instead of
                    // passing null to the builder.
                    try {
                        // 脸书
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setQuote(text + "")
                                .setContentUrl(Uri.parse(url + ""))
                                .build();
                        ShareDialog.show(context, content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "twitter":
                    // 推特
                    try {
                        TweetComposer.Builder mTwitter = new TweetComposer.Builder(context);
                        // Uri.parse throws on a null pic. That exception is not a
                        // MalformedURLException, so it skips the inner catch and lands in the
                        // outer one.
                        mTwitter.image(Uri.parse(pic));
                        mTwitter.text(text);
                        // new URL throws MalformedURLException for a missing or unknown scheme,
                        // including the "null" produced from a null url.
                        mTwitter.url(new URL("" + url));
                        mTwitter.show();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    break;
                case "whatsapp":
                    // "WhatsApp"
                    try {
                        Intent mWhatsApp = new Intent();
                        mWhatsApp.setAction(Intent.ACTION_SEND);
                        // text and url are joined with no separator: "abc" and "def" give
                        // "abcdef".
                        mWhatsApp.putExtra(Intent.EXTRA_TEXT, text + url);
                        mWhatsApp.setType("text/plain");
                        // The second package is chosen without checking it; if neither is
                        // installed, startActivity throws and the inner catch prints it.
                        if (isAppInstalled(context, "com.whatsapp")) {
                            mWhatsApp.setPackage("com.whatsapp");
                        } else {
                            mWhatsApp.setPackage("com.whatsapp.w4b");
                        }
                        context.startActivity(mWhatsApp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppInstalled(Context context, String packagename) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Only NameNotFoundException maps to false; any other exception propagates to the
            // caller.
            packageManager.getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
