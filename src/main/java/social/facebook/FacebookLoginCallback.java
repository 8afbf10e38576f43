/*
 * FacebookCallback for o results: on success it reads field a into a local AccessToken and keeps
 * nothing, and cancel and error are ignored.
 */
package social.facebook;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.o;

public final class FacebookLoginCallback implements FacebookCallback<o> {
    @Override
    public void onSuccess(o loginResult) {
        AccessToken accessToken = loginResult.a;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }
}
