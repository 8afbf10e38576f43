/*
 * Passes at most the first limit lines to the wrapped sink and drops the rest, while flush always
 * goes through.
 */
package app.logging;

public class LimitedLogSink implements LogSink{

    public final LogSink sink;
    public int remaining;

    public LimitedLogSink(LogSink sink, int limit) {
        this.sink = sink;
        remaining = limit;
    }

    @Override
    public void write(String line) {
        if (remaining > 0) {
            sink.write(line);
            remaining--;
        }
    }

    @Override
    public void flush() {
        sink.flush();
    }
}
