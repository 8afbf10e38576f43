/*
 * Exposes one accessor, getGamesHelper, returning a zzbw; as an IInterface it can be backed by a
 * binder.
 */
package app.games.callbacks;

import android.os.IInterface;

import com.google.android.gms.games.internal.zzbw;

public interface GamesServiceProvider extends IInterface {
    zzbw getGamesHelper();
}
