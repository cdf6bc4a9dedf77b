/*
 * Grid node for label templates, drawn with the default JLabel background as body color and
 * one-pixel padding and border on each side.
 */
package bb.gui.ware.label.format;

import java.awt.Insets;

import javax.swing.JLabel;

import twaver.Grid;

public class TableNode extends Grid implements LabelTemplateNode {

	public TableNode() {
		this.setImage("-");
		this.putLabelPosition(12);
    this.putBodyColor(new JLabel().getBackground());
    this.setPadding(new Insets(1,1,1,1));
    this.setBorder(new Insets(1,1,1,1));
	}

  @Override
  public String getLabelTemplateItemType() {
    return "";
  }
}
