/*
 * Text field with a browse button for choosing parts. In multi-select mode, picked part numbers
 * are appended to the field with commas. In single mode the field gets the part number, or
 * "[number;type]" when withType is set. The pane then searches the surrounding container hierarchy
 * for a combo box and selects the picked part type in it. getValue and setValue read and write the
 * field's text.
 */
package bb.gui.swing;

import bb.common.ToolBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolTypeWithAllComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ToolPickPane extends JPanel implements HomePageBrowsePane {
	/**
	 * Holds the result text; 7 columns sets its preferred width.
	 */
	private JTextField textField = new JTextField(7);
	private BrowserButton btnPickTool = new BrowserButton(IconStore.PICK_PN_ICON);
	private boolean canMultiSelect = false;
	private boolean withType = false;
	/**
	 * Both combo box references are found on the first single pick and then reused. A null result
	 * stays null, so the search runs again on the next pick.
	 */
	private ToolTypeWithAllComboBox toolTypeWithAllComboBox = null;
	private JComboBox toolTypeComboBox = null;

	public ToolPickPane() {
		this(false);
	}

	public ToolPickPane(boolean canMultiSelect) {
		this.canMultiSelect = canMultiSelect;
		init();
	}

	public ToolPickPane(boolean canMultiSelect, boolean withType) {
		this.canMultiSelect = canMultiSelect;
		this.withType = withType;
		init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.add(textField, BorderLayout.CENTER);
		this.add(btnPickTool, BorderLayout.EAST);

		btnPickTool.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pickTool();
			}
		});
	}

	private void pickTool() {
		String s;
		String text = "";
		if (canMultiSelect) {
			// Reached only in multi-select mode, so the picker is always asked for multiple
			// selection here.
			s = ManufacturingUtil.pickPartNumber(this, canMultiSelect,withType);
			if (s != null && !s.equals("")) {
				// Assigns the current field text as it tests it. "A1" plus pick "B2" gives
				// "A1,B2"; "A1," gives "A1,B2"; an empty field becomes just "B2".
				if(canMultiSelect && !"".equals(text = textField.getText())) {
					if (text.endsWith(",")) 
						textField.setText(textField.getText() + s);
					else
						textField.setText(textField.getText() + "," + s);
				} else {
					textField.setText(s);
				}
			}
		} else {
			// Single mode: a cancelled pick or one without a part key leaves the field untouched.
			ToolBasicInfo info = ManufacturingUtil.pickPartAndGetToolInfo(this);
			if (info != null && info.getPartPk() != null) {
				if (withType) {
					// Part number P100 with type T gives "[P100;T]".
					textField.setText("[" + info.getPartPk().getPartNumber() + ";" + info.getPartPk().getPartType() + "]");
				} else {
					textField.setText(info.getPartPk().getPartNumber());
				}
				// The type is selected in the nearby combo box in both display formats.
				setToolTypeWithAllComboBox(info.getPartPk().getPartType());
			}
		}
	}

	/**
	 * Prefers a ToolTypeWithAllComboBox and tries any other combo box only when none is found.
	 */
	private void setToolTypeWithAllComboBox(String partType) {
		if (toolTypeWithAllComboBox == null) {
			toolTypeWithAllComboBox = getToolTypeWithAllComboBox(this);
		}
		if (toolTypeWithAllComboBox != null) {
			toolTypeWithAllComboBox.setSelectedItem(partType);
		} else {
			// fall back to any combo box near this pane
			if (toolTypeComboBox == null) {
				toolTypeComboBox = getComboBox(this);
			}
			if (toolTypeComboBox != null) {
				toolTypeComboBox.setSelectedItem(partType);
			}
		}
	}

	/**
	 * Checks the parent and then only the parent's direct children, then repeats one level higher.
	 * It returns null once an ancestor is null or not a JComponent, for example a top-level
	 * window.
	 */
	private ToolTypeWithAllComboBox getToolTypeWithAllComboBox(Component component) {

		Component c = component.getParent();
		
		if (c instanceof ToolTypeWithAllComboBox) {
			return (ToolTypeWithAllComboBox) c;
		} else {
			JComponent parent = null;
			if (c instanceof JComponent) {
				parent = (JComponent) c;

				for (int i = 0; i < parent.getComponentCount(); i++) {
					Component child = parent.getComponent(i);
					if (child instanceof ToolTypeWithAllComboBox) {
						return (ToolTypeWithAllComboBox) child;
					} else if (child instanceof JComponent) {
					}
				}
				return getToolTypeWithAllComboBox(parent);
			} else {
				return null;
			}
		}
	}

	private ToolTypeWithAllComboBox getToolTypeWithAllComboBoxFromChild(JComponent com) {
		if (com instanceof ToolTypeWithAllComboBox) {
			return (ToolTypeWithAllComboBox) com;
		} else {
			for (int i = 0; i < com.getComponentCount(); i++) {
				Component child = com.getComponent(i);
				if (child instanceof ToolTypeWithAllComboBox) {
					return (ToolTypeWithAllComboBox) child;
				} else if (child instanceof JComponent) {
					ToolTypeWithAllComboBox box = getToolTypeWithAllComboBoxFromChild((JComponent) child);
					if (box != null) {
						return box;
					}
				}
			}
			return null;
		}
	}

	/**
	 * Climbs the ancestors, searching each ancestor's whole subtree depth-first in child order.
	 * Every branch returns a JComboBox, so the first combo box met wins whatever its subclass.
	 */
	private JComboBox getComboBox(Component component) {
		if (component == null) {
			return null;
		}
		Component c = component.getParent();
		JComponent parent = null;
		// The instanceof test already excludes null.
		if (c != null && c instanceof JComponent) {
			parent = (JComponent) c;
		}
		if (parent != null) {
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component children = parent.getComponent(i);
				if (children instanceof PartTypeComboBox) {
					return (PartTypeComboBox) children;
				} else if (children instanceof PartTypeWithAllComboBox) {
					return (PartTypeWithAllComboBox) children;
				} else if (children instanceof JComboBox) {
					return (JComboBox) children;
				} else if (children instanceof JComponent) {
					JComboBox box = getComboBoxFromChild((JComponent) children);
					if (box != null) {
						return box;
					}
				}
			}
		}
		// When no JComponent parent exists, parent is null and the next call returns null, which
		// ends the climb.
		return getComboBox(parent);
	}

	/**
	 * Depth-first search in child order; it returns null for a null or empty container.
	 */
	private JComboBox getComboBoxFromChild(JComponent c) {
		if (c == null) {
			return null;
		}
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component component = c.getComponent(i);
			if (component instanceof PartTypeComboBox) {
				return (PartTypeComboBox) component;
			} else if (component instanceof PartTypeWithAllComboBox) {
				return (PartTypeWithAllComboBox) component;
			} else if (component instanceof JComboBox) {
				return (JComboBox) component;
			} else if (component instanceof JComponent) {
				JComboBox box = getComboBoxFromChild((JComponent) component);
				if (box != null) {
					return box;
				}
			} 
		}
		return null;
	}

	@Override
	public Object getValue() {
		return textField.getText();
	}

	@Override
	public void setValue(Object value) {
		// A null value clears the field.
		textField.setText(ClientUtil.getNullString(value));
	}

	public void setText(String str) {
		textField.setText(str);
	}

	public String getText() {
		return textField.getText();
	}

	public JTextField getTextField() {
		return textField;
	}

	/**
	 * Sends focus to the text field rather than the panel.
	 */
	public void requestFocus() {
		textField.requestFocus();
	}
}
