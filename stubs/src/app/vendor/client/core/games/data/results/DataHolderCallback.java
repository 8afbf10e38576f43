// Stand-in for the Play Games client (sign-in service): a result backed by a data holder (a type only).
package app.vendor.client.core.games.data.results;

public interface DataHolderCallback {
}
