package app.logging;

import java.io.Writer;

/**
 * Writer that groups characters into lines for a LogSink, using a 1024-character buffer.
 */
public class LogWriter extends Writer {
  
  public final LogSink sink;
  public char[] buffer;
  public int count;
  
  public LogWriter(LogSink sink)
  {
    this.sink = sink;
    buffer = new char[1024];
  }
  
  @Override
  public void close()
  {
    flush();
  }
  
  @Override
  public void flush()
  {
    if (count > 0)
    {
      sink.write(new String(buffer, 0, count));
      count = 0;
    }
  }
  
  @Override
  public void write(char[] chars, int startPosition, int itemsToWrite)
  {
    for (int i = startPosition; i < startPosition + itemsToWrite; i++) {
      // The newline itself is not stored; when the buffer is full it is flushed and the current
      // character starts the next piece, so a line longer than the buffer arrives in pieces.
      if ((chars[i] == '\n') || (count == buffer.length))
      {
        sink.write(new String(buffer, 0, count));
        count = 0;
      }
      if (chars[i] != '\n')
      {
        buffer[count] = chars[i];
        count += 1;
      }
    }
  }
}
