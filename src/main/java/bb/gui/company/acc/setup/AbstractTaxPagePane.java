/*
 * Lets a user turn accumulation of one tax type on or off and pick the accounts it posts to,
 * either one account per positive rate or a single uniform account stored as a row whose rate is
 * zero. Every handler writes to the server at once and then reloads through initData, which
 * refreshes the table, the radio buttons and the alarm list. checkError is the single place that
 * shows or hides the detail panel and rebuilds the alarms. Subclasses supply the tax name, which
 * rate field of TaxAccountVO is read and written, which flag of AccountingSettingsVO holds the
 * on/off choice, and the table.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.common.TaxAccountVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.ExceptionWorker;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.AlarmSeverity;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.swing.LabelValueLayout;

/**
 * Setup page for a tax type and its accumulating accounts.
 */
public abstract class AbstractTaxPagePane extends SetupPane {

	/**
	 * Holds the on/off choice; its action listener calls updateTaxSetting, and checkError reads it
	 * to decide which widgets are visible.
	 */
	private YesNoComboBox cbAccumulateTax = new YesNoComboBox();

	private JRadioButton rbSeparate = new JRadioButton(CompanySettingsUtil.getString("AbstractTaxPagePane.AccumulateSeparately"));

	private JRadioButton rbUniform = new JRadioButton(CompanySettingsUtil.getString("AbstractTaxPagePane.AccumulateUniformly"));

	/**
	 * Picker for the uniform account; when a pick finishes, updateUniformAccount stores the picked
	 * account on the server as a rate-zero row.
	 */
	private AccountPickPane txtUniformAccount = new AccountPickPane() {
		protected void pickAccountFinished() {
			updateUniformAccount();
		}
	};

	private JPanel inputPane = new JPanel(new LabelValueLayout(10, 10, false));

	/**
	 * Built by the subclass from a field initializer. Like the getName calls below, this runs
	 * before any subclass field is set, so subclass implementations must not rely on subclass
	 * state.
	 */
	private TaxAccountTable table = createTable();

	private JLabel lbDetail = new JLabel(getName() + " " + CompanySettingsUtil.getString("AbstractTaxPagePane.TaxAccounts"));

	private JLabel lbNote = new JLabel(CompanySettingsUtil.getString("AbstractTaxPagePane.ImportantNote"));

	private JLabel txtNote = new JLabel(CompanySettingsUtil.getString("AbstractTaxPagePane.DisableAccumulatingAccount", getNameLowerCase()));

	/**
	 * True only while initData sets the combo box; updateTaxSetting reads it to skip the server
	 * write, so loading the saved flag does not write it straight back.
	 */
	private boolean initData = false;

	public AbstractTaxPagePane(SetupUI setupUI) {
		super(setupUI);
		// Components must exist before initData fills them and toggles their visibility.
		initComponent();
		initData();
	}

	private String getNameLowerCase() {
		return getName().toLowerCase();
	}

	/**
	 * Reloads the saved flag and the table rows from the server, then sets the radios to match the
	 * rows and rebuilds the alarms. Every handler that changes data calls it afterwards.
	 */
	private void initData() {
		try {
			AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			initData = true;
			cbAccumulateTax.setSelectedItem(getAccumulateTaxFlag(vo));
			initData = false;
			table.initData();

			// The first row with a rate of exactly zero is the uniform account; rows whose rate is
			// unset are skipped.
			Collection elements = table.getDataBox().getAllElements();
			for (Iterator<Element> it = elements.iterator(); it.hasNext();) {
				Element element = it.next();
				TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
				BigDecimal rate = getTaxRate(rowVO);
				if (rate == null)
					continue;
				if (BigDecimal.ZERO.compareTo(getTaxRate(rowVO)) == 0) {
					rbUniform.setSelected(true);
					txtUniformAccount.getTextField().setText(rowVO.getAccountNumber());
					break;
				}
			}
			// With no zero-rate row and neither radio selected yet, as on first load, separate
			// mode is the default.
			if (!rbSeparate.isSelected() && !rbUniform.isSelected()) {
				rbSeparate.setSelected(true);
				txtUniformAccount.setText("");
			}
			revalidate();
			repaint();
			checkError(vo);
		} catch (ServerActionException ex) {
			// A load failure is shown as a critical alarm on the page rather than in a dialog.
			ExceptionWorker worker = new ExceptionWorker(ex);
			addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
		}
	}

