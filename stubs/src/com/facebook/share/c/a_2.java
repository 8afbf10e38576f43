// Stand-in for the Facebook SDK's share dialog (sign-in service): a type only.
package com.facebook.share.c;

public class a_2 {
}
