// Stand-in for Facebook login (not served by any registry here): LoginManager delivers its result
// straight to the registered callback, so no activity result is ever consumed here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
