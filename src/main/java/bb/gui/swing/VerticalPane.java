/*
 * Stacks the given components top to bottom with VerticalLayout(5, true), in array order.
 */
package bb.gui.swing;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class VerticalPane extends JPanel {
  public VerticalPane(JComponent[] panels) {
    super();
    this.setLayout(new VerticalLayout(5,true));
    for(int i=0;i<panels.length;i++) {
      this.add(panels[i]);
    }
  }
}
