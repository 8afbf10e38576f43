/*
 * Final subclass of a0 that adds no members of its own.
 */
package social.facebook;

import d.b.a0;

public final class FacebookAccessHandler extends a0 {
}
