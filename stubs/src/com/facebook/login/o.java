// Stand-in for the Facebook SDK's login result (sign-in service): the token it carries.
package com.facebook.login;

import com.facebook.AccessToken;

public class o {
    public final AccessToken a;

    public o(AccessToken token) {
        this.a = token;
    }
}