	/**
	 * Applies a change of the combo box. Turning accumulation off while rows exist asks first: yes
	 * deletes every row on the server and in the table, no puts the combo box back to Yes. The
	 * current selection is then saved as the flag.
	 */
	private void updateTaxSetting() {
		boolean useTax = cbAccumulateTax.getValue();
		boolean hasOtherTax = table.getDataBox().size() > 0;
		if (!useTax && hasOtherTax) {
			int answer = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("AbstractTaxPagePane.disanableTaxContinue", getNameLowerCase()), JOptionPane.YES_NO_OPTION);
			if (answer == JOptionPane.YES_OPTION) {
				try {
					Collection elements = table.getDataBox().getAllElements();
					for (Iterator<Element> it = elements.iterator(); it.hasNext();) {
						Element element = it.next();
						TaxAccountVO vo = (TaxAccountVO) element.getUserObject();
						CompanySettingServerActionManager.getInstance().deleteTaxAccount(vo);
						table.getDataBox().removeElement(element);
					}
				} catch (ServerActionException e) {
					ClientUtil.showException(this, e);
					// A failed delete stops here, so the flag is not saved while rows deleted
					// before the failure stay deleted.
					return;
				}
			} else {
				cbAccumulateTax.setValue(true);
			}
		}
		try {
			AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			// The flag is stored as the combo box item's string form.
			setAccumulateTaxFlag(vo, cbAccumulateTax.getSelectedItem().toString());
			if (!initData)
				CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
			checkError(vo);
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * Clears and rebuilds the alarm list and toggles the detail and note widgets from the combo
	 * box. If the settings value is blank, or not YES or NO in any case, that one critical alarm
	 * is raised and the row checks are skipped. Otherwise every row is checked for a missing
	 * account, an unset or negative rate and an account the server does not know. When nothing was
	 * raised, a success message is added with no severity.
	 */
	private void checkError(AccountingSettingsVO vo) throws ServerActionException {
		clearAlarm();
		boolean enableAccumulateTax = cbAccumulateTax.getValue();
		lbDetail.setVisible(enableAccumulateTax);
		inputPane.setVisible(enableAccumulateTax);
		lbNote.setVisible(!enableAccumulateTax);
		txtNote.setVisible(!enableAccumulateTax);

		// The value read here is getPoVAT, whatever tax the subclass handles.
		String considerPoTax = vo.getPoVAT();
		if (considerPoTax == null || considerPoTax.trim().length() == 0) {
			addAlarm(getName() + " " + CompanySettingsUtil.getString("AbstractTaxPagePane.Taxdidnotset"), AlarmSeverity.CRITICAL);
		} else if (!considerPoTax.equalsIgnoreCase("YES") && !considerPoTax.equalsIgnoreCase("NO")) {
			addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.InvalidSet", new String[] { getNameLowerCase(), considerPoTax }),
					AlarmSeverity.CRITICAL);
		} else {

			boolean accumulate = cbAccumulateTax.getValue();
			int accountCount = table.getDataBox().size();
			if (accumulate && accountCount == 0)
				addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.setupTaxRate", getNameLowerCase()),
						AlarmSeverity.CRITICAL);
			if (!accumulate && accountCount > 0)
				addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.deleteAllAccountItemshaveTax", getNameLowerCase()),
						AlarmSeverity.WARNING);

