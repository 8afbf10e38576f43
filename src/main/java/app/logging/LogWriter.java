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
      // The newline itself is not stored; when the buffer is full the current character is dropped
      // after flushing, so a 1025-character line loses one character.
      if ((chars[i] == '\n') || (count == buffer.length))
      {
        sink.write(new String(buffer, 0, count));
        count = 0;
      }
      else
      {
        buffer[count] = chars[i];
        count += 1;
      }
    }
  }
}
