/*
 * Collects written lines in memory, in order. toString joins them and ends each with a newline.
 * flush does nothing, because nothing is held back.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Collection;

public class StringLogSink implements LogSink {

    public final Collection<String> lines = new ArrayList<>();

    public StringLogSink(LogOptions options) {
    }

    @Override
    public void write(String line) {
        lines.add(line);
    }

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        for (String line : lines) {
            output.append(line).append('\n');
        }
        return output.toString();
    }

    @Override
    public void flush() {
    }
}
