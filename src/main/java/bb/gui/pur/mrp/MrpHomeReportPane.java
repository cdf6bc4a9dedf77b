/*
 * Collects the criteria for an MRP report in a Swing panel and turns them into an MrpReportAgent.
 * init lays out a center grid of label and field rows and puts the panel built by getUppanel in
 * the north. Listeners switch the inputs between a part range and a BOM number, and enable the
 * date-dependent options only while a date is picked. getAgent reads every control, checks the
 * lead-time numbers and that the BOM exists, and returns null when a check fails. lastAudit must
 * be assigned before init runs, because init decides from it whether to add the last-audit row.
 */
package bb.gui.pur.mrp;

import bb.common.BB2TimeFactory;
import bb.common.BillPK;
import bb.common.MrpReportAgent;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UsageComboBox;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;

/**
 * MRP Home Report pane. 
 *
 * <p>
 * This class adopt the TableLayOut to do the UI work. 
 * </p>
 */

public class MrpHomeReportPane extends JPanel {

	/**
	 * Created lazily by getTxtCompute, which getUppanel calls during init; getAgent also goes
	 * through that getter.
	 */
	private YesNoComboBox txtCompute;

	private JLabel computeOrphanedSowoLabel;

	/**
	 * Its value goes to the agent's suppress-on-order-at-or-above-on-demand flag; it is shown in
	 * the north panel.
	 */
	YesNoComboBox txtSuppress = new YesNoComboBox();

	/**
	 * Placed in the north panel beside the Relations label.
	 */
	MRPUI.FilterComboBox txtFilter = new MRPUI.FilterComboBox();

	private JLabel suppressPartsThatLabel;

	/**
	 * Created lazily by getTxtDueParts; getAgent reads it as the list-past-due flag.
	 */
	private YesNoComboBox txtDueParts;
	private JLabel listPastDueLabel;

	private UsageComboBox cbUsage = new UsageComboBox();
	private JLabel listAllPartsLabel_1;
	/**
	 * Created lazily by getTxtDemand; getAgent reads it as the list-all-demand flag.
	 */
	private YesNoComboBox txtDemand;

	private JLabel listAllPartsLabel;
	private JPanel uppanel;

	/**
	 * Layout of centerPane; init fills that pane with label and field add calls in a fixed order.
	 */
	private TableLayout layout = new TableLayout(5, 5);

	JLabel jLabel1 = new JLabel();
	JPanel jPanel1 = new JPanel(
			new TableLayoutEx(
			new double[]{-1.0, -2.0, -1.0},
			new double[]{-2.0}, 5, 0));

	JLabel jLabel2 = new JLabel();
	JPanel jPanel2 = new JPanel(
			new TableLayoutEx(
			new double[]{-1.0, -2.0, -1.0},
			new double[]{-2.0}, 5, 0));

	JRadioButton rbPartFrom = new JRadioButton();
	JRadioButton rbBomNumber = new JRadioButton();

	BillNumberBrowsePane txtBomNumber = new BillNumberBrowsePane();

	JLabel lbLevel = new JLabel(PurchasingUtil.getString("MrpHomeReportPane.Level"));
	/**
	 * Starts at 1 and steps by 1 within 1 to 10. The model is built from ints, so getAgent can
	 * cast its value to Integer.
	 */
	JSpinner txtLevel = new JSpinner(new SpinnerNumberModel(1, 1, 10, 1));

	PartTypeComboBox txtBillType = new PartTypeComboBox();

	JPanel bomPane =
			new JPanel(
			new TableLayoutEx(
			new double[]{-1.0, -1.0, -2.0, -1.0},
			new double[]{-2.0}, 5, 0));


	JPanel jPanel4 =
			new JPanel(
			new TableLayoutEx(
			new double[]{-1.0, -2.0, -1.0},
			new double[]{-2.0}, 5, 0));

	JPanel multiPartPane = new JPanel(
			new TableLayoutEx(
			new double[]{-1.0, -2.0, -1.0},
			new double[]{-2.0}, 5, 0));

