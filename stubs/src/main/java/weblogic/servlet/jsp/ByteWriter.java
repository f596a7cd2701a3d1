/*
 * Stand-in for the host's JSP runtime: the page writer's view that takes each fixed block of a page both as the
 * bytes encoded when the page was compiled and as text.
 */
package weblogic.servlet.jsp;

import java.io.IOException;

public interface ByteWriter {

  /** Names the charset the page's blocks were encoded in, and whether every block could be encoded. */
  void setInitCharacterEncoding(String encoding, boolean encodedBytesOk);

  void write(byte[] bytes, String text) throws IOException;
}
