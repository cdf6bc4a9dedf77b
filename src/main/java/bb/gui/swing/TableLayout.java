/*
 * Thin wrapper over LabelValueLayout whose constructors fill in defaults: expandLastComponent is
 * false unless it is given, and the superclass picks the gaps when they are omitted.
 */
package bb.gui.swing;

import twaver.swing.LabelValueLayout;

public class TableLayout
    extends LabelValueLayout {

  public TableLayout() {
    super(false);
  }

  public TableLayout(boolean expandLastComponent) {
    super(expandLastComponent);
  }

  public TableLayout(int hgap, int vgap, boolean expandLastComponent) {
    super(hgap, vgap, expandLastComponent);
  }

  public TableLayout(int hgap, int vgap) {
    super(hgap, vgap, false);

  }


}
