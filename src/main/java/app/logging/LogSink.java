/*
 * Destination for log text, written one line at a time and then flushed.
 */
package app.logging;

public interface LogSink {
    void write(String line);
    void flush();
}