	JLabel jLabel5 = new JLabel();
	JPanel jPanel5 = new JPanel(
			new TableLayoutEx(
			new double[]{-1.0, -2.0, -1.0},
			new double[]{-2.0}, 5, 0));
	JLabel jLabel6 = new JLabel();
	JPanel jPanel6 = new JPanel(
			new TableLayoutEx(
			new double[]{-1.0, -2.0, -1.0},
			new double[]{-2.0}, 5, 0));
	JLabel jLabel9 = new JLabel();
	JPanel optionPane = new JPanel();
	JPanel centerPane = new JPanel();
	JTextField txtBuyerCode = new JTextField();
	JLabel jLabel11 = new JLabel();
	YesNoComboBox txtAssemblies = new YesNoComboBox();
	JTextField txtSalesOrderNumber = new JTextField();
	JLabel jLabel12 = new JLabel();
	JTextField txtWorkOrderNumber = new JTextField();
	JLabel lbWoProject = new JLabel();
	JTextField txtWoProject = new JTextField();
	JLabel jLabel13 = new JLabel();
	JPanel makeBuyPane = new JPanel();
	PartNumberBrowsePane txtPartNumberFrom = new PartNumberBrowsePane();
	JLabel jLabel14 = new JLabel();
	PartNumberBrowsePane txtPartNumberTo = new PartNumberBrowsePane();
	PartNumberBrowsePane txtMultiPartNumber = new PartNumberBrowsePane(true);
	PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();
	GridLayout gridLayout2 = new GridLayout();
	JRadioButton rbMake = new JRadioButton();
	JRadioButton rbBoth = new JRadioButton();
	JRadioButton rbBuy = new JRadioButton();
	JTextField txtCommodityCode = new JTextField();
	JLabel jLabel15 = new JLabel();
	AddressBrowserPickPane txtCustomerID = new AddressBrowserPickPane();
	YesNoComboBox txtMinQty = new YesNoComboBox(false);
	YesNoComboBox txtLeadTime = new YesNoComboBox(false);
	GridLayout gridLayout3 = new GridLayout();
	JCheckBox cbOnDemand = new JCheckBox();
	JCheckBox cbOnOrder = new JCheckBox();
	JCheckBox cbShowNotApproved = new JCheckBox();
	private ButtonGroup group = new ButtonGroup();
	Color background = ColorStore.BACKGROUND_HOMEPAGE;
	JLabel lbLastAudit = new JLabel(PurchasingUtil.getString("MrpHomePage.LastAudit"));
	DisplayTextField txtLastAudit = new DisplayTextField();
	/**
	 * Stays empty unless the second constructor sets it; init adds the last-audit row only when
	 * this is not empty.
	 */
	String lastAudit = "";

	JLabel lbListAllPartNumbers = new JLabel(PurchasingUtil.getString("MrpHomePage.ListallPartNumbers"));
	YesNoComboBox txtListAllPartNumbers = new YesNoComboBox(false);
	/**
	 * Starts with no date, so the options that depend on the date begin disabled until the item
	 * listener in init sees a date.
	 */
	JDatePicker txtTo = new JDatePicker(null);

	ButtonGroup bgPartBom = new ButtonGroup();

	/**
	 * Starts checked but disabled; getAgent reads it only when a date is picked.
	 */
	JCheckBox cbListZeroNeedBefore = new JCheckBox(PurchasingUtil.getString("MrpHomeReportPane.ShowNeedQtyOnly"), true);


	JCheckBox cbShowZeroMustOrder = new JCheckBox(PurchasingUtil.getString("MrpHomeReportPane.ShowZeroMustOrder"), false);

	YesNoComboBox cbConsiderInSTO = new YesNoComboBox(false);

	JCheckBox cbIncludToleranceQty = new JCheckBox();

	NumberTextField txtLeadTimeFrom = new NumberTextField();

	NumberTextField txtLeadTimeTo = new NumberTextField();

