/*
 * Empty options type; StringLogSink's constructor takes it and ignores it.
 */
package app.logging;

public class LogOptions {
}
