/*
 * Left-aligned string renderer whose text is drawn in red.
 */
package bb.gui.swing;

import bb.gui.base.StringLeftRenderer;

import java.awt.Color;

public class StringRedRenderer
   extends StringLeftRenderer {

  public StringRedRenderer() {
    super();
    setForeground(Color.RED);
  }
}