	/**
	 * Shares a button group with rbByStartDate, which getUppanel builds. Only this button is read,
	 * so picking "by start date" sends false.
	 */
	JRadioButton rbByReqDate = new JRadioButton(PurchasingUtil.getString("MrpHomeReportPane.ByReqDate"));

	JRadioButton rbByStartDate = new JRadioButton(PurchasingUtil.getString("MrpHomeReportPane.ByStartDate"));

	/**
	 * Leaves lastAudit empty, so no last-audit row is added.
	 */
	public MrpHomeReportPane(){
		super();
		init();
	}

	/**
	 * Sets lastAudit before init, because init reads it once to decide whether to add the
	 * last-audit row.
	 */
	public MrpHomeReportPane(String lastAudit){
		super();
		this.lastAudit = lastAudit;
		init();
	}

	/**
	 * Builds the agent from the current state of every control. It returns null when the lead-time
	 * checks fail or the named BOM does not exist, and callers must handle that. Text fields are
	 * trimmed before anything is read.
	 */
	public MrpReportAgent getAgent(){
		ClientUtil.trimWindowTextFields(this);
		MrpReportAgent agent = new MrpReportAgent();
		agent.setListAllDemand(getTxtDemand().getValue());
		agent.setListPastDue(getTxtDueParts().getValue());
		agent.setSuppressPartOnorderEqualOrLargeOndemand(txtSuppress.getValue());
		agent.setComputeOrpSOWO(getTxtCompute().getValue());
		agent.setListUsage(cbUsage.getSelectedItem().toString());
		agent.setBuyerCode(txtBuyerCode.getText());
		agent.setCommodityCode(txtCommodityCode.getText());
		agent.setCustomerId(txtCustomerID.getText());
		agent.setIncludeAssembly(txtAssemblies.getValue());
		agent.setLeadTime(txtLeadTime.getValue());
		// A non-empty From field that fails ClientUtil.isDoubleDigit stops the method with null.
		// The partly filled agent is dropped.
		if (!txtLeadTimeFrom.getText().isEmpty() && !ClientUtil.isDoubleDigit(
				EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.LeadTimeFrom"), txtLeadTimeFrom, this)) {
			return null;
		}
		// Same check for the To field, labelled with the shared "to" text.
		if (!txtLeadTimeTo.getText().isEmpty() && !ClientUtil.isDoubleDigit(GeneralUtil.getString("General.ToSemicolon"), txtLeadTimeTo, this)) {
			return null;
		}
		// The date and its three options reach the agent only when a date is picked; otherwise
		// they keep whatever the agent holds by default.
		java.util.Date date = txtTo.getSelectedDate();
		if(date != null){
			java.util.Date dateNow = new java.util.Date(System.currentTimeMillis());
			// A date earlier than now is moved up to now. For example, the listener accepts
			// today's date because it compares rounded days, but a picked time earlier today is
			// replaced here by the current time.
			if(date.before(dateNow)){
				date = dateNow;
			}
			agent.setTDate(date);
			agent.setListZeroNeedBefore(cbListZeroNeedBefore.isSelected());
			agent.setShowZeroMustOrder(cbShowZeroMustOrder.isSelected());
			agent.setByWoReqDate(rbByReqDate.isSelected());
		}
		// The three make/buy buttons share one group and rbBoth starts selected, so one of "X",
		// "BUY" or "MAKE" is sent.
		if (rbBoth.isSelected()) {
			agent.setMakeBuy("X");
		}
		if (rbBuy.isSelected()) {
			agent.setMakeBuy("BUY");
		}
		if (rbMake.isSelected()) {
			agent.setMakeBuy("MAKE");
		}
		agent.setMinQty(txtMinQty.getValue());
		// The part-range path runs whenever the BOM button is not selected. That includes the
		// start, since neither button of bgPartBom is selected at first.
		if (!rbBomNumber.isSelected()) {
			agent.setPartNumberFrom(txtPartNumberFrom.getText());//from
			agent.setPartNumberTo(txtPartNumberTo.getText());//to
			agent.setPartType(txtPartType.getSelectedItem().toString());//part type
			if (txtMultiPartNumber.getText() != null && !txtMultiPartNumber.getText().isEmpty()) {
				// The list is upper-cased and then split on commas without trimming, so "a, b"
				// gives "A" and " B".
				String[] pnList = txtMultiPartNumber.getText().toUpperCase().split(",");
				agent.setPartNumbers(pnList);
			}
		} else {
			// The BOM key is the upper-cased bill number with the selected bill type. If no such
			// BOM exists, a message is shown, focus returns to the number field, and null is
			// returned.
			BillPK pk = new BillPK(txtBomNumber.getText().toUpperCase(), txtBillType.getSelectedItem().toString());
			if (!BomActionManager.isBomExistent(pk)) {
				EngineeringUtil.showBomNotExist(this, pk);
				txtBomNumber.requestFocus();
				return null;
			}
			agent.setBillPk(pk);
			// The BOM explosion depth comes from the spinner, which allows 1 to 10.
			agent.setLevel((Integer) txtLevel.getValue());
		}
		agent.setSalesOrderNumber(txtSalesOrderNumber.getText());

		agent.setShowOnDemand(cbOnDemand.isSelected());
		agent.setShowOnOrder(cbOnOrder.isSelected());
		agent.setShowNotReviewOrder(cbShowNotApproved.isSelected());
		agent.setWorkOrderNumber(txtWorkOrderNumber.getText());

		agent.setListAllPart(txtListAllPartNumbers.getValue());
		agent.setWoProject(txtWoProject.getText());
		agent.setConsiderInSTO(cbConsiderInSTO.getValue());
		agent.setIncludeToleranceQty(cbIncludToleranceQty.isSelected());
		// Both lead-time bounds are read here, after the checks near the top have passed.
		agent.setLeadTimeFrom(txtLeadTimeFrom.getTextNumberNull());
		agent.setLeadTimeTo(txtLeadTimeTo.getTextNumberNull());
		return agent;
	}

	/**
	 * Builds both panels, wires the listeners and sets the starting enabled states. The center
	 * pane fills this panel's CENTER, and the north panel comes from getUppanel.
	 */
	private void init(){
		bomPane.add(txtBomNumber, "0,0");
		bomPane.add(txtBillType, "1,0");
		bomPane.add(lbLevel, "2,0");
		bomPane.add(txtLevel, "3,0");

		// Makes the part-range and BOM choices mutually exclusive.
		bgPartBom.add(rbPartFrom);
		bgPartBom.add(rbBomNumber);

		this.setLayout(new BorderLayout());
		this.setBackground(background);
		this.add(centerPane);
		jLabel1.setText(PurchasingUtil.getString("MrpHomePage.BuyerCode"));
		centerPane.setLayout(layout);
		jLabel2.setText(PurchasingUtil.getString("MrpHomePage.SO"));
		rbPartFrom.setText(PurchasingUtil.getString("MrpHomePage.Part"));
		// The BOM number and level start disabled to match the part-range inputs, which start
		// enabled.
		txtBomNumber.setEnabled(false);
		txtLevel.setEnabled(false);
		lbLevel.setOpaque(false);
		rbPartFrom.setOpaque(false);
		rbBomNumber.setOpaque(false);
		bomPane.setOpaque(false);
		cbListZeroNeedBefore.setOpaque(false);
		cbListZeroNeedBefore.setEnabled(false);
		cbShowZeroMustOrder.setOpaque(false);
		cbShowZeroMustOrder.setEnabled(false);
		// Enables the BOM inputs and disables the part-range inputs when the BOM button is
		// selected, and the reverse when it is not. It then refreshes the text-field borders.
		rbBomNumber.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						txtBomNumber.setEnabled(rbBomNumber.isSelected());
						txtLevel.setEnabled(rbBomNumber.isSelected());
						txtBillType.setEnabled(rbBomNumber.isSelected());
						txtPartNumberFrom.setEnabled(!rbBomNumber.isSelected());
						txtPartNumberTo.setEnabled(!rbBomNumber.isSelected());
						txtPartType.setEnabled(!rbBomNumber.isSelected());
						ClientUtil.setTextFieldBorder(MrpHomeReportPane.this);
					}
				});


		// Does the same as the BOM listener and reads the same BOM button, so clicking either
		// button leaves the same enabled states.
		rbPartFrom.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						txtBomNumber.setEnabled(rbBomNumber.isSelected());
						txtLevel.setEnabled(rbBomNumber.isSelected());
						txtBillType.setEnabled(rbBomNumber.isSelected());
						txtPartNumberFrom.setEnabled(!rbBomNumber.isSelected());
						txtPartNumberTo.setEnabled(!rbBomNumber.isSelected());
						txtPartType.setEnabled(!rbBomNumber.isSelected());
						ClientUtil.setTextFieldBorder(MrpHomeReportPane.this);
					}
				});


		rbBomNumber.setText(PurchasingUtil.getString("MrpHomePage.BOM"));
		jLabel5.setText(PurchasingUtil.getString("MrpHomePage.CommodityCode"));
		jLabel6.setText(PurchasingUtil.getString("MrpHomePage.MinQty"));
		jLabel9.setText(PurchasingUtil.getString("MrpHomePage.ListonReport"));
		jLabel11.setText(PurchasingUtil.getString("MrpHomePage.Assemblies"));
		jLabel12.setText(PurchasingUtil.getString("MrpHomePage.OrWO"));
		jLabel14.setText(PurchasingUtil.getString("MrpHomePage.to"));
		lbWoProject.setText(PurchasingUtil.getString("MrpHomePage.woProject"));
		makeBuyPane.setLayout(gridLayout2);
		rbMake.setOpaque(false);
		rbMake.setText(GeneralUtil.getString("MakeBuyComboBox.MAKE"));
		rbBoth.setOpaque(false);
		// Default make/buy choice; with it getAgent sends "X".
		rbBoth.setSelected(true);
		rbBoth.setText(GeneralUtil.getString("MakeBuyComboBox.MAKE")
				+ "/" + GeneralUtil.getString("MakeBuyComboBox.BUY"));
		rbBuy.setOpaque(false);
		rbBuy.setText(GeneralUtil.getString("MakeBuyComboBox.BUY"));
		// Both detail checkboxes start checked, and the not-approved option starts unchecked.
		cbOnDemand.setSelected(true);
		cbOnOrder.setSelected(true);
		cbShowNotApproved.setSelected(false);
		group.add(rbBuy);
		group.add(rbMake);
		group.add(rbBoth);
		jLabel15.setText(PurchasingUtil.getString("MrpHomePage.CustomerID"));
		optionPane.setLayout(gridLayout3);
		cbOnDemand.setOpaque(false);
		cbOnDemand.setText(PurchasingUtil.getString("MrpHomePage.OnDemanddetailsbySOorWO"));
		cbOnOrder.setOpaque(false);
		cbOnOrder.setText(PurchasingUtil.getString("MrpHomePage.OnOrderdetailsbyPOorWO"));
		cbShowNotApproved.setOpaque(false);
		cbShowNotApproved.setText(PurchasingUtil.getString("MrpHomeReportPane.ShowNotApprovedOrders"));
		centerPane.setBackground(background);
		jPanel1.setBackground(background);
		jPanel2.setBackground(background);
		jPanel4.setBackground(background);
		multiPartPane.setBackground(background);
		makeBuyPane.setBackground(background);
		makeBuyPane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		jPanel5.setBackground(background);
		jPanel6.setBackground(background);
		optionPane.setBackground(background);
		lbListAllPartNumbers.setBackground(background);
		// A GridLayout made with the no-argument constructor has one row, so the option checkboxes
		// sit side by side. The columns value does not matter while rows is non-zero.
		gridLayout3.setColumns(0);
		gridLayout3.setHgap(5);
		gridLayout2.setHgap(5);
		centerPane.add(jLabel1, null);
		centerPane.add(jPanel1, null);
		jPanel1.add(txtBuyerCode, "0,0");
		jPanel1.add(jLabel11, "1,0");
		jPanel1.add(txtAssemblies, "2,0");
		centerPane.add(jLabel2, null);
		centerPane.add(jPanel2, null);
		jPanel2.add(txtSalesOrderNumber, "0,0");
		jPanel2.add(jLabel12, "1,0");
		jPanel2.add(txtWorkOrderNumber, "2,0");
		centerPane.add(lbWoProject, null);
		centerPane.add(txtWoProject, null);
		// Part-range row: from and to fields. The next rows hold the comma-separated part list
		// with the part type, the list-all option, and the BOM row.
		centerPane.add(rbPartFrom, null);
		centerPane.add(jPanel4, null);
		centerPane.add(new JLabel(PurchasingUtil.getString("MrpHomeReportPane.or")));
		centerPane.add(multiPartPane, null);

		// The yes/no box takes the center of a BorderLayout, and its explanatory label sits to the
		// east.
		JPanel listAllPane = new JPanel(new BorderLayout());
		JLabel lbAllPart = new JLabel(PurchasingUtil.getString("MrpHomeReportPane.InSOWOPartRange"));
		listAllPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE);

		listAllPane.add(txtListAllPartNumbers);
		listAllPane.add(lbAllPart, BorderLayout.EAST);
		centerPane.add(lbListAllPartNumbers, null);
		centerPane.add(listAllPane, null);
		centerPane.add(rbBomNumber, null);
		centerPane.add(bomPane, null);
		jPanel4.add(txtPartNumberFrom, "0,0");
		jPanel4.add(jLabel14, "1,0");
		jPanel4.add(txtPartNumberTo, "2,0");
		multiPartPane.add(txtMultiPartNumber, "0,0");
		multiPartPane.add(new JLabel(PurchasingUtil.getString("MrpHomeReportPane.PartType")), "1,0");
		multiPartPane.add(txtPartType, "2,0");
		centerPane.add(jLabel13, null);
		centerPane.add(makeBuyPane, null);
		makeBuyPane.add(rbMake, null);
		makeBuyPane.add(rbBuy, null);
		makeBuyPane.add(rbBoth, null);
		centerPane.add(jLabel5, null);
		centerPane.add(jPanel5, null);
		jPanel5.add(txtCommodityCode, "0,0");
		jPanel5.add(jLabel15, "1,0");
		jPanel5.add(txtCustomerID, "2,0");
		centerPane.add(jLabel6, null);
		centerPane.add(jPanel6, null);
		jPanel6.add(txtMinQty, "0,0");
		jPanel6.add(new JLabel(PurchasingUtil.getString("MrpHomeReportPane.ConsiderInSTO")), "1,0");
		jPanel6.add(cbConsiderInSTO, "2,0");

		// The standard lead-time yes/no box sits in the first cell, followed by the From field and
		// the To field with their labels.
		JPanel leadTimePane = new JPanel(new TableLayoutEx(new double[]{-1.0, -2.0, -1.0, -2.0, -1.0}, new double[]{-2.0}, 5, 5));
		leadTimePane.add(txtLeadTime, "0,0");
		leadTimePane.add(new JLabel(EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.LeadTimeFrom")), "1,0");
		leadTimePane.add(txtLeadTimeFrom, "2,0");
		leadTimePane.add(new JLabel(GeneralUtil.getString("General.ToSemicolon")), "3,0");
		leadTimePane.add(txtLeadTimeTo, "4,0");

		centerPane.add(new JLabel(PurchasingUtil.getString("MrpHomePage.StdLeadTime")), null);
		centerPane.add(leadTimePane, null);
		ClientUtil.setOpaque(leadTimePane, false);

		centerPane.add(jLabel9, null);
		centerPane.add(optionPane, null);
		optionPane.add(cbOnDemand, null);
		optionPane.add(cbOnOrder, null);
		optionPane.add(cbShowNotApproved, null);

		// Adds the last-audit row only when a value was passed to the constructor.
		if(!"".equalsIgnoreCase(lastAudit)){
			centerPane.add(lbLastAudit);
			centerPane.add(txtLastAudit);
			txtLastAudit.setBackground(background);
			txtLastAudit.setText(lastAudit);
		}
		// The scrap-quantity checkbox is shown only when the company uses operation scrap.
		// getAgent still reads it, and it stays unchecked when hidden.
		if (CompanySettingsUtil.isUseOperationScrap()) {
			centerPane.add(new JLabel(
					CompanySettingsUtil.getString("CompanyUIDefaultsPane.MrpSumScrapQty")),
			null);
			centerPane.add(cbIncludToleranceQty, null);
		}
		// Adds the north panel; getUppanel also resets the date radio buttons.
		this.add(getUppanel(), BorderLayout.NORTH);

		// Enables the four date-dependent controls while a date is picked and disables them when
		// it is cleared. A date whose day is before today's day is reset to the current time and a
		// message is shown.
		txtTo.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent e){
				if(txtTo.getSelectedDate() != null){
					cbListZeroNeedBefore.setEnabled(true);
					cbShowZeroMustOrder.setEnabled(true);
					rbByReqDate.setEnabled(true);
					rbByStartDate.setEnabled(true);
					// Both sides are rounded first, so any time on the current day passes this
					// check.
					if (ClientUtil.getRoundDate(txtTo.getSelectedDate()).before(
                            ClientUtil.getRoundDate(BB2TimeFactory.getBB2Time()))) {
						txtTo.setSelectedDate(BB2TimeFactory.getBB2Time());
						ClientUtil.showMessage(MrpHomeReportPane.this, PurchasingUtil.getString("MrpHomeReportPane.DateNotEarlierToday"));
					}
				}
				else{
					cbListZeroNeedBefore.setEnabled(false);
					cbShowZeroMustOrder.setEnabled(false);
					rbByReqDate.setEnabled(false);
					rbByStartDate.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Builds the north panel with the report options.
	 * @return The north panel.
	 */
	protected JPanel getUppanel(){
		// The button group and radio states are reset on every call, but the panel itself is built
		// only once and then reused. By request date is selected and both buttons are disabled
		// until a date is chosen.
		ButtonGroup bgByDate = new ButtonGroup();
		bgByDate.add(rbByReqDate);
		bgByDate.add(rbByStartDate);
		rbByReqDate.setEnabled(false);
		rbByStartDate.setEnabled(false);
		rbByReqDate.setSelected(true);
		rbByStartDate.setSelected(false);
		if (uppanel == null) {
			uppanel = new JPanel();
			uppanel.setBackground(background);
			uppanel.setLayout(new TableLayout());
			uppanel.add(new JLabel(PurchasingUtil.getString("MrpHomeReportPane.MRPTo")));
			JPanel datePane = new JPanel(new TableLayoutEx(new double[]{-1.0, -2.0, -2.0}, new double[]{-2.0}));
			datePane.add(txtTo, "0,0");
			datePane.add(cbListZeroNeedBefore, "1,0");
			uppanel.add(datePane);
			JPanel rbDatePane = new JPanel(new TableLayoutEx(new double[]{-1.0, -2.0, -2.0}, new double[]{-2.0}));
			rbDatePane.add(rbByReqDate, "0,0");
			rbDatePane.add(rbByStartDate, "1,0");
			// An empty label fills the label position before the by-date radio pair.
			uppanel.add(new JLabel());
			uppanel.add(rbDatePane);
			// Each option label is followed by its control. The getters create them on first use,
			// so the same instances are the ones getAgent reads later.
			uppanel.add(getListAllPartsLabel());
			uppanel.add(getTxtDemand());
			uppanel.add(getListAllPartsLabel_1());
			uppanel.add(cbUsage);
			uppanel.add(getListPastDueLabel());
			uppanel.add(getTxtDueParts());
			uppanel.add(getSuppressPartsThatLabel());
			uppanel.add(txtSuppress);
			uppanel.add(new JLabel(PurchasingUtil.getString("MrpHomeReportPane.Relations")));
			uppanel.add(txtFilter);
			uppanel.add(getComputeOrphanedSowoLabel());
			uppanel.add(getTxtCompute());
		}
		return uppanel;
	}

	/**
	 * This method initializes listAllPartsLabel
	 *
	 * @return javax.swing.JLabel
	 */
	protected JLabel getListAllPartsLabel(){
		// Created on first call with its localized text, and the same instance is returned after
		// that.
		if (listAllPartsLabel == null) {
			listAllPartsLabel = new JLabel();
			listAllPartsLabel.setText(PurchasingUtil.getString("MrpHomePage.ListAllPartswithDemand"));
		}
		return listAllPartsLabel;
	}

	/**
	 * This method initializes txtDemand
	 *
	 * @return the yes/no combo box
	 */
	protected YesNoComboBox getTxtDemand(){
		// Created on first call with the false argument, and the same instance is reused after
		// that.
		if (txtDemand == null) {
			txtDemand = new YesNoComboBox(false);
		}
		return txtDemand;
	}


	/**
	 * This method initializes listAllPartsLabel_1
	 *
	 * @return javax.swing.JLabel
	 */
	protected JLabel getListAllPartsLabel_1(){
		// Created once; labels the usage combo box that follows it in the north panel.
		if (listAllPartsLabel_1 == null) {
			listAllPartsLabel_1 = new JLabel();
			listAllPartsLabel_1.setText(PurchasingUtil.getString("MrpHomePage.ListAllPartswithUsage"));
		}
		return listAllPartsLabel_1;
	}

	/**
	 * This method initializes listPastDueLabel
	 *
	 * @return javax.swing.JLabel
	 */
	protected JLabel getListPastDueLabel(){
		// Created once; labels the past-due yes/no box.
		if (listPastDueLabel == null) {
			listPastDueLabel = new JLabel();
			listPastDueLabel.setText(PurchasingUtil.getString("MrpHomePage.ListListPastDueParts"));
		}
		return listPastDueLabel;
	}

	/**
	 * This method initializes txtDueParts
	 *
	 * @return the yes/no combo box
	 */
	protected YesNoComboBox getTxtDueParts(){
		// Created on first call with the no-argument constructor, unlike the other lazily built
		// yes/no boxes.
		if (txtDueParts == null) {
			txtDueParts = new YesNoComboBox();
		}
		return txtDueParts;
	}

	/**
	 * This method initializes suppressPartsThatLabel
	 *
	 * @return javax.swing.JLabel
	 */
	protected JLabel getSuppressPartsThatLabel(){
		// Created once; labels txtSuppress in the north panel.
		if (suppressPartsThatLabel == null) {
			suppressPartsThatLabel = new JLabel();
			suppressPartsThatLabel.setText(PurchasingUtil.getString("MrpHomePage.SuppressPartsthatOnOrderisEqualorLargerthanOnDemand"));
		}
		return suppressPartsThatLabel;
	}

	/**
	 * This method initializes computeOrphanedSowoLabel
	 *
	 * @return javax.swing.JLabel
	 */
	protected JLabel getComputeOrphanedSowoLabel(){
		// Created once; labels the compute yes/no box returned by getTxtCompute.
		if (computeOrphanedSowoLabel == null) {
			computeOrphanedSowoLabel = new JLabel();
			computeOrphanedSowoLabel.setText(PurchasingUtil.getString("MrpHomePage.ComputeOrphanedSOWO"));
		}
		return computeOrphanedSowoLabel;
	}

	/**
	 * This method initializes txtCompute
	 *
	 * @return the yes/no combo box
	 */
	protected YesNoComboBox getTxtCompute(){
		// Created on first call with the false argument; getAgent reads it as the compute-orphaned
		// SO/WO flag.
		if (txtCompute == null) {
			txtCompute = new YesNoComboBox(false);
		}
		return txtCompute;
	}
}
