// Stand-in for a Play Games type that the games service interface names (a type only).
package com.google.android.gms.games.multiplayer;

public class ParticipantResult {
}
