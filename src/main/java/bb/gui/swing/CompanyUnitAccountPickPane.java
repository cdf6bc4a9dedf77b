/*
 * Picks an account together with the company unit it belongs to. A company unit combo box sits on
 * the left and is shown only when it offers more than one entry. The text field holds the account,
 * with the pick and clear buttons on the right. The pick button opens a PickerUI whose own unit
 * combo is mirrored back into this pane, and a non-null selection becomes the text, whose setText
 * override also refreshes the tooltip with the account description. getValue and setValue exchange
 * both parts as a two-element string array.
 */
package bb.gui.swing;

import bb.common.CompanyUnitVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.GeneralUtil;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.swing.picker.CompanyUnitAccountTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class CompanyUnitAccountPickPane extends BrowserPane implements HomePageBrowsePane, CloneableComonent {
	private CompanyUnitComboBox cbCompanyUnit = null;
	private BrowserButton btnClear = new BrowserButton(IconStore.DELETE_ICON);
	/**
	 * Passed to the combo box and carried over by cloneComponent.
	 */
	boolean compactSize = false;
	/**
	 * Forwarded unchanged to each CompanyUnitAccountTarget the pick button creates; constructors
	 * that take no type or types store null here.
	 */
	String type = "";
	String types[] = null;

	public CompanyUnitAccountPickPane() {
		this(true);
	}

	public CompanyUnitAccountPickPane(String[] types) {
		this(true, null, types);
	}
	
	public CompanyUnitAccountPickPane(boolean compactSize) {
		this(compactSize, null, null);
	}

	public CompanyUnitAccountPickPane(String type) {
		this(true, type, null);
	}

	public CompanyUnitAccountPickPane(boolean compactSize, String type, String[] types) {
		this.compactSize = compactSize;
		this.type = type;
		this.types = types;
		cbCompanyUnit = new CompanyUnitComboBox(compactSize);
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A new target is built on every click, starting from the currently selected unit.
				final CompanyUnitAccountTarget target = new CompanyUnitAccountTarget(getCompanyUnitID(), null, type, types, true);
				target.getCompanyUnitComboBox().addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						CompanyUnitVO selectedVO = target.getCompanyUnitComboBox().getSelectedCompanyUnitVO();
						companyUnitChanged(selectedVO);
					}
				});
				Window parent = ClientUtil.getWindowForComponent(CompanyUnitAccountPickPane.this);
				PickerUI ui = new PickerUI(parent, target);
				ui.setVisible(true);
				// The selection is read once setVisible returns; null leaves the current text in
				// place.
				String account = (String) ui.getSelectedObject();
				if(account != null) {
					setText(account);
				}
			}
		});

		add(cbCompanyUnit, BorderLayout.WEST);
		// One entry or none hides the combo, e.g. a company with a single unit shows just the
		// account field.
		cbCompanyUnit.setVisible(cbCompanyUnit.getModel().getSize() > 1);
		
		JPanel buttonPane = new JPanel(new GridLayout(1, 2));
		buttonPane.add(getButton());
			
		getTextField().setColumns(10);
		
		getTextField().setOpaque(false);
		setOpaque(false);
		
		getButton().setIcon(IconStore.PICK_PN_ICON);
		
		buttonPane.add(btnClear);
		add(buttonPane, BorderLayout.EAST);
		revalidate();
		
		
		btnClear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				getTextField().setText("");
				getTextField().setToolTipText(null);
				// Clearing resets the unit to "0", the same ID getCompanyUnitID reports when
				// nothing is selected.
				cbCompanyUnit.setSelectedCompanyUnitID("0");
			}
		});
		btnClear.setToolTipText(GeneralUtil.getString("CompanyUnitAccountPickPane.Clear"));
		// Runs the override once so the button state and tooltip start in step with the empty
		// field.
		setText((String) null);
	}
	
	@Override
	public void setText(String text) {
		super.setText(text);
		// The browse button follows the pane's enabled state, as set through setEnable.
		this.btnButton.setEnabled(btnClear.isEnabled());
		// A blank or missing description clears the tooltip instead of showing empty text.
		String description = AccountPickPane.getDescriptionForAccount(text);
		if (description != null && !"".equals(description.trim())) {
			getTextField().setToolTipText(description);
		} else {
			getTextField().setToolTipText(null);
		}
	}
	
	
	@Override
	public void setEnable(boolean enable) {
		cbCompanyUnit.setEnabled(enable);
		btnClear.setEnabled(enable);
		btnButton.setEnabled(enable);
	}

	public String getCompanyUnitID() {
		if (cbCompanyUnit.getSelectedCompanyUnitVO() == null)
			return "0";
		return cbCompanyUnit.getSelectedCompanyUnitVO().getId();
	}

	/**
	 * Blank text yields null; any other text is returned trimmed.
	 */
	public String getChartOfAccount() {
		if(getText().trim().isEmpty())
			return null;
		return getText().trim();
	}

	public void setCompanyUnitID(String companyUnitID) {
		cbCompanyUnit.setCompanyUnitID(companyUnitID);
	}

	public void setChartOfAccount(String account) {
		setText(account);
	}

	/**
	 * Called from the picker's combo listener, so choosing a unit in the picker updates this pane
	 * even when no account is picked.
	 */
	public void companyUnitChanged(CompanyUnitVO vo) {
		cbCompanyUnit.setCompanyUnitID(vo.getId());
	}

	/**
	 * Unlike setEnable, this leaves both buttons as they are.
	 */
	public void setCompanyUnitEditable(boolean editable) {
		cbCompanyUnit.setEnabled(editable);
	}

	@Override
	public Object getValue() {
		return new String[] { getCompanyUnitID(), getChartOfAccount() };
	}

	/**
	 * Expects a String[] with at least two entries, unit ID first, as getValue returns; any other
	 * value fails on the cast or the index.
	 */
	@Override
	public void setValue(Object value) {
		String[] values = (String[]) value;
		setCompanyUnitID(values[0]);
		setChartOfAccount(values[1]);
	}

	/**
	 * The copy gets the same constructor settings only; the selected unit and account are not
	 * carried over.
	 */
	@Override
	public JComponent cloneComponent() throws Exception {
		CompanyUnitAccountPickPane pickPane = new CompanyUnitAccountPickPane(this.compactSize, this.type, this.types);
		return pickPane;
	}

}
