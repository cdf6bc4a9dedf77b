/*
 * Provides the value-added tax setup page, with a purchase section and a sale section that work
 * the same way. Each section has a yes/no choice for accumulating tax, a table of rate-to-account
 * rows, and a choice between separate accounts per rate or one uniform account, which is stored as
 * a row whose rate is zero. Every edit is written to the server as soon as it is made, through
 * CompanySettingServerActionManager. initData then reloads both tables, and checkError posts
 * alarms describing any problems it finds. Several methods share a set of working fields that
 * isSale(boolean) points at one side, so they must call it before using those fields.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.common.TaxAccountVO;
import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.ExceptionWorker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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

/**
 * Inherits centerPane and the alarm calls (addAlarm, clearAlarm, hasAlarm) from SetupPane; each
 * section is built once in init and rebuilt by resetPane after every check.
 */
public class PageValueAddedTaxPane extends SetupPane {

	/**
	 * getValue gives the accumulate decision as a boolean, and the selected item's string is what
	 * updateTaxSetting stores as the settings flag; checkError accepts only YES or NO, ignoring
	 * case.
	 */
	private YesNoComboBox cbPurchaseAccumulateTax = new YesNoComboBox();
	private YesNoComboBox cbSaleAccumulateTax = new YesNoComboBox();
	/**
	 * Each side has a separate/uniform pair, grouped in setInput so only one can be on; "separate"
	 * means one row per nonzero rate, "uniform" means a single zero-rate row.
	 */
	private JRadioButton rbPurchaseSeparate = new JRadioButton(
			CompanySettingsUtil
					.getString("AbstractTaxPagePane.AccumulateSeparately"));
	private JRadioButton rbPurchaseUniform = new JRadioButton(
			CompanySettingsUtil
					.getString("AbstractTaxPagePane.AccumulateUniformly"));
	private JRadioButton rbSaleSeparate = new JRadioButton(
			CompanySettingsUtil
					.getString("AbstractTaxPagePane.AccumulateSeparately"));
	private JRadioButton rbSaleUniform = new JRadioButton(
			CompanySettingsUtil
					.getString("AbstractTaxPagePane.AccumulateUniformly"));
	/**
	 * The constructor flag picks the side: false holds purchase rates and true holds sale rates;
	 * each row is an Element whose user object is a TaxAccountVO, and initData reloads it from the
	 * server.
	 */
	private TaxAccountTable purchaseTable = new TaxAccountTable(false);
	private TaxAccountTable saleTable = new TaxAccountTable(true);
	private JLabel lbNote = new JLabel(" ");
	/**
	 * The note replaces the input pane in row 1 when resetPane finds accumulation turned off for
	 * that side.
	 */
	private JTextAreaLabel txtPurchaseNote = new JTextAreaLabel(
			CompanySettingsUtil.getString(
					"AbstractTaxPagePane.DisableAccumulatingAccount",
					getNameLowerCase(false)));
	private JTextAreaLabel txtSaleNote = new JTextAreaLabel(
			CompanySettingsUtil.getString(
					"AbstractTaxPagePane.DisableAccumulatingAccount",
					getNameLowerCase(true)));
	/**
	 * Finishing a pick saves the chosen account immediately as the purchase uniform row, because
	 * updateUniformAccount writes to the server and reloads.
	 */
	private AccountPickPane txtPurchaseUniformAccount = new AccountPickPane() {
		@Override
		protected void pickAccountFinished() {
			updateUniformAccount(false);
		}
	};
	/**
	 * Same as the purchase picker, but saves the sale uniform row.
	 */
	private AccountPickPane txtSaleUniformAccount = new AccountPickPane() {
		@Override
		protected void pickAccountFinished() {
			updateUniformAccount(true);
		}
	};

	/**
	 * The section panels hold label and combo in row 0 and the input pane or note in row 1; the
	 * input panes stack radio, table, radio and picker vertically.
	 */
	private JPanel purchaseTaxPane = new JPanel();
	private JPanel saleTaxPane = new JPanel();
	private JPanel inputPurchasePane = new JPanel(new VerticalLayout());
	private JPanel inputSalePane = new JPanel(new VerticalLayout());
	/**
	 * Two columns and two rows are shared by every TableLayoutEx built here; the cell spec
	 * "0,1,1,1" makes row 1 span both columns.
	 */
	private double cols[] = { -2.0, -1.0 };
	private double rows[] = { -2.0, -2.0 };

	private bb.gui.swing.TableLayoutEx tableLayout = new bb.gui.swing.TableLayoutEx(
			new double[] { -2.0, -1.0 }, new double[] { -2.0, -2.0 }, 5, 5);

	/**
	 * Working fields retargeted by isSale(boolean); they stay on whichever side was chosen last,
	 * so addTax, deleteTax and updateTaxSetting set them first.
	 */
	private YesNoComboBox cbAccumulateTax;

	private JRadioButton rbSeparate;
	private JRadioButton rbUniform;
	private AccountPickPane txtUniformAccount;
	private TaxAccountTable table;
	private JTextAreaLabel txtNote;
	private JPanel inputPane;
	/**
	 * When true, init fixes both section widths at 300.
	 */
	private boolean isInit = false;

	public PageValueAddedTaxPane(SetupUI ui) {
		this(ui, false);
	}

	/**
	 * isInit is stored before init() runs because init reads it; initData then fills the widgets
	 * from the server.
	 */
	public PageValueAddedTaxPane(SetupUI ui, boolean isInit) {
		super(ui);
		this.isInit = isInit;
		init();
		initData();
	}