			TaxAccountVO uniformVO = getUniformAccountVO();
			// One zero-rate row plus any other row means separate accounts are still present
			// beside the uniform one.
			if (uniformVO != null && accountCount > 1)
				addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.usinguniformaccumulateaccountdeleteseparateaccounts"), AlarmSeverity.MINOR);
			Collection elements = table.getDataBox().getAllElements();
			for (Iterator<Element> it = elements.iterator(); it.hasNext();) {
				Element element = it.next();
				TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
				if (rowVO.getAccountNumber() == null)
					addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.oneaccountnotset"), AlarmSeverity.CRITICAL);
				if (getTaxRate(rowVO) == null)
					addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.AccountRatenotSet", rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
				// This asks the server once per row, so a slow server slows every reload.
				if (!AccountingServerActionManager.getInstance().isAccountsExist(rowVO.getAccountNumber()))
					addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.AccountnotExist", rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
				BigDecimal rate = getTaxRate(rowVO);
				if (rate == null) {
					addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.AccountRateisEmpty", rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
				} else {
					if (rate.doubleValue() < 0) {
						addAlarm(CompanySettingsUtil.getString("AbstractTaxPagePane.AccountRateshouldBiggerThanZero", new String[] {rowVO.getAccountNumber(), getTaxRate(rowVO).doubleValue()+""}), AlarmSeverity.CRITICAL);
					}
				}
			}
		}
		if (!hasAlarm()) {
			addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
		}
	}

	private void initComponent() {

		centerPane.add(new JLabel(CompanySettingsUtil.getString("AbstractTaxPagePane.AccumulateTax", getName())));
		centerPane.add(cbAccumulateTax);
		centerPane.add(lbDetail);

		// Preferred height is the table's own height plus its header and the border's top and
		// bottom insets, so a layout that honours it shows every row without a scroll bar. For
		// example, a 60-pixel table, a 20-pixel header and 1-pixel insets ask for 82.
		JScrollPane scroll = new JScrollPane(table) {
			public Dimension getPreferredSize() {
				Dimension size = table.getPreferredSize();
				size.height += table.getTableHeader().getHeight();
				size.height += getBorder().getBorderInsets(this).top;
				size.height += getBorder().getBorderInsets(this).bottom;
				return size;
			}
		};

		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.add(scroll, BorderLayout.CENTER);

		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		AddButton btnAdd = new AddButton();
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addTax();
			}
		});
		buttonPane.add(btnAdd);

		DeleteButton btnDelete = new DeleteButton();
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteTax();
			}
		});
		// Disabled until the table has a selection; the listener below keeps it in step with the
		// selection.
		btnDelete.setEnabled(false);
		table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
			public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent) {
				btnDelete.setEnabled(!table.getDataBox().getSelectionModel().isEmpty());
			}
		});
		buttonPane.add(btnDelete);
		tablePane.add(buttonPane, BorderLayout.SOUTH);

		ButtonGroup group = new ButtonGroup();
		group.add(rbSeparate);
		group.add(rbUniform);
		inputPane.add(rbSeparate);
		inputPane.add(tablePane);
		inputPane.add(rbUniform);
		inputPane.add(txtUniformAccount);

		// Not editable: the uniform account can only come from the picker, which triggers
		// updateUniformAccount.
		txtUniformAccount.getTextField().setEditable(false);
		txtUniformAccount.setShowDescription(true);
		ActionListener radioListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Switching to uniform while rows exist asks first, since those rows will be
				// deleted; if the user declines, separate is selected again and nothing changes.
				if (e.getSource() == rbUniform && table.getRowCount() > 0) {
					int answer = CommonUI.showWarningConfirm(rbUniform, CompanySettingsUtil.getString("AbstractTaxPagePane.ClearSeparateTaxTable",
							getNameLowerCase()), JOptionPane.YES_NO_OPTION);
					if (answer != JOptionPane.YES_OPTION) {
						rbSeparate.setSelected(true);
						return;
					}
				}

				// Going back to separate removes the zero-rate row on the server and clears the
				// picker.
				if (rbSeparate.isSelected()) {
					TaxAccountVO uniformVO = getUniformAccountVO();
					if (uniformVO != null) {
						try {
							CompanySettingServerActionManager.getInstance().deleteTaxAccount(uniformVO);
							initData();
						} catch (ServerActionException ex) {
							ClientUtil.showException(txtUniformAccount, ex);
						}
					}
					txtUniformAccount.setText("");
				}
				if (rbUniform.isSelected()) {
					try {
						Collection elements = table.getDataBox().getAllElements();
						for (Iterator<Element> it = elements.iterator(); it.hasNext();) {
							Element element = it.next();
							TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
							// Every row with a missing or non-zero rate is deleted. The uniform
							// row, if present, is kept.
							if (getTaxRate(rowVO) == null || getTaxRate(rowVO).compareTo(BigDecimal.ZERO) != 0) {
								CompanySettingServerActionManager.getInstance().deleteTaxAccount(rowVO);
							}
						}
						initData();
					} catch (ServerActionException ex) {
						ClientUtil.showException(txtUniformAccount, ex);
					}
				}
			}
		};
		rbSeparate.addActionListener(radioListener);
		rbUniform.addActionListener(radioListener);

		inputPane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 0, 0, 0)));

		cbAccumulateTax.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateTaxSetting();
			}
		});
		centerPane.add(inputPane);

		centerPane.add(lbNote);
		centerPane.add(txtNote);
		centerPane.add(new JLabel());
		centerPane.add(new JLabel());
	}

	/**
	 * Confirms, then deletes each selected row on the server and in the table, then reloads. A
	 * failure stops the loop and skips the reload, leaving earlier deletions in place.
	 */
	private void deleteTax() {
		int answer = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("AbstractTaxPagePane.DeleteSelectedTax", getNameLowerCase()),
				JOptionPane.YES_NO_OPTION);
		if (answer == JOptionPane.YES_OPTION) {
			Collection elements = table.getDataBox().getSelectionModel().getAllSelectedElement();
			if (elements != null) {
				try {
					for (Iterator it = elements.iterator(); it.hasNext();) {
						Element element = (Element) it.next();
						TaxAccountVO vo = (TaxAccountVO) element.getUserObject();
						CompanySettingServerActionManager.getInstance().deleteTaxAccount(vo);
						table.getDataBox().removeElement(element);
					}
					initData();
				} catch (ServerActionException ex) {
					ClientUtil.showException(this, ex);
				}
			}
		}
	}

	/**
	 * Asks for a rate and an account in one dialog built from label and field pairs. The checks
	 * run in order: rate is a number, rate is above zero (zero is reserved for the uniform row),
	 * account is not blank, rate is not already used. Only then is the row added on the server and
	 * the page reloaded.
	 */
	private void addTax() {
		JTextField txtTaxRate = new JTextField();
		AccountPickPane txtAccount = new AccountPickPane();
		txtAccount.getTextField().setEditable(false);
		txtAccount.setShowDescription(true);
		txtAccount.getDescriptionTextField().setColumns(30);
		txtAccount.getTextField().setBorder(UnderlineBorder.INSTANCE);
		Object[] options = new Object[] { getName() + CompanySettingsUtil.getString("AbstractTaxPagePane.TaxRate"), txtTaxRate,
				CompanySettingsUtil.getString("AbstractTaxPagePane.ChartofAccount"), txtAccount };
		int answer = JOptionPane.showConfirmDialog(this, options, CompanySettingsUtil.getString("AbstractTaxPagePane.Input"), JOptionPane.OK_CANCEL_OPTION);
		if (answer == JOptionPane.OK_OPTION) {
			String rate = txtTaxRate.getText();
			try {
				Double.valueOf(rate);
			} catch (NumberFormatException ex) {
				ClientUtil.showMessage(this, CompanySettingsUtil.getString("AbstractTaxPagePane.Invalidtaxrate"));
				return;
			}
			// Rates of zero or below are refused; for example "0" and "-5" both fail, while "7.5"
			// passes.
			double taxRate = Double.valueOf(rate);
			if (taxRate <= 0) {
				ClientUtil.showMessage(this, CompanySettingsUtil.getString("AbstractTaxPagePane.Invalidtaxrate"));
				return;
			}

			String account = txtAccount.getText();
			if (account == null || account.trim().length() <= 0) {
				CommonUI.showInputRequied(this, CompanySettingsUtil.getString("AbstractTaxPagePane.TaxAccount", getName()));
				return;
			}

			// Duplicates are found with compareTo, so scale is ignored: an entry of "7.50" becomes
			// the double 7.5 and then BigDecimal 7.5, which matches an existing 7.5 row.
			for (Iterator<Element> it = table.getDataBox().iterator(); it.hasNext();) {
				Element element = it.next();
				TaxAccountVO vo = (TaxAccountVO) element.getUserObject();
				if (getTaxRate(vo) != null && getTaxRate(vo).compareTo(new BigDecimal(taxRate + "")) == 0) {
					CommonUI.showMessage(this, getName() + " " + CompanySettingsUtil.getString("AbstractTaxPagePane.TaxRateExist", taxRate + ""));
					return;
				}
			}

			TaxAccountVO vo = new TaxAccountVO();
			vo.setAccountNumber(account);
			// Going through the double's string form gives the short decimal text, such as 7.5
			// rather than the exact binary value that new BigDecimal(double) would give.
			BigDecimal b = new BigDecimal(taxRate + "");
			setTaxRate(vo, b);
			try {
				CompanySettingServerActionManager.getInstance().addTaxAccount(vo);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				return;
			}

			initData();
		}
	}

	public String getTitle() {
		return getName() + " " + CompanySettingsUtil.getString("AbstractTaxPagePane.Tax");
	}

	public String getDescription() {
		return CompanySettingsUtil.getString("AbstractTaxPagePane.SetupTaxForCompany", getName());
	}

	/**
	 * Every handler has already written its change to the server, so there is nothing left to save
	 * here.
	 */
	public boolean commit() throws Exception {
		return true;
	}

	/**
	 * Returns the first row whose rate compares equal to zero, skipping rows with no rate, or null
	 * when there is none.
	 */
	private TaxAccountVO getUniformAccountVO() {
		Collection elements = table.getDataBox().getAllElements();
		for (Iterator<Element> it = elements.iterator(); it.hasNext();) {
			Element element = it.next();
			TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
			BigDecimal rate = getTaxRate(rowVO);
			if (rate == null)
				continue;
			if (getTaxRate(rowVO).compareTo(BigDecimal.ZERO) == 0) {
				return rowVO;
			}
		}
		return null;
	}

	private void updateUniformAccount() {
		// An empty picker does nothing. Otherwise the picked account replaces any existing
		// rate-zero row.
		if (txtUniformAccount.getText().length() > 0) {
			TaxAccountVO vo = new TaxAccountVO();
			vo.setAccountNumber(txtUniformAccount.getText());
			setTaxRate(vo, BigDecimal.ZERO);
			TaxAccountVO oldVO = getUniformAccountVO();
			try {
				// The old zero-rate row is deleted before the new one is added, so at most one
				// rate-zero row is left from this path.
				if (oldVO != null)
					CompanySettingServerActionManager.getInstance().deleteTaxAccount(oldVO);
				CompanySettingServerActionManager.getInstance().addTaxAccount(vo);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				return;
			}
			initData();
		}
	}

	/**
	 * Display name of the tax; it is used in labels and titles and, in lower case, in messages.
	 */
	public abstract String getName();

	/**
	 * Reads the subclass's rate field from a row. Null means the rate is unset, and zero marks the
	 * uniform account.
	 */
	public abstract BigDecimal getTaxRate(TaxAccountVO vo);

	public abstract void setTaxRate(TaxAccountVO vo, BigDecimal rate);

	/**
	 * Returns the saved on/off value as the string the combo box selects.
	 */
	public abstract String getAccumulateTaxFlag(AccountingSettingsVO vo);

	public abstract void setAccumulateTaxFlag(AccountingSettingsVO vo, String flag);

	/**
	 * Called from a field initializer, before the subclass is fully constructed.
	 */
	public abstract TaxAccountTable createTable();

}
