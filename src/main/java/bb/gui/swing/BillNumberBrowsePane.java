/*
 * A text field with a pick button lets the user fill in part or tool numbers by choosing them from
 * a picker. On each click the pane needs a part-type combo box and a part-source combo box. Each
 * one is either given through its setter or found by walking up the Swing container tree and
 * searching every ancestor's descendants, and once found it is kept in a field so later clicks
 * reuse it. The source value picks the path: "INVENTORY" opens a bill picker through
 * EngineeringUtil, and any other value opens a tool-list picker through ManufacturingUtil. The
 * constructor flags decide whether picks append to a comma-separated list, whether the field takes
 * focus back, and what is passed as isAdd to the bill pickers.
 */
package bb.gui.swing;

import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.PartFromComboBox;
import bb.gui.company.DocumentTypeComboBox;
import bb.gui.company.DocumentTypeWithNullComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.picker.PickerUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.ElementAttribute;

public class BillNumberBrowsePane extends JPanel implements HomePageBrowsePane, CloneableComonent {

	private JTextField textField = new JTextField();

	private BrowserButton btnPickPart = new BrowserButton(IconStore.PICK_PN_ICON);

	/**
	 * When true, inventory picks are appended to the existing text as a comma-separated list
	 * instead of replacing it, and the flag is also passed to both pickers.
	 */
	private boolean canSelectedMultiple = false;

	/**
	 * When true, focus is returned to the text field after a single inventory pick.
	 */
	private boolean isFocus = false;

	/**
	 * Either given through setPartTypeComboBox or found on the first click; once it is non-null it
	 * is not searched again. In single-pick mode the picked part's type is written back into it.
	 */
	JComboBox partTypeComboBox = null;

	PartFromComboBox partFromComboBox = null;

	private boolean isAdd = false;

	public BillNumberBrowsePane() {

		this(false, false);
	}

	public BillNumberBrowsePane(boolean isAdd) {
		this(false, isAdd);
	}

	public BillNumberBrowsePane(boolean canSelectedMultiple, boolean isAdd) {
		this(canSelectedMultiple, false, isAdd);
	}

	/**
	 * init runs before the flags are assigned; this is harmless because init only builds
	 * components, and the listener reads the flags at click time.
	 */
	public BillNumberBrowsePane(boolean canSelectedMultiple, boolean isFocus, boolean isAdd) {

		init();
		this.canSelectedMultiple = canSelectedMultiple;
		this.isFocus = isFocus;
		this.isAdd = isAdd;
	}

