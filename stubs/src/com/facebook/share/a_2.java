// Stand-in for the Facebook SDK's share result (sign-in service): a type only.
package com.facebook.share;

public class a_2 {
}
