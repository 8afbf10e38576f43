/*
 * Checks that LogWriter, used as a plain Writer, cuts the text into lines for its sink and passes
 * on the unfinished last line when it is closed. A line longer than its internal buffer must reach
 * the sink whole, though possibly in pieces. Wrapping the sink in LimitedLogSink passes on only
 * the first lines.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.util.Arrays;

import org.junit.Test;

public class LogWriterTest {

    @Test
    public void linesReachTheSinkSplitAtNewlineAndFlushedOnClose() {
        StringLogSink sink = new StringLogSink(new LogOptions());
        PrintWriter writer = new PrintWriter(new LogWriter(sink));
        // "last" has no newline after it, so only close pushes it to the sink.
        writer.print("first\nsecond\nlast");
        writer.close();
        assertEquals(Arrays.asList("first", "second", "last"), sink.lines);
    }

    @Test
    public void aLineLongerThanTheBufferLosesNothing() {
        char[] line = new char[1500];
        Arrays.fill(line, 'x');
        // The 'y' lies past the first 1024 characters, so a lost or reordered chunk would change
        // the joined text.
        line[1024] = 'y';
        StringLogSink sink = new StringLogSink(new LogOptions());
        LogWriter writer = new LogWriter(sink);
        writer.write(line, 0, line.length);
        writer.close();
        // Joining the lines with no separator allows for the long line arriving in several pieces.
        assertEquals(new String(line), String.join("", sink.lines));
    }

    @Test
    public void limitedSinkPassesOnlyTheFirstLines() {
        StringLogSink sink = new StringLogSink(new LogOptions());
        PrintWriter writer = new PrintWriter(new LogWriter(new LimitedLogSink(sink, 2)));
        writer.print("a\nb\nc\n");
        writer.close();
        // With a limit of 2, "c" is dropped, and the sink's text puts the newlines back.
        assertEquals("a\nb\n", sink.toString());
    }
}