	private void init() {
		this.setLayout(new BorderLayout(1, 1));

		textField.setColumns(7);
		this.add(textField, BorderLayout.CENTER);

		this.add(btnPickPart, BorderLayout.EAST);
		btnPickPart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnPickPart_actionPerformed(e);
			}
		});
	}

	void btnPickPart_actionPerformed(ActionEvent e) {
		// With no type combo found, the type stays empty; a found combo with no selection yields
		// the text "null" through string concatenation.
		String partType = "";
		if (this.partTypeComboBox == null) {
			partTypeComboBox = this.searchPartTypeComboBox(this);
		}
		if (this.partTypeComboBox != null) {
			partType = "" + this.partTypeComboBox.getSelectedItem();
		}
		// With no source combo found, the inventory path is used.
		String partFrom = "INVENTORY";
		if (this.partFromComboBox == null) {
			this.partFromComboBox = this.searchPartFromComboBox(this);
		}
		if (this.partFromComboBox != null && this.partFromComboBox.getSelectedItem() != null) {
			// A found combo box with no selection keeps the inventory default, since
			// getSelectedItem() returns null.
			partFrom = this.partFromComboBox.getSelectedItem().toString();
		}

		if (partFrom.equals("INVENTORY")) {
			if (canSelectedMultiple) {
				String s = EngineeringUtil.pickBillNumber(this, partType, canSelectedMultiple, isAdd);
				if (s != null) {
					// Trailing commas are stripped before joining, so a field holding "A1,," and a
					// pick of "B2" becomes "A1,B2", while an empty field becomes just "B2".
					String str = textField.getText();
					str = str == null ? "" : str.trim();
					while (str.endsWith(",")) {
						str = str.substring(0, str.length() - 1);
					}
					textField.setText(str + (str.equals("") ? "" : ",") + s);
				}
			} else {
				// This picker takes no part type; instead the chosen part's type is pushed back
				// into the type combo below.
				PartBasicInfo info = EngineeringUtil.pickBillBasicInfo(this, isAdd);
				if (info != null) {
					textField.setText((info).getPartPk().getPartNumber());
					if (isFocus) {
						textField.requestFocus();
					}
					if (partTypeComboBox != null) {
						partTypeComboBox.setSelectedItem(info.getPartPk().getPartType());
					}
				}
			}
		} else {
			// The tool-list result replaces the text in both single and multiple mode.
			String t = ManufacturingUtil.pickToolList(this, canSelectedMultiple);
			textField.setText(t);
		}
	}

	public Object getValue() {
		return textField.getText();
	}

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

	public void requestFocus() {
		textField.requestFocus();
	}

	public void setPartTypeComboBox(JComboBox partTypeComboBox) {
		this.partTypeComboBox = partTypeComboBox;
	}

	public void setPartFromComboBox(PartFromComboBox partFromComboBox) {
		this.partFromComboBox = partFromComboBox;
	}

	/**
	 * Making the pane read-only also hides the pick button, so only the text shows.
	 */
	public void setEditable(boolean aFlag) {
		textField.setEditable(aFlag);
		btnPickPart.setEnabled(aFlag);
		btnPickPart.setVisible(aFlag);
	}

	/**
	 * Suggestion field for part numbers: it defines three picker columns (number, type and
	 * description), fetches matching parts from the server, and turns a chosen row into its part
	 * number.
	 */
	public static class PartNoteTextField extends NoteTextField {

		public ArrayList<ElementAttribute> getAttribute() {
			ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
			columns.add(PickerUI.createColumn("bb2.partPk.partNumber", BB2Translator.getString("PartTarget.Part"),
					false));
			columns.add(PickerUI.createColumn("bb2.partPk.partType", BB2Translator.getString("PartTarget.Type"), false));
			columns.add(PickerUI.createColumn("bb2.description", BB2Translator.getString("PartTarget.Description"),
					true));
			return columns;
		}

		@SuppressWarnings("unchecked")
		public Collection getObjects(String input, int count) throws Exception {
			// Passes the typed input and the requested count through to findPartsByPartLike.
			return EngServerActionManager.getInstance().findPartsByPartLike(input, "", 0, count);
		}

		/**
		 * Any object that is not a PartBasicInfo yields null.
		 */
		public String getResults(Object obj) {
			if (obj instanceof PartBasicInfo) {
				return ((PartBasicInfo) obj).getPartPk().getPartNumber();
			}
			return null;
		}
	}

	/**
	 * Walks up from the given component. At each JComponent ancestor it scans that ancestor's
	 * children depth-first, so the first match in child order wins, and if nothing matches it
	 * moves on to the next ancestor. It returns null once an ancestor is not a JComponent, such as
	 * a top-level window or no parent at all.
	 */
	private PartFromComboBox searchPartFromComboBox(Component component) {

		Component c = component.getParent();

		JComponent parent = null;

		if (c instanceof JComponent) {
			parent = (JComponent) c;

			// The scan runs only while the field is still null, which always holds here because
			// the caller calls this only when the field is null.
			if (parent != null && partFromComboBox == null) {
				int count = parent.getComponentCount();
				for (int i = 0; i < count; i++) {
					Component child = parent.getComponent(i);
					if (child instanceof PartFromComboBox) {
						return (PartFromComboBox) child;
					}
					if (child instanceof JComponent) {
						PartFromComboBox box = searchChildPartFromComboBox((JComponent) child);
						if (box != null) {
							return box;
						}
					}
				}

			}
			return searchPartFromComboBox(parent);
		}

		return null;
	}

	/**
	 * Depth-first search of one subtree: a child is tested before its own children are searched.
	 */
	private PartFromComboBox searchChildPartFromComboBox(JComponent parent) {
		int count = parent.getComponentCount();
		for (int i = 0; i < count; i++) {
			Component child = parent.getComponent(i);
			if (child instanceof PartFromComboBox) {
				return (PartFromComboBox) child;
			}
			if (child instanceof JComponent) {
				PartFromComboBox box = searchChildPartFromComboBox((JComponent) child);
				if (box != null) {
					return box;
				}
			}
		}
		return null;
	}

	/**
	 * Same upward walk as the source-combo search, but it accepts any of four type or
	 * document-type combo classes, whichever is met first.
	 */
	private JComboBox searchPartTypeComboBox(Component component) {
		Component c = component.getParent();

		JComponent parent = null;

		if (c instanceof JComponent) {
			parent = (JComponent) c;
			if (parent != null && partTypeComboBox == null) {
				int count = parent.getComponentCount();
				for (int i = 0; i < count; i++) {
					Component child = parent.getComponent(i);
					if (child instanceof PartTypeComboBox) {
						return (PartTypeComboBox) child;
					} else if (child instanceof PartTypeWithAllComboBox) {
						return (PartTypeWithAllComboBox) child;
					} else if (child instanceof DocumentTypeComboBox) {
						return (DocumentTypeComboBox) child;
					} else if (child instanceof DocumentTypeWithNullComboBox) {
						return (DocumentTypeWithNullComboBox) child;
					}

					if (child instanceof JComponent) {
						JComboBox box = searchChildPartTypeComboBox((JComponent) child);
						if (box != null) {
							return box;
						}
					}
				}
			}
			return searchPartTypeComboBox(parent);
		}
		return null;
	}

	private JComboBox searchChildPartTypeComboBox(JComponent parent) {
		int count = parent.getComponentCount();
		for (int i = 0; i < count; i++) {
			Component child = parent.getComponent(i);
			if (child instanceof PartTypeComboBox) {
				return (PartTypeComboBox) child;
			} else if (child instanceof PartTypeWithAllComboBox) {
				return (PartTypeWithAllComboBox) child;
			} else if (child instanceof DocumentTypeComboBox) {
				return (DocumentTypeComboBox) child;
			} else if (child instanceof DocumentTypeWithNullComboBox) {
				return (DocumentTypeWithNullComboBox) child;
			}

			if (child instanceof JComponent) {
				JComboBox box = searchChildPartTypeComboBox((JComponent) child);
				if (box != null) {
					return box;
				}
			}
		}
		return null;
	}

	/**
	 * The clone is a PartNumberBrowsePane that carries only the multiple-selection flag and the
	 * current text; isFocus, isAdd and the linked combo boxes are not copied.
	 */
	public JComponent cloneComponent() throws Exception {
		PartNumberBrowsePane component = new PartNumberBrowsePane(canSelectedMultiple);
		component.setValue(getValue());
		return component;
	}

	/**
	 * Gives callers the pick button, for example to add listeners or change its state.
	 */
	public JButton getButton() {
		return this.btnPickPart;
	}

}
