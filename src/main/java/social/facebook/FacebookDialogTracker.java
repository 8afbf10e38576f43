/*
 * Final subclass of e_2 that adds no members of its own.
 */
package social.facebook;

import d.b.e_2;

public final class FacebookDialogTracker extends e_2 {
}
