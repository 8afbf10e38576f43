// Stand-in for the Facebook SDK's access token (sign-in service): a type only.
package com.facebook;

public class AccessToken {
}
