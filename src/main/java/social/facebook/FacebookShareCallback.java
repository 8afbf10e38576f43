/*
 * FacebookCallback for a_2 results that only calls toString on a success result and ignores cancel
 * and error.
 */
package social.facebook;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.a_2;

public final class FacebookShareCallback implements FacebookCallback<a_2> {
    @Override
    public void onSuccess(a_2 shareResult) {
        shareResult.toString();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }
}
