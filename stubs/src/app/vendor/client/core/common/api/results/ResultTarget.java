// Stand-in for the Play Games client (sign-in service): where a pending call's result is set.
package app.vendor.client.core.common.api.results;

public interface ResultTarget<R> {
    void setResult(R result);
}
