package bb.gui.swing;

import bb.common.BB2Part;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Part field of the edit windows: part number, part type and part from. When the number is
 * entered, or the browse button pressed, the part is read from the server and its description,
 * revision, drawing and work instruction are written into the bound components, in that order,
 * and its lead time into the lead time field; then onClick is called.
 */
public class PartEditBrowersPane extends JPanel {

	private JTextField txtPartNumber = new JTextField(12);

	private PartTypeComboBox cbPartType = new PartTypeComboBox();

	private PartFromComboBox cbPartFrom = new PartFromComboBox();

	private BrowserButton btnBrowse = new BrowserButton(IconStore.PICK_PN_ICON);

	private JComponent[] parentComponents = new JComponent[0];

	private JTextComponent txtLeadTime = null;

	private String languageCode = null;

	private MfgTable mfgTable = null;

	public PartEditBrowersPane() {
		super(new BorderLayout(2, 0));
		setOpaque(false);
		JPanel east = new JPanel(new BorderLayout(2, 0));
		east.setOpaque(false);
		east.add(cbPartType, BorderLayout.WEST);
		east.add(cbPartFrom, BorderLayout.CENTER);
		east.add(btnBrowse, BorderLayout.EAST);
		add(txtPartNumber, BorderLayout.CENTER);
		add(east, BorderLayout.EAST);
		btnBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadPart();
			}
		});
		txtPartNumber.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (!e.isTemporary()) {
					loadPart();
				}
			}
		});
	}

	/**
	 * Called after a part was entered or browsed; does nothing here.
	 */
	public void onClick() {
	}

	private void loadPart() {
		String partNumber = getPartNumber();
		if (!partNumber.equals("") && !"NA".equalsIgnoreCase(partNumber)) {
			try {
				PartPK pk = new PartPK(partNumber, getPartType());
				PartBasicInfo info = languageCode == null ? EngServerActionManager.getInstance().getPartBasicInfo(pk)
						: EngServerActionManager.getInstance().getPartBasicInfo(pk, languageCode);
				if (info != null) {
					String[] values = new String[] { info.getDescription(), info.getRevision(), info.getDrawing(), info.getWi() };
					for (int i = 0; i < parentComponents.length && i < values.length; i++) {
						setText(parentComponents[i], values[i]);
					}
					if (txtLeadTime != null && info.getLeadTime() != null) {
						txtLeadTime.setText(ClientUtil.getNumberString(info.getLeadTime()));
					}
				}
			} catch (Exception ex) {
				ClientUtil.showException(ex);
			}
		}
		if (mfgTable != null) {
			mfgTable.initData(getBB2Part());
		}
		onClick();
	}

	/**
	 * Text components get the text directly; other components through their setText(String).
	 */
	private static void setText(JComponent component, String text) {
		if (component == null) {
			return;
		}
		if (component instanceof JTextComponent) {
			((JTextComponent) component).setText(text);
			return;
		}
		try {
			Method method = component.getClass().getMethod("setText", new Class[] { String.class });
			method.invoke(component, new Object[] { text });
		} catch (Exception ex) {
			// a component without setText(String) keeps its content
		}
	}

	/**
	 * The components that show the part's description, revision, drawing and work instruction.
	 */
	public void bindParentComponent(JComponent... components) {
		this.parentComponents = components;
	}

	public void setLeadTimeTextField(JTextComponent txtLeadTime) {
		this.txtLeadTime = txtLeadTime;
	}

	/**
	 * The language of the descriptions read; the user's language when not set.
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setPartFormEnable(boolean enable) {
		cbPartFrom.setEnabled(enable);
	}

	public void setEditable(boolean editable) {
		txtPartNumber.setEditable(editable);
		cbPartType.setEnabled(editable);
		cbPartFrom.setEnabled(editable);
		btnBrowse.setEnabled(editable);
	}

	public JTextField getTxtPartNumber() {
		return txtPartNumber;
	}

	/**
	 * The part number field, the editor of the part.
	 */
	public JTextField getPartEditor() {
		return txtPartNumber;
	}

	public String getPartNumber() {
		return txtPartNumber.getText().trim().toUpperCase();
	}

	public String getPartType() {
		Object item = cbPartType.getSelectedItem();
		return item == null ? "" : item.toString();
	}

	public String getPartFrom() {
		Object item = cbPartFrom.getSelectedItem();
		return item == null ? PartFromComboBox.INVENTORY : item.toString();
	}

	public BB2Part getBB2Part() {
		return new BB2Part(getPartNumber(), getPartType(), getPartFrom());
	}

	public void setBB2Part(String partNumber, String partType, String partFrom) {
		setBB2Part(new BB2Part(partNumber, partType, partFrom));
	}

	public void setBB2Part(PartPK pk, String partFrom) {
		setBB2Part(new BB2Part(pk, partFrom));
	}

	/**
	 * The table of the item's manufacturers, filled with the manufacturers of each part entered.
	 */
	public void bindMfgTable(MfgTable mfgTable) {
		this.mfgTable = mfgTable;
	}

	public void setBB2Part(BB2Part part) {
		if (part == null) {
			txtPartNumber.setText("");
			return;
		}
		txtPartNumber.setText(part.getPartNumber());
		cbPartType.setSelectedItem(part.getPartType());
		cbPartFrom.setSelectedItem(part.getPartFrom());
	}
}
