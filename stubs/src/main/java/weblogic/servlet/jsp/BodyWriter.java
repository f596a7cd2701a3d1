/*
 * Stand-in for the host's JSP runtime: the writer of a page and of each body a tag asks for. A page's writer keeps
 * up to its buffer size and then flushes to the response (or fails when the page turned autoflush off); a pushed
 * body keeps all that is written into it for its tag.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

final class BodyWriter extends BodyContent implements ByteWriter {

  private final StringBuilder buffer = new StringBuilder();
  /** Where a page's writer flushes to; null for a pushed body. */
  private final ServletResponse response;
  private Writer target;

  /** The writer of a page. */
  BodyWriter(ServletResponse response, int bufferSize, boolean autoFlush) {
    super(null);
    this.response = response;
    this.bufferSize = bufferSize;
    this.autoFlush = autoFlush;
  }

  /** A body pushed over the enclosing writer. */
  BodyWriter(JspWriter enclosing) {
    super(enclosing);
    this.response = null;
  }

  /** The pages are compiled with their blocks also as text, which this writer writes; the encoding is the response's. */
  @Override
  public void setInitCharacterEncoding(String encoding, boolean encodedBytesOk) {
  }

  @Override
  public void write(byte[] bytes, String text) throws IOException {
    write(text);
  }

  @Override
  public void write(char[] chars, int offset, int length) throws IOException {
    write(new String(chars, offset, length));
  }

  @Override
  public void write(String text, int offset, int length) throws IOException {
    buffer.append(text, offset, offset + length);
    if (response != null && buffer.length() > bufferSize) {
      if (!autoFlush) {
        throw new IOException("The page's buffer of " + bufferSize + " characters is full");
      }
      flushBuffer();
    }
  }

  private void flushBuffer() throws IOException {
    if (response != null && buffer.length() > 0) {
      if (target == null) {
        target = response.getWriter();
      }
      target.write(buffer.toString());
      buffer.setLength(0);
    }
  }

  @Override
  public void flush() throws IOException {
    flushBuffer();
    if (target != null) {
      target.flush();
    }
  }

  /** Called when the page is released: what is left goes to the response, which the server closes. */
  @Override
  public void close() throws IOException {
    flushBuffer();
  }

  @Override
  public void clear() throws IOException {
    if (target != null) {
      throw new IOException("The page's output was already flushed");
    }
    clearBuffer();
  }

  @Override
  public void clearBuffer() {
    buffer.setLength(0);
  }

  @Override
  public int getRemaining() {
    return response == null ? 0 : Math.max(0, bufferSize - buffer.length());
  }

  @Override
  public Reader getReader() {
    return new StringReader(getString());
  }

  @Override
  public String getString() {
    return buffer.toString();
  }

  @Override
  public void writeOut(Writer out) throws IOException {
    out.write(getString());
  }

  @Override
  public void newLine() throws IOException {
    write(System.lineSeparator());
  }

  @Override
  public void print(boolean value) throws IOException {
    write(String.valueOf(value));
  }

  @Override
  public void print(char value) throws IOException {
    write(String.valueOf(value));
  }

  @Override
  public void print(int value) throws IOException {
    write(String.valueOf(value));
  }

  @Override
  public void print(long value) throws IOException {
    write(String.valueOf(value));
  }

  @Override
  public void print(float value) throws IOException {
    write(String.valueOf(value));
  }

  @Override
  public void print(double value) throws IOException {
    write(String.valueOf(value));
  }

  @Override
  public void print(char[] value) throws IOException {
    write(value);
  }

  @Override
  public void print(String value) throws IOException {
    write(String.valueOf(value));
  }

  @Override
  public void print(Object value) throws IOException {
    write(String.valueOf(value));
  }

  @Override
  public void println() throws IOException {
    newLine();
  }

  @Override
  public void println(boolean value) throws IOException {
    print(value);
    newLine();
  }

  @Override
  public void println(char value) throws IOException {
    print(value);
    newLine();
  }

  @Override
  public void println(int value) throws IOException {
    print(value);
    newLine();
  }

  @Override
  public void println(long value) throws IOException {
    print(value);
    newLine();
  }

  @Override
  public void println(float value) throws IOException {
    print(value);
    newLine();
  }

  @Override
  public void println(double value) throws IOException {
    print(value);
    newLine();
  }

  @Override
  public void println(char[] value) throws IOException {
    print(value);
    newLine();
  }

  @Override
  public void println(String value) throws IOException {
    print(value);
    newLine();
  }

  @Override
  public void println(Object value) throws IOException {
    print(value);
    newLine();
  }
}
