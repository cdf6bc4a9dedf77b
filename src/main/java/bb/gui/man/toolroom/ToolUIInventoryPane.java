/*
 * Builds an inventory panel for a tool out of Swing components. Labels and value components are
 * created as fields, then init() gives the labels localized text, aligns the values and nests
 * everything into four sub-panes placed side by side in a grid. The left and center sub-panes pair
 * labels with browser panes for stock quantities and with the cost and price fields. The right
 * sub-pane holds quantity limits, usage, lead time and the last purchase order, and the code
 * sub-pane shows five bold, centered code fields. Nothing here puts values into the fields; the
 * pane only sets their look and placement.
 */
package bb.gui.man.toolroom;

import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.InQABrowserPane;
import bb.gui.swing.browserpane.InSIPBrowserPane;
import bb.gui.swing.browserpane.InSITBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.MRPButton;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.browserpane.OnloanBrowserPane;
import bb.gui.swing.browserpane.POBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Fields are package-private, so other classes in this package can reach the value components
 * directly to read or fill them.
 */
public class ToolUIInventoryPane extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel mainPane = new JPanel();
	GridLayout mainLayout = new GridLayout();
	TableLayout itemPaneLayout = new TableLayout();
	JPanel leftPane = new JPanel();
	/**
	 * paneLayout arranges the left sub-pane. borderLayout6, rightPaneLayout and borderLayout14 are
	 * the matching TableLayout instances for the center, right and code sub-panes, and all four
	 * are built with the same (5, 2) arguments.
	 */
	TableLayout paneLayout = new TableLayout(5, 2);
	JLabel lbHand = new JLabel();

	InWIPBrowserPane txtInWip = new InWIPBrowserPane();

	JLabel lbInWip = new JLabel();
	OnOrderBrowserPane txtOrder = new OnOrderBrowserPane();
	JLabel lbOrder = new JLabel();
	OnDemandBrowserPane txtDemand = new OnDemandBrowserPane();
	JLabel lbDemand = new JLabel();
	OnHandBrowserPane txtHand = new OnHandBrowserPane();
	JPanel centerPane = new JPanel();
	/**
	 * Cost and price values use DisplayTextField and are later wrapped by PermissionPanel before
	 * being added. The wrapper, not the field itself, is the component placed in the layout.
	 */
	JTextField txtAverageCost = new DisplayTextField();
	TableLayout borderLayout6 = new TableLayout(5, 2);
	JLabel lbLoan = new JLabel();
	JLabel lbAverageCost = new JLabel();
	JTextField txtListPrice = new DisplayTextField();
	/**
	 * Despite its name, this label gets the List_Price text and sits next to the list price field.
	 */
	JLabel lbStandartPrice = new JLabel();
	InQABrowserPane txtInQA = new InQABrowserPane();
	JLabel lbInQA = new JLabel();
	OnloanBrowserPane txtOnLoan = new OnloanBrowserPane();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	MRPButton btnMrp = new MRPButton();
	JLabel jLabel1 = new JLabel();
	JTextField txtStdCost = new DisplayTextField();
	JPanel rightPane = new JPanel();
	TableLayout rightPaneLayout = new TableLayout(5, 2);
	JLabel jLabel2 = new JLabel();
	JTextField txtYrUsage = new DisplayTextField();
	JLabel lbYrUsage = new JLabel();
	JTextField txtLeadTime = new DisplayTextField();
	JLabel lbQtrUsage = new JLabel();
	JTextField txtQtrUsage = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	JTextField txtMaxQty = new DisplayTextField();
	JLabel jLabel6 = new JLabel();
	JTextField txtMinQty = new DisplayTextField();
	JLabel lbLastPurchaseCost = new JLabel();
	JTextField txtLastPurchaseCost = new DisplayTextField();

	JLabel lbLastPO = new JLabel();
	POBrowserPane txtLastPO = new POBrowserPane();
	/**
	 * The owning tool screen, handed in by the constructor and kept for the life of the pane.
	 */
	ToolUI toolUI = null;
	JLabel jLabel10 = new JLabel();
	InSIPBrowserPane txtInSip = new InSIPBrowserPane();
	JPanel codePane = new JPanel();
	JTextField txtPCode = new DisplayTextField();
	JLabel jLabel11 = new JLabel();
	TableLayout borderLayout14 = new TableLayout(5, 2);
	JTextField txtCCode = new DisplayTextField();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JTextField txtOCode = new DisplayTextField();
	JTextField txtDCode = new DisplayTextField();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JTextField txtECode = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	InSITBrowserPane txtInSIT = new InSITBrowserPane();

	/**
	 * Stores the owning screen first and then builds the whole component tree. init() runs only
	 * from here, once per instance.
	 */
	public ToolUIInventoryPane(ToolUI toolUI) {
		this.toolUI = toolUI;
		init();
	}

	private void init() {
		// Only the five code fields are made bold; every other value field keeps its default font.
		ClientUtil.setBoldFont(txtPCode);
		ClientUtil.setBoldFont(txtCCode);
		ClientUtil.setBoldFont(txtOCode);
		ClientUtil.setBoldFont(txtDCode);
		ClientUtil.setBoldFont(txtECode);
		// The titled border has 0 px top inset and 10 px left, bottom and right insets. Its title
		// comes from the PartUIInventoryPane.Inventory key, and most label texts below come from
		// PartInventoryPane keys.
		this.setBorder(ClientUtil.createTitleBorder(
				EngineeringUtil.getString("PartUIInventoryPane.Inventory"),
				new Insets(0, 10, 10, 10)));
		this.setLayout(borderLayout1);
		// The default GridLayout has a single row, so the four sub-panes added later (left,
		// center, right, code) become equal-width cells in one row. They are spaced 10 px apart
		// horizontally and 5 px vertically.
		mainPane.setLayout(mainLayout);
		mainLayout.setColumns(4);
		mainLayout.setHgap(10);
		mainLayout.setVgap(5);

		leftPane.setLayout(paneLayout);
		lbHand.setText(EngineeringUtil.getString("PartInventoryPane.OnHand"));
		lbInWip
				.setText(EngineeringUtil.getString("PartInventoryPane.InWIp"));
		lbOrder
				.setText(EngineeringUtil.getString("PartInventoryPane.OnOrder"));
		lbDemand.setText(EngineeringUtil
				.getString("PartInventoryPane.OnDemand"));
		// Money and quantity fields are right-aligned, while the code fields further down are
		// centered together with their labels.
		txtAverageCost.setHorizontalAlignment(SwingConstants.RIGHT);
		centerPane.setLayout(borderLayout6);
		lbLoan.setText(EngineeringUtil.getString("PartInventoryPane.OnLoan"));
		lbAverageCost.setText(EngineeringUtil.getString("PartInventoryPane.Avg_Cost"));
		lbStandartPrice.setText(EngineeringUtil.getString("PartInventoryPane.List_Price"));
		lbInQA.setText(EngineeringUtil.getString("PartInventoryPane.InQA"));
		txtListPrice.setHorizontalAlignment(SwingConstants.RIGHT);
		jPanel1.setLayout(borderLayout7);
		jLabel1.setText(EngineeringUtil.getString("PartInventoryPane.Std_Cost"));
		txtStdCost.setHorizontalAlignment(SwingConstants.RIGHT);
		rightPane.setLayout(rightPaneLayout);
		// jLabel2 carries the Min_Qty text and jLabel6 carries the Lead_Time text. Their pairing
		// with txtMinQty and txtLeadTime comes only from the add order further down, not from the
		// names.
		jLabel2.setText(EngineeringUtil.getString("PartInventoryPane.Min_Qty"));
		txtYrUsage.setHorizontalAlignment(SwingConstants.RIGHT);
		lbYrUsage.setText(EngineeringUtil.getString("PartInventoryPane.Yr_Usage"));
		txtLeadTime.setHorizontalAlignment(SwingConstants.RIGHT);
		lbQtrUsage.setText(EngineeringUtil.getString("PartInventoryPane.Qtr_Usage"));
		txtQtrUsage.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel5.setText(EngineeringUtil.getString("PartInventoryPane.Max_Qty"));
		txtMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel6.setText(EngineeringUtil.getString("PartInventoryPane.Lead_Time"));
		txtMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
		lbLastPurchaseCost.setText(EngineeringUtil.getString("PartInventoryPane.Last_Purchase_Cost"));
		txtLastPurchaseCost.setHorizontalAlignment(SwingConstants.RIGHT);
		lbLastPO.setText(EngineeringUtil.getString("PartInventoryPane.Last_PO"));
		jLabel10.setText(EngineeringUtil.getString("PartUIInventoryPane.InSIP"));
		txtPCode.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel11.setText(EngineeringUtil.getString("PartUIInventoryPane.P"));
		jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
		codePane.setLayout(borderLayout14);
		txtCCode.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel9.setText(EngineeringUtil.getString("PartUIInventoryPane.C"));
		jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel8.setText(EngineeringUtil.getString("PartUIInventoryPane.O"));
		jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		txtOCode.setHorizontalAlignment(SwingConstants.CENTER);
		txtDCode.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel7.setText(EngineeringUtil.getString("PartUIInventoryPane.D"));
		jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setText(EngineeringUtil.getString("PartUIInventoryPane.E"));
		jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		txtECode.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel3.setText(EngineeringUtil.getString("PartUIInventoryPane.InSIT"));
		// mainPane is the center of the outer BorderLayout, so it takes all the space inside the
		// titled border.
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(leftPane, null);
		// Components go in as label-then-value pairs, and within each sub-pane the add order is
		// what matches a label to its value. A new row therefore needs both of its parts added
		// together at the same place in the sequence.
		leftPane.add(lbHand, (Object) null);
		leftPane.add(txtHand, (Object) null);
		leftPane.add(lbDemand, (Object) null);
		leftPane.add(txtDemand, (Object) null);
		leftPane.add(lbOrder, (Object) null);
		leftPane.add(txtOrder, (Object) null);
		leftPane.add(lbInWip, (Object) null);
		leftPane.add(txtInWip, (Object) null);
		leftPane.add(jLabel10, (Object) null);
		leftPane.add(txtInSip, (Object) null);
		leftPane.add(jLabel3, (Object) null);
		// In AWT, Container.add(Component) and add(Component, (Object) null) behave the same, so
		// this call differs from its neighbours only in form.
		leftPane.add(txtInSIT);

		// Sub-panes enter mainPane in left, center, right order, and the code pane is added last.
		// It therefore lands in the fourth grid cell, even though its contents are filled in
		// between.
		mainPane.add(centerPane, (Object) null);
		mainPane.add(rightPane, (Object) null);
		codePane.add(jLabel11, BorderLayout.NORTH);
		codePane.add(txtPCode, BorderLayout.CENTER);
		codePane.add(jLabel9, (Object) null);
		codePane.add(txtCCode, (Object) null);
		codePane.add(jLabel8, (Object) null);
		codePane.add(txtOCode, (Object) null);
		codePane.add(jLabel7, (Object) null);
		codePane.add(txtDCode, (Object) null);
		codePane.add(jLabel4, (Object) null);
		codePane.add(txtECode, (Object) null);
		rightPane.add(jLabel2, (Object) null);
		rightPane.add(txtMinQty, (Object) null);
		rightPane.add(jLabel5, (Object) null);
		rightPane.add(txtMaxQty, (Object) null);
		rightPane.add(lbQtrUsage, (Object) null);
		rightPane.add(txtQtrUsage, (Object) null);
		rightPane.add(lbYrUsage, (Object) null);
		rightPane.add(txtYrUsage, (Object) null);
		rightPane.add(jLabel6, (Object) null);
		rightPane.add(txtLeadTime, (Object) null);
		rightPane.add(lbLastPO, (Object) null);
		rightPane.add(txtLastPO, (Object) null);
		mainPane.add(codePane, (Object) null);
		centerPane.add(lbLoan, (Object) null);
		centerPane.add(txtOnLoan, (Object) null);
		centerPane.add(lbInQA, (Object) null);
		centerPane.add(txtInQA, (Object) null);
		centerPane.add(lbStandartPrice, (Object) null);
		// The list price field is added through PermissionPanel.getPricePanel and the three cost
		// fields through getCostPanel. Whatever those helpers return is what appears beside each
		// label.
		centerPane.add(PermissionPanel.getPricePanel(txtListPrice), (Object) null);
		centerPane.add(lbAverageCost, (Object) null);
		centerPane.add(PermissionPanel.getCostPanel(txtAverageCost), BorderLayout.NORTH);
		centerPane.add(jLabel1, (Object) null);
		centerPane.add(PermissionPanel.getCostPanel(txtStdCost), (Object) null);
		centerPane.add(lbLastPurchaseCost, (Object) null);
		centerPane.add(PermissionPanel.getCostPanel(txtLastPurchaseCost), (Object) null);
	}
}