	/**
	 * Builds the purchase section, then the sale section. setInput fills each input pane before
	 * that pane is added at "0,1,1,1". The two sections are then stacked in a two-row grid inside
	 * a scroll pane.
	 */
	private void init() {
		purchaseTaxPane.setLayout(new TableLayoutEx(cols, rows, 5, 5));
		purchaseTaxPane.add(new JLabel(CompanySettingsUtil.getString(
				"AbstractTaxPagePane.AccumulateTax", getNameLowerCase(false))),
				"0,0");
		purchaseTaxPane.add(cbPurchaseAccumulateTax, "1,0");
		setInput(false);
		purchaseTaxPane.add(inputPurchasePane, "0,1,1,1");
		txtPurchaseNote.setForeground(ColorStore.BACKGROUND_UPDATE_UI);
		purchaseTaxPane.setBorder(ClientUtil.createTitleBorder("", new Insets(
				10, 0, 0, 0)));
		saleTaxPane.setLayout(new TableLayoutEx(cols, rows, 5, 5));
		saleTaxPane.add(new JLabel(CompanySettingsUtil.getString(
				"AbstractTaxPagePane.AccumulateTax", getNameLowerCase(true))),
				"0,0");
		saleTaxPane.add(cbSaleAccumulateTax, "1,0");
		setInput(true);
		saleTaxPane.add(inputSalePane, "0,1,1,1");
		txtSaleNote.setForeground(ColorStore.BACKGROUND_UPDATE_UI);
		saleTaxPane.setBorder(ClientUtil.createTitleBorder("", new Insets(10,
				0, 0, 0)));
		centerPane.setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new GridLayout(2, 1));
		mainPane.add(purchaseTaxPane);
		mainPane.add(saleTaxPane);
		centerPane.add(new JScrollPane(mainPane), BorderLayout.CENTER);
		// Narrows both sections to a preferred width of 300 when the page is shown with isInit
		// set.
		if (isInit) {
			ClientUtil.setPreferredWidth(purchaseTaxPane, 300);
			ClientUtil.setPreferredWidth(saleTaxPane, 300);
		}

	}

	/**
	 * Builds one side's input pane: a scroll-wrapped table with add and delete buttons, the radio
	 * pair, and the uniform picker, and wires their listeners. Both branches are the same apart
	 * from which widgets they use. It calls isSale first, so after init the working fields point
	 * at the sale side.
	 */
	private void setInput(final boolean isSale) {
		this.isSale(isSale);
		if (!isSale) {
			// Captured by the button and combo listeners so each calls addTax, deleteTax and
			// updateTaxSetting with false for this side.
			final boolean isSales = isSale;
			// Fixes the preferred height at 75 whatever the row count, while keeping the width the
			// scroll pane computes.
			JScrollPane scroll = new JScrollPane(this.purchaseTable) {
				public Dimension getPreferredSize() {
					Dimension d = super.getPreferredSize();
					d.height = 75;
					return d;
				}
			};
			JPanel tablePane = new JPanel(new BorderLayout());
			tablePane.add(scroll, BorderLayout.CENTER);
			JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0,
					0));
			AddButton btnAdd = new AddButton();
			btnAdd.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					addTax(isSales);
				}
			});
			buttonPane.add(btnAdd);
			final DeleteButton btnDelete = new DeleteButton();
			btnDelete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					deleteTax(isSales);
				}
			});
			// Delete starts disabled and follows the table selection: it is enabled only while at
			// least one row is selected.
			btnDelete.setEnabled(false);
			this.purchaseTable.getDataBox().getSelectionModel()
					.addDataBoxSelectionListener(new DataBoxSelectionListener() {

						public void selectionChanged(
								DataBoxSelectionEvent dataBoxSelectionEvent) {
							btnDelete.setEnabled(!purchaseTable.getDataBox()
									.getSelectionModel().isEmpty());
						}
					});
			buttonPane.add(btnDelete);
			tablePane.add(buttonPane, BorderLayout.SOUTH);

			// Grouping makes the two radios exclusive; initData selects "separate" when neither is
			// on yet.
			ButtonGroup group = new ButtonGroup();
			group.add(rbPurchaseSeparate);
			group.add(rbPurchaseUniform);
			inputPurchasePane.add(rbPurchaseSeparate);
			inputPurchasePane.add(tablePane);
			inputPurchasePane.add(rbPurchaseUniform);
			inputPurchasePane.add(txtPurchaseUniformAccount);
			// The account text cannot be typed, so it changes only through the picker, which then
			// triggers pickAccountFinished.
			txtPurchaseUniformAccount.getTextField().setEditable(false);
			txtPurchaseUniformAccount.setShowDescription(true);
			rbPurchaseSeparate.addActionListener(this.purchaseLlistener);
			rbPurchaseUniform.addActionListener(this.purchaseLlistener);
			// Each action from the purchase combo runs updateTaxSetting(false), which can delete
			// rows and always saves the flag.
			this.cbPurchaseAccumulateTax.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					updateTaxSetting(isSales);
				}
			});
		} else {
			// Sale counterpart of the branch above; the listeners capture true.
			final boolean isSales = isSale;
			// Same fixed 75-pixel preferred height as the purchase table.
			JScrollPane scroll = new JScrollPane(this.saleTable) {
				public Dimension getPreferredSize() {
					Dimension d = super.getPreferredSize();
					d.height = 75;
					return d;
				}
			};
			JPanel tablePane = new JPanel(new BorderLayout());
			tablePane.add(scroll, BorderLayout.CENTER);

			JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0,
					0));
			AddButton btnAdd = new AddButton();
			btnAdd.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					addTax(isSales);
				}
			});
			buttonPane.add(btnAdd);
			final DeleteButton btnDelete = new DeleteButton();
			btnDelete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					deleteTax(isSales);
				}
			});
			// As on the purchase side, delete is enabled only while the sale table has a
			// selection.
			btnDelete.setEnabled(false);
			this.saleTable.getDataBox().getSelectionModel()
					.addDataBoxSelectionListener(new DataBoxSelectionListener() {

						public void selectionChanged(
								DataBoxSelectionEvent dataBoxSelectionEvent) {
							btnDelete.setEnabled(!saleTable.getDataBox()
									.getSelectionModel().isEmpty());
						}
					});
			buttonPane.add(btnDelete);
			tablePane.add(buttonPane, BorderLayout.SOUTH);

			ButtonGroup group = new ButtonGroup();
			group.add(rbSaleSeparate);
			group.add(rbSaleUniform);
			inputSalePane.add(rbSaleSeparate);
			inputSalePane.add(tablePane);
			inputSalePane.add(rbSaleUniform);
			inputSalePane.add(txtSaleUniformAccount);
			// Sale uniform account can change only through its picker.
			txtSaleUniformAccount.getTextField().setEditable(false);
			txtSaleUniformAccount.setShowDescription(true);
			rbSaleSeparate.addActionListener(this.saleListener);
			rbSaleUniform.addActionListener(this.saleListener);
			// Each action from the sale combo runs updateTaxSetting(true).
			this.cbSaleAccumulateTax.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					updateTaxSetting(isSales);
				}
			});
		}

	}

	/**
	 * Reloads both sides from the server, purchase first and then sale. For each side it sets the
	 * combo from the stored flag, reloads the table, switches to uniform mode if any row has a
	 * zero rate, and runs checkError. Each side has its own try block, so a failure on the
	 * purchase side becomes a critical alarm and the sale side is still loaded.
	 */
	private void initData() {
		boolean isSale = false;
		try {
			AccountingSettingsVO vo = CompanySettingServerActionManager
					.getInstance().getAccountingSettings();
			this.cbPurchaseAccumulateTax.setSelectedItem(getAccumulateTaxFlag(
					vo, isSale));
			// The table must be reloaded before the scan below, because the scan reads its
			// elements.
			this.purchaseTable.initData();
			Collection elements = this.purchaseTable.getDataBox()
					.getAllElements();
			Iterator it = elements.iterator();
			while (it.hasNext()) {
				Element element = (Element) it.next();
				TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
				// Rows with no purchase rate cannot be the uniform row and are skipped.
				BigDecimal rate = getTaxRate(rowVO, isSale);
				if (rate == null) {
					continue;
				}
				// compareTo rather than equals, so a stored 0.00 counts as zero like 0 does
				// (BigDecimal.equals would treat 0 and 0.00 as different because of scale). The
				// first zero row found selects uniform mode and shows its account.
				if (BigDecimal.ZERO.compareTo(getTaxRate(rowVO, isSale)) == 0) {
					this.rbPurchaseUniform.setSelected(true);
					this.txtPurchaseUniformAccount.getTextField().setText(
							rowVO.getAccountNumber());
					break;
				}
			}
			// A radio that is already on is left as it is; "separate" is the default only when
			// neither has been chosen yet.
			if (!this.rbPurchaseSeparate.isSelected()
					&& !this.rbPurchaseUniform.isSelected()) {
				this.rbPurchaseSeparate.setSelected(true);
				this.txtPurchaseUniformAccount.setText("");
			}
			// Revalidate and repaint so the reloaded rows and any layout change are shown.
			this.revalidate();
			this.repaint();
			// Validation runs after the widgets are filled, because checkError reads the combo
			// value and table rows as well as the stored flag.
			checkError(vo, isSale);
		} catch (ServerActionException ex) {
			ExceptionWorker worker = new ExceptionWorker(ex);
			addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
		}
		isSale = true;
		try {
			AccountingSettingsVO vo = CompanySettingServerActionManager
					.getInstance().getAccountingSettings();
			// Sale pass: the same steps as the purchase pass above, applied to the sale widgets
			// and SoVAT.
			this.cbSaleAccumulateTax
					.setSelectedItem(getAccumulateTaxFlag(vo, isSale));
			this.saleTable.initData();
			Collection elements = this.saleTable.getDataBox().getAllElements();
			Iterator it = elements.iterator();
			while (it.hasNext()) {
				Element element = (Element) it.next();
				TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
				BigDecimal rate = getTaxRate(rowVO, isSale);
				if (rate == null) {
					continue;
				}
				// As on the purchase side, the first numerically zero sale rate selects uniform
				// mode.
				if (BigDecimal.ZERO.compareTo(getTaxRate(rowVO, isSale)) == 0) {
					this.rbSaleUniform.setSelected(true);
					this.txtSaleUniformAccount.getTextField().setText(
							rowVO.getAccountNumber());
					break;
				}
			}
			// Falls back to "separate" only if neither sale radio is on.
			if (!this.rbSaleSeparate.isSelected()
					&& !this.rbSaleUniform.isSelected()) {
				this.rbSaleSeparate.setSelected(true);
				this.txtSaleUniformAccount.setText("");
			}
			this.revalidate();
			this.repaint();
			checkError(vo, isSale);
		} catch (ServerActionException ex) {
			ExceptionWorker worker = new ExceptionWorker(ex);
			addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
		}
	}

	/**
	 * Rebuilds the given side's layout and then validates both sides. Flag tests read the stored
	 * settings, while the row-count tests read the combo's current value. Per row it checks for a
	 * missing account, a missing rate, an account the server does not know, and a negative rate.
	 * Example: accumulation on with rows at 0% and 5% gives a count of 2 with a uniform row
	 * present, so the MINOR alarm is raised.
	 */
	private void checkError(AccountingSettingsVO vo, boolean isSale)
			throws ServerActionException {
		// Cleared first so that hasAlarm at the end reflects only this pass.
		clearAlarm();
		this.isSale(isSale);
		// Shows the input pane or the note for the side whose combo may have changed before
		// validation runs.
		this.resetPane(isSale);
		// 1.check input and purchase tax
		String considerPoTax = getAccumulateTaxFlag(vo, false);
		// A null or blank flag means the setting was never stored, so the side is reported as
		// critical and its row checks are skipped.
		if (considerPoTax == null || considerPoTax.trim().length() == 0) {
			addAlarm(
					getNameLowerCase(false)
							+ " "
							+ CompanySettingsUtil
									.getString("AbstractTaxPagePane.Taxdidnotset"),
					AlarmSeverity.CRITICAL);
		} else if (!(considerPoTax.equalsIgnoreCase("YES") || considerPoTax
				.equalsIgnoreCase("NO"))) {
			addAlarm(
					CompanySettingsUtil.getString(
							"AbstractTaxPagePane.InvalidSet", new String[] {
									getNameLowerCase(false), considerPoTax }),
					AlarmSeverity.CRITICAL);
		} else {
			boolean accumulate = this.cbPurchaseAccumulateTax.getValue();
			int accountCount = this.purchaseTable.getDataBox().size();
			// Accumulation is on but no rates are defined: critical.
			if (accumulate && accountCount == 0) {
				addAlarm(CompanySettingsUtil.getString(
						"AbstractTaxPagePane.setupTaxRate",
						getNameLowerCase(false)), AlarmSeverity.CRITICAL);
			}
			// Accumulation is off but rows remain: only a warning, because updateTaxSetting offers
			// to delete them.
			if (!accumulate && accountCount > 0) {
				addAlarm(CompanySettingsUtil.getString(
						"AbstractTaxPagePane.deleteAllAccountItemshaveTax",
						getNameLowerCase(false)), AlarmSeverity.WARNING);
			}
			TaxAccountVO uniformVO = getUniformAccountVO(false);
			// Uniform mode expects exactly one row, so a zero-rate row together with any other row
			// raises a minor alarm.
			if (uniformVO != null && accountCount > 1) {
				addAlarm(
						CompanySettingsUtil
								.getString("AbstractTaxPagePane.usinguniformaccumulateaccountdeleteseparateaccounts"),
						AlarmSeverity.MINOR);
			}
			Collection elements = this.purchaseTable.getDataBox()
					.getAllElements();
			Iterator it = elements.iterator();
			while (it.hasNext()) {
				Element element = (Element) it.next();
				TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
				if (rowVO.getAccountNumber() == null) {
					addAlarm(
							CompanySettingsUtil
									.getString("AbstractTaxPagePane.oneaccountnotset"),
							AlarmSeverity.CRITICAL);
				}
				if (getTaxRate(rowVO, false) == null) {
					addAlarm(CompanySettingsUtil.getString(
							"AbstractTaxPagePane.AccountRatenotSet",
							rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
				}
				// Asks the server about each row's account, which means one call per row.
				if (!AccountingServerActionManager.getInstance()
						.isAccountsExist(rowVO.getAccountNumber())) {
					addAlarm(CompanySettingsUtil.getString(
							"AbstractTaxPagePane.AccountnotExist",
							rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
				}
				BigDecimal rate = getTaxRate(rowVO, false);
				// A missing rate adds a second alarm and skips the sign check, which would need a
				// value.
				if (rate == null) {
					addAlarm(CompanySettingsUtil.getString(
							"AbstractTaxPagePane.AccountRateisEmpty",
							rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
					continue;
				}
				// Zero is allowed here because it marks the uniform row; only negative rates are
				// rejected.
				if (rate.doubleValue() < 0.0) {
					addAlarm(
							CompanySettingsUtil
									.getString(
											"AbstractTaxPagePane.AccountRateshouldBiggerThanZero",
											new String[] {
													rowVO.getAccountNumber(),
													getTaxRate(rowVO, false)
															.doubleValue()
															+ "" }),
							AlarmSeverity.CRITICAL);
				}
			}
		}
		// Sale side, checked exactly as the purchase side above using SoVAT and the sale widgets.
		String considerSoTax = getAccumulateTaxFlag(vo, true);
		if (considerSoTax == null || considerSoTax.trim().length() == 0) {
			addAlarm(
					getNameLowerCase(true)
							+ " "
							+ CompanySettingsUtil
									.getString("AbstractTaxPagePane.Taxdidnotset"),
					AlarmSeverity.CRITICAL);
		} else if (!(considerSoTax.equalsIgnoreCase("YES") || considerSoTax
				.equalsIgnoreCase("NO"))) {
			addAlarm(
					CompanySettingsUtil.getString(
							"AbstractTaxPagePane.InvalidSet", new String[] {
									getNameLowerCase(true), considerSoTax }),
					AlarmSeverity.CRITICAL);
		} else {
			boolean accumulate = this.cbSaleAccumulateTax.getValue();
			int accountCount = this.saleTable.getDataBox().size();
			// Sale accumulation on with no rows: critical.
			if (accumulate && accountCount == 0) {
				addAlarm(CompanySettingsUtil.getString(
						"AbstractTaxPagePane.setupTaxRate",
						getNameLowerCase(true)), AlarmSeverity.CRITICAL);
			}
			// Sale accumulation off with rows left: warning.
			if (!accumulate && accountCount > 0) {
				addAlarm(CompanySettingsUtil.getString(
						"AbstractTaxPagePane.deleteAllAccountItemshaveTax",
						getNameLowerCase(true)), AlarmSeverity.WARNING);
			}
			TaxAccountVO uniformVO = getUniformAccountVO(true);
			// A sale uniform row plus any other sale row: minor.
			if (uniformVO != null && accountCount > 1) {
				addAlarm(
						CompanySettingsUtil
								.getString("AbstractTaxPagePane.usinguniformaccumulateaccountdeleteseparateaccounts"),
						AlarmSeverity.MINOR);
			}
			Collection elements = this.saleTable.getDataBox().getAllElements();
			Iterator it = elements.iterator();
			while (it.hasNext()) {
				Element element = (Element) it.next();
				TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
				if (rowVO.getAccountNumber() == null) {
					addAlarm(
							CompanySettingsUtil
									.getString("AbstractTaxPagePane.oneaccountnotset"),
							AlarmSeverity.CRITICAL);
				}
				if (getTaxRate(rowVO, true) == null) {
					addAlarm(CompanySettingsUtil.getString(
							"AbstractTaxPagePane.AccountRatenotSet",
							rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
				}
				if (!AccountingServerActionManager.getInstance()
						.isAccountsExist(rowVO.getAccountNumber())) {
					addAlarm(CompanySettingsUtil.getString(
							"AbstractTaxPagePane.AccountnotExist",
							rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
				}
				// A missing sale rate skips the sign check, as on the purchase side.
				BigDecimal rate = getTaxRate(rowVO, true);
				if (rate == null) {
					addAlarm(CompanySettingsUtil.getString(
							"AbstractTaxPagePane.AccountRateisEmpty",
							rowVO.getAccountNumber()), AlarmSeverity.CRITICAL);
					continue;
				}
				if (rate.doubleValue() < 0.0) {
					addAlarm(
							CompanySettingsUtil
									.getString(
											"AbstractTaxPagePane.AccountRateshouldBiggerThanZero",
											new String[] {
													rowVO.getAccountNumber(),
													getTaxRate(rowVO, true)
															.doubleValue()
															+ "" }),
							AlarmSeverity.CRITICAL);
				}
			}
		}
		// When no problem was found, an OK message is posted with no severity.
		if (!hasAlarm()) {
			this.addAlarm(CompanySettingsUtil.getString(
					"PageCurrencyPane.Oknoerrorfound"), null);
		}
	}

	// Points the shared working fields at either the sale or the purchase widgets.
	private void isSale(boolean isSale) {
		if (isSale) {
			this.cbAccumulateTax = cbSaleAccumulateTax;
			this.table = saleTable;
			this.rbSeparate = rbSaleSeparate;
			this.rbUniform = rbSaleUniform;
			this.txtUniformAccount = txtSaleUniformAccount;
			this.txtNote = txtSaleNote;
			this.inputPane = inputSalePane;
		} else {
			this.cbAccumulateTax = cbPurchaseAccumulateTax;
			this.table = purchaseTable;
			this.rbSeparate = rbPurchaseSeparate;
			this.rbUniform = rbPurchaseUniform;
			this.txtUniformAccount = txtPurchaseUniformAccount;
			this.txtNote = txtPurchaseNote;
			this.inputPane = inputPurchasePane;
		}
	}

	/**
	 * Rebuilds one section with a new TableLayoutEx. Row 0 always holds a new label and the combo.
	 * Row 1 holds the note in column 1 when accumulation is off, or the input pane spanning both
	 * columns when it is on. It re-adds components rather than toggling visibility.
	 */
	private void resetPane(boolean isSale) {
		if (isSale) {
			boolean enableSaleAccumulateTax = this.cbSaleAccumulateTax
					.getValue();
			if (!enableSaleAccumulateTax) {
				saleTaxPane.revalidate();
				saleTaxPane.setLayout(new TableLayoutEx(cols, rows, 5, 5));
				saleTaxPane
						.add(new JLabel(
								CompanySettingsUtil
										.getString(
												"AbstractTaxPagePane.AccumulateTax",
												getNameLowerCase(true))), "0,0");
				saleTaxPane.add(cbSaleAccumulateTax, "1,0");
				saleTaxPane.add(txtSaleNote, "1,1");
				txtSaleNote.setForeground(ColorStore.BACKGROUND_UPDATE_UI);
				saleTaxPane.setBorder(ClientUtil.createTitleBorder("",
						new Insets(10, 0, 0, 0)));
			} else {
				saleTaxPane.revalidate();
				saleTaxPane.setLayout(new TableLayoutEx(cols, rows, 5, 5));
				saleTaxPane
						.add(new JLabel(
								CompanySettingsUtil
										.getString(
												"AbstractTaxPagePane.AccumulateTax",
												getNameLowerCase(true))), "0,0");
				saleTaxPane.add(cbSaleAccumulateTax, "1,0");
				saleTaxPane.add(inputSalePane, "0,1,1,1");
				txtSaleNote.setForeground(ColorStore.BACKGROUND_UPDATE_UI);
				saleTaxPane.setBorder(ClientUtil.createTitleBorder("",
						new Insets(10, 0, 0, 0)));
			}
		} else {
			// Purchase counterpart, driven by the purchase combo's value.
			boolean enablePurchaseAccumulateTax = this.cbPurchaseAccumulateTax
					.getValue();
			if (!enablePurchaseAccumulateTax) {
				purchaseTaxPane.revalidate();
				purchaseTaxPane.setLayout(new TableLayoutEx(cols, rows, 5, 5));
				purchaseTaxPane
						.add(new JLabel(
								CompanySettingsUtil
										.getString(
												"AbstractTaxPagePane.AccumulateTax",
												getNameLowerCase(false))), "0,0");
				purchaseTaxPane.add(cbPurchaseAccumulateTax, "1,0");
				purchaseTaxPane.add(txtPurchaseNote, "1,1");
				txtPurchaseNote.setForeground(ColorStore.BACKGROUND_UPDATE_UI);
				purchaseTaxPane.setBorder(ClientUtil.createTitleBorder("",
						new Insets(10, 0, 0, 0)));
			} else {
				purchaseTaxPane.revalidate();
				purchaseTaxPane.setLayout(new TableLayoutEx(cols, rows, 5, 5));
				purchaseTaxPane
						.add(new JLabel(
								CompanySettingsUtil
										.getString(
												"AbstractTaxPagePane.AccumulateTax",
												getNameLowerCase(false))), "0,0");
				purchaseTaxPane.add(cbPurchaseAccumulateTax, "1,0");
				purchaseTaxPane.add(inputPurchasePane, "0,1,1,1");
				txtPurchaseNote.setForeground(ColorStore.BACKGROUND_UPDATE_UI);
				purchaseTaxPane.setBorder(ClientUtil.createTitleBorder("",
						new Insets(10, 0, 0, 0)));
			}
		}
	}

	/**
	 * Handles the purchase radio buttons. Switching to uniform while rows exist asks for
	 * confirmation. On NO, or when the dialog is closed, the separate radio is reselected and
	 * nothing is deleted.
	 */
	private ActionListener purchaseLlistener = new ActionListener() {
		// Runs after a radio changes. Switching away from uniform deletes the zero-rate row;
		// switching to uniform deletes every other row. Both paths reload through initData.
		public void actionPerformed(ActionEvent e) {
			boolean isSales = false;
			if ((e.getSource() == rbPurchaseUniform)
					&& (PageValueAddedTaxPane.this.purchaseTable.getRowCount() > 0)) {
				// The dialog appears only when uniform was clicked and the table already has rows;
				// with an empty table, uniform is applied without asking.
				int answer = CommonUI.showWarningConfirm(
						PageValueAddedTaxPane.this.rbPurchaseUniform,
						CompanySettingsUtil.getString(
								"AbstractTaxPagePane.ClearSeparateTaxTable",
								PageValueAddedTaxPane.this
										.getNameLowerCase(isSales)),
						JOptionPane.YES_NO_OPTION);
				if (answer != JOptionPane.YES_OPTION) {
					PageValueAddedTaxPane.this.rbPurchaseSeparate
							.setSelected(true);
					return;
				}
			}
			// In separate mode the stored zero-rate row, if any, is deleted on the server and the
			// picker text is cleared, so that a zero-rate row does not remain and switch the page
			// back to uniform on reload.
			if (PageValueAddedTaxPane.this.rbPurchaseSeparate.isSelected()) {
				TaxAccountVO uniformVO = PageValueAddedTaxPane.this
						.getUniformAccountVO(isSales);
				if (uniformVO != null) {
					try {
						CompanySettingServerActionManager.getInstance()
								.deleteTaxAccount(uniformVO);
						// Reloads so the table and alarms match the server after the deletion.
						PageValueAddedTaxPane.this.initData();
					} catch (ServerActionException ex) {
						ClientUtil.showException(
								PageValueAddedTaxPane.this.txtPurchaseUniformAccount,
								ex);
					}
				}
				PageValueAddedTaxPane.this.txtPurchaseUniformAccount.setText("");
			}
			// Uniform mode deletes every row with a missing or nonzero rate, keeping only the
			// uniform account, and then reloads.
			if (PageValueAddedTaxPane.this.rbPurchaseUniform.isSelected()) {
				try {
					Collection elements = PageValueAddedTaxPane.this.purchaseTable
							.getDataBox().getAllElements();
					Iterator it = elements.iterator();
					while (it.hasNext()) {
						Element element = (Element) it.next();
						TaxAccountVO rowVO = (TaxAccountVO) element
								.getUserObject();
						// The null test comes first, so compareTo is never called on a missing
						// rate; those rows are deleted along with the nonzero ones.
						if (PageValueAddedTaxPane.this.getTaxRate(rowVO,
								isSales) == null
								|| PageValueAddedTaxPane.this.getTaxRate(rowVO,
										isSales).compareTo(BigDecimal.ZERO) != 0) {
							CompanySettingServerActionManager.getInstance()
									.deleteTaxAccount(rowVO);
						}
					}
					PageValueAddedTaxPane.this.initData();
				} catch (ServerActionException ex) {
					ClientUtil.showException(
							PageValueAddedTaxPane.this.txtPurchaseUniformAccount,
							ex);
				}
			}
		}
	};
	/**
	 * Sale counterpart of purchaseLlistener: the same confirmation, the same deletion of the
	 * zero-rate row or the nonzero rows, and a reload through initData.
	 */
	ActionListener saleListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			boolean isSales = true;
			if ((e.getSource() == rbSaleUniform) && (saleTable.getRowCount() > 0)) {
				int answer = CommonUI
						.showWarningConfirm(
								rbSaleUniform,
								CompanySettingsUtil
										.getString(
												"AbstractTaxPagePane.ClearSeparateTaxTable",
												getNameLowerCase(isSales)),
								JOptionPane.YES_NO_OPTION);
				if (answer != JOptionPane.YES_OPTION) {
					rbSaleSeparate.setSelected(true);
					return;
				}
			}
			// Leaving uniform mode deletes the stored sale zero-rate row and clears the sale
			// picker text.
			if (rbSaleSeparate.isSelected()) {
				TaxAccountVO uniformVO = getUniformAccountVO(isSales);
				if (uniformVO != null) {
					try {
						CompanySettingServerActionManager.getInstance()
								.deleteTaxAccount(uniformVO);
						initData();
					} catch (ServerActionException ex) {
						ClientUtil
								.showException(txtPurchaseUniformAccount, ex);
					}
				}
				txtSaleUniformAccount.setText("");
			}
			if (rbSaleUniform.isSelected()) {
				try {
					Collection elements = saleTable.getDataBox()
							.getAllElements();
					Iterator it = elements.iterator();
					while (it.hasNext()) {
						Element element = (Element) it.next();
						TaxAccountVO rowVO = (TaxAccountVO) element
								.getUserObject();
						// Deletes every sale row whose rate is missing or not numerically zero,
						// leaving only the uniform row.
						if (getTaxRate(rowVO, isSales) == null
								|| getTaxRate(rowVO, isSales).compareTo(
										BigDecimal.ZERO) != 0) {
							CompanySettingServerActionManager.getInstance()
									.deleteTaxAccount(rowVO);
						}
					}
					initData();
				} catch (ServerActionException ex) {
					ClientUtil.showException(txtSaleUniformAccount, ex);
				}
			}
		}
	};

	/**
	 * Runs when a side's combo changes. If accumulation was turned off while rows exist, it asks
	 * first: YES deletes every row on the server and from the table, and NO sets the combo back to
	 * true. It then stores the combo's selected item as the flag and runs checkError.
	 */
	private void updateTaxSetting(boolean isSale) {
		this.isSale(isSale);

		boolean useTax = this.cbAccumulateTax.getValue();
		boolean hasOtherTax = this.table.getDataBox().size() > 0;
		if (!useTax && hasOtherTax) {
			int answer = CommonUI.showWarningConfirm(this,
					CompanySettingsUtil.getString(
							"AbstractTaxPagePane.disanableTaxContinue",
							getNameLowerCase(isSale)), JOptionPane.YES_NO_OPTION);
			if (answer == JOptionPane.YES_OPTION) {
				try {
					Collection elements = this.table.getDataBox()
							.getAllElements();
					Iterator it = elements.iterator();
					while (it.hasNext()) {
						Element element = (Element) it.next();
						TaxAccountVO vo = (TaxAccountVO) element
								.getUserObject();
						CompanySettingServerActionManager.getInstance()
								.deleteTaxAccount(vo);
						this.table.getDataBox().removeElement(element);
					}
				} catch (ServerActionException e) {
					// A failed deletion returns before the flag is saved, so the stored setting is
					// left unchanged.
					ClientUtil.showException(this, e);
					return;
				}
			} else {
				this.cbAccumulateTax.setValue(true);
			}
		}
		try {
			// Settings are fetched fresh and only the flag for this side is changed before the
			// whole object is saved back.
			AccountingSettingsVO vo = CompanySettingServerActionManager
					.getInstance().getAccountingSettings();
			this.setAccumulateTaxFlag(vo, this.cbAccumulateTax
					.getSelectedItem().toString(), isSale);
			CompanySettingServerActionManager.getInstance()
					.updateAccoutingSettings(vo);
			checkError(vo, isSale);
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * Saves the picked account as the rate-zero row for the given side, in place of any existing
	 * one, then reloads. An empty pick does nothing.
	 */
	private void updateUniformAccount(boolean isSale) {
		// Purchase branch: builds a new row with rate zero, deletes any existing zero-rate row,
		// then adds the new one. On failure it shows the exception and skips the reload.
		if (!isSale) {
			if (this.txtPurchaseUniformAccount.getText().length() > 0) {
				TaxAccountVO vo = new TaxAccountVO();
				vo.setAccountNumber(this.txtPurchaseUniformAccount.getText());
				setTaxRate(vo, BigDecimal.ZERO, isSale);
				TaxAccountVO oldVO = getUniformAccountVO(isSale);
				try {
					if (oldVO != null)
						CompanySettingServerActionManager.getInstance()
								.deleteTaxAccount(oldVO);
					// Deleting before adding keeps at most one zero-rate row per side through this
					// path.
					CompanySettingServerActionManager.getInstance()
							.addTaxAccount(vo);
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
					return;
				}
				initData();
			}
		} else {
			// Sale branch, identical to the purchase branch apart from the picker and the rate
			// field.
			if (this.txtSaleUniformAccount.getText().length() > 0) {
				TaxAccountVO vo = new TaxAccountVO();
				vo.setAccountNumber(this.txtSaleUniformAccount.getText());
				setTaxRate(vo, BigDecimal.ZERO, isSale);
				TaxAccountVO oldVO = getUniformAccountVO(isSale);
				try {
					if (oldVO != null)
						CompanySettingServerActionManager.getInstance()
								.deleteTaxAccount(oldVO);
					CompanySettingServerActionManager.getInstance()
							.addTaxAccount(vo);
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
					return;
				}
				initData();
			}
		}
	}

	/**
	 * Asks for a rate and an account in one OK/Cancel dialog, checks them, and adds the row on the
	 * server. The rate must parse as a double, be greater than zero (zero is reserved for the
	 * uniform row), and not match an existing rate numerically. The account must not be blank.
	 */
	private void addTax(boolean isSale) {
		this.isSale(isSale);

		TextLabelPanel txtLabelPanel = new TextLabelPanel();
		AccountPickPane txtAccount = new AccountPickPane();
		txtAccount.getTextField().setEditable(false);
		txtAccount.setShowDescription(true);
		txtAccount.getDescriptionTextField().setColumns(30);
		txtAccount.getTextField().setBorder(UnderlineBorder.INSTANCE);

		// A space joins the side name and the rate label only when the language code equals the
		// default locale's string.
		String t = ClientContext.getLanguageCode().equalsIgnoreCase(
				ClientConst.DEFAULT_LOCALE.toString()) ? " " : "";
		Object[] options = new Object[] {
				getNameLowerCase(isSale)
						+ t
						+ CompanySettingsUtil
								.getString("PageValueAddedTaxPane.TaxRate"),
				txtLabelPanel,
				CompanySettingsUtil
						.getString("AbstractTaxPagePane.ChartofAccount"),
				txtAccount };
		int answer = JOptionPane.showConfirmDialog(this, options,
				CompanySettingsUtil.getString("AbstractTaxPagePane.Input"),
				JOptionPane.OK_CANCEL_OPTION);
		if (answer == JOptionPane.OK_OPTION) {
			String rate = txtLabelPanel.getText();
			try {
				Double.valueOf(rate);
			} catch (NumberFormatException ex) {
				ClientUtil.showMessage(this, CompanySettingsUtil.getString(
						"AbstractTaxPagePane.Invalidtaxrate"));
				return;
			}

			// The rate is the percentage as typed, because TextLabelPanel shows a "%" suffix and
			// the value is not scaled. For example, "0" or "-3" is refused here.
			double taxRate = Double.valueOf(rate).doubleValue();
			if (taxRate <= 0.0) {
				ClientUtil.showMessage(this, CompanySettingsUtil.getString(
						"AbstractTaxPagePane.Invalidtaxrate"));
				return;
			}

			String account = txtAccount.getText();
			if ((account == null) || (account.trim().length() <= 0)) {
				CommonUI.showInputRequied(
						this,
						CompanySettingsUtil.getString(
								"AbstractTaxPagePane.TaxAccount",
								getNameLowerCase(isSale)));
				return;
			}
			// Duplicate test: typing "5" gives 5.0, and new BigDecimal(5.0) compares equal to a
			// stored 5.00, so the row is refused.
			for (Iterator localIterator = this.table.getDataBox().iterator(); localIterator
					.hasNext();) {
				Element element = (Element) localIterator.next();

				TaxAccountVO vo = (TaxAccountVO) element.getUserObject();
				if (getTaxRate(vo, isSale) != null
						&& getTaxRate(vo, isSale).compareTo(new BigDecimal(taxRate)) == 0) {
					CommonUI.showMessage(
							this,
							getNameLowerCase(isSale)
									+ " "
									+ CompanySettingsUtil.getString(
											"AbstractTaxPagePane.TaxRateExist",
											taxRate + ""));
					return;
				}

			}

			TaxAccountVO vo = new TaxAccountVO();
			vo.setAccountNumber(account);
			// Built from the double's string form, so "5" is stored as 5.0 rather than as the
			// binary expansion of the double.
			BigDecimal b = new BigDecimal(taxRate + "");

			setTaxRate(vo, b, isSale);
			try {
				CompanySettingServerActionManager.getInstance().addTaxAccount(
						vo);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				return;
			}
			// Reloads so the new row appears and the checks run again.
			initData();
		}
	}

	/**
	 * After confirmation, deletes each selected row on the server and removes it from the table,
	 * then reloads. The first server failure stops the loop, shows the error, and skips the
	 * reload.
	 */
	private void deleteTax(boolean isSale) {
		this.isSale(isSale);

		int answer = CommonUI.showWarningConfirm(this, CompanySettingsUtil
				.getString("AbstractTaxPagePane.DeleteSelectedTax",
						getNameLowerCase(isSale)), JOptionPane.YES_NO_OPTION);
		if (answer == JOptionPane.YES_OPTION) {
			Collection elements = this.table.getDataBox().getSelectionModel()
					.getAllSelectedElement();
			// A null selection collection is skipped.
			if (elements != null) {
				try {
					for (Iterator it = elements.iterator(); it.hasNext();) {
						Element element = (Element) it.next();

						TaxAccountVO vo = (TaxAccountVO) element
								.getUserObject();
						CompanySettingServerActionManager.getInstance()
								.deleteTaxAccount(vo);
						this.table.getDataBox().removeElement(element);
					}
					initData();
				} catch (ServerActionException ex) {
					ClientUtil.showException(this, ex);
				}
			}
		}
	}

	/**
	 * Localized side label ("sales" or "purchase" resource) used in the labels and messages on
	 * this page.
	 */
	private String getNameLowerCase(boolean isSale) {
		if (isSale) {
			return CompanySettingsUtil.getString("PageSalesTaxPane.Sales");
		}
		return CompanySettingsUtil.getString("PagePurchaseTaxPane.Purchase");
	}

	/**
	 * Returns the first row, in data-box order, whose rate for the side is numerically zero. Rows
	 * with no rate are skipped, and null is returned when there is none.
	 */
	private TaxAccountVO getUniformAccountVO(boolean isSale) {
		if (!isSale) {
			Collection elements = this.purchaseTable.getDataBox()
					.getAllElements();
			Iterator it = elements.iterator();
			while (it.hasNext()) {
				Element element = (Element) it.next();
				TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
				BigDecimal rate = getTaxRate(rowVO, isSale);
				if (rate == null) {
					continue;
				}
				if (getTaxRate(rowVO, isSale).compareTo(BigDecimal.ZERO) == 0) {
					return rowVO;
				}
			}
		} else {
			Collection elements = this.saleTable.getDataBox().getAllElements();
			Iterator it = elements.iterator();
			while (it.hasNext()) {
				Element element = (Element) it.next();
				TaxAccountVO rowVO = (TaxAccountVO) element.getUserObject();
				BigDecimal rate = getTaxRate(rowVO, isSale);
				if (rate == null) {
					continue;
				}
				if (getTaxRate(rowVO, isSale).compareTo(BigDecimal.ZERO) == 0)
					return rowVO;
			}
		}
		return null;
	}

	/**
	 * Picks the sales or the purchase rate field of the row.
	 */
	public BigDecimal getTaxRate(TaxAccountVO vo, boolean isSale) {
		if (isSale) {
			return vo.getSalesTaxRate();
		}
		return vo.getPurchaseTaxRate();
	}

	/**
	 * Writes the rate to the sales or the purchase field only; the other field is left untouched.
	 */
	public void setTaxRate(TaxAccountVO vo, BigDecimal rate, boolean isSale) {
		if (isSale) {
			vo.setSalesTaxRate(rate);
		} else
			vo.setPurchaseTaxRate(rate);
	}

	/**
	 * The sale flag is SoVAT and the purchase flag is PoVAT, and checkError expects YES or NO.
	 */
	public void setAccumulateTaxFlag(AccountingSettingsVO vo, String flag,
			boolean isSale) {
		if (isSale)
			vo.setSoVAT(flag);
		else
			vo.setPoVAT(flag);
	}

	/**
	 * Read by initData to set the combos and by checkError to validate what is stored.
	 */
	public String getAccumulateTaxFlag(AccountingSettingsVO vo, boolean isSale) {
		if (isSale) {
			return vo.getSoVAT();
		}
		return vo.getPoVAT();
	}

	@Override
	public String getTitle() {
		return CompanySettingsUtil.getString("PageValueAddedTaxPane.Value-AddedTax");
	}

	@Override
	public String getDescription() {
		return CompanySettingsUtil.getString("PageValueAddedTaxPane.SetupValueAddedTaxForCompany");
	}

	/**
	 * Returns true without saving anything, because every edit on this page has already been sent
	 * to the server when it was made.
	 */
	@Override
	public boolean commit() throws Exception {
		return true;
	}

	/**
	 * Rate input for addTax: a text field with a "%" label on its right; getText returns the raw
	 * text, which addTax parses.
	 */
	class TextLabelPanel extends JPanel {
		private JTextField textField = new JTextField();

		public TextLabelPanel() {
			super();
			this.setLayout(new BorderLayout());
			this.add(textField, BorderLayout.CENTER);
			this.add(new JLabel("%"), BorderLayout.EAST);

		}

		public String getText() {
			return this.textField.getText();
		}

		public void setText(String text) {
			this.textField.setText(text);
		}

	}
}
