/*
 * Shows, for one part, how its total on-demand quantity breaks down, or its yearly or quarterly
 * usage when a usage type is given. The breakdown comes from five lists: sales orders, work
 * orders, the work-order list held by dwoTable, RMA receipts and nonproductive picking. retrieveVO
 * fetches the result from the warehouse server and keeps it in info. setVO rebuilds the table area
 * as tabs or as a stack of titled panels, showing only the lists that have rows, then sums the
 * rows again and compares that sum with the server total. If they differ, the total is highlighted
 * and an audit button appears; the audit runs on the server and then presses the refresh button.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartTotalOndemandDetailResult;
import bb.common.BB2Util;
import bb.common.NonproductivePickingOnDemandResult;
import bb.common.RMAReceiverResult;
import bb.common.SalesOrderOnDemandResult;
import bb.common.WorkOrderOnDemandResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.MRPButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class PartOnDemandUI extends ClientUI implements DetailUI, PrintableDetailUI {

	/**
	 * The last result loaded by retrieveVO or setVO. retrieveVO with a null key, getLookUpPK and
	 * the audit button all read its part, so they need a result to be loaded first.
	 */
	BB2PartTotalOndemandDetailResult info = null;

	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	/**
	 * setVO sets this pane's lookup text, and the audit action clicks its refresh button to reload
	 * the window.
	 */
	ButtonPane buttonPane=ButtonPaneFactory.createStandardDetailUIButtonPaneWithoutAddEditButton(this);
	BorderLayout mainPaneLayout = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	JPanel pane = new JPanel();
	BorderLayout paneLayout = new BorderLayout();
	JPanel tablePane = new JPanel();
	JTabbedPane tabPane = new JTabbedPane();
	// -2.0 = preferred size, -1.0 = fill
	JPanel generalPane = new JPanel(
			new TableLayoutEx(
					new double[]{-2.0, -1.0, -2.0},
					new double[]{-2.0, -2.0, -2.0},5,0));
	JLabel jLabel1 = new JLabel();
	DisplayTextField txtTotal = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JLabel jLabel3 = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JPanel soPane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * The constructor replaces this table with one built from the usage flag, before init places
	 * it in a scroll pane.
	 */
	PartOnDemandSalesOrderTable soTable = new PartOnDemandSalesOrderTable(false);

	JScrollPane soScroll = new JScrollPane();

	GridLayout gridLayout1 = new GridLayout();

	/**
	 * Built with its first flag true, unlike dwoTable. The constructor rebuilds both tables and
	 * passes the usage flag as the second argument.
	 */
	PartOnDemandWorkOrderTable woTable = new PartOnDemandWorkOrderTable(true,false);

	JPanel woPane = new JPanel();

	JScrollPane woScroll = new JScrollPane();

	BorderLayout borderLayout2 = new BorderLayout();

	JLabel lbSOTableTitle = new JLabel();

	JLabel lbWOTableTitle = new JLabel();

	MRPButton btnMrp = new MRPButton();
	
	/**
	 * Shown next to the total only while the summed rows disagree with the server total. setVO
	 * removes it and adds it back as needed.
	 */
	BB2UIButton btnAudit=new BB2UIButton(EngineeringUtil.getString("PartOnOrderUI.Audit"), null);

	PartOnDemandWorkOrderTable dwoTable = new PartOnDemandWorkOrderTable(false,false);

	private JPanel dwoPane = new JPanel();

	private JScrollPane dwoScroll = new JScrollPane();

	private JLabel lbDwoTitle = new JLabel();

	PartOndemandRmaTable rmaTable = new PartOndemandRmaTable();

	private JPanel rmaPane = new JPanel();

	private JScrollPane rmaScroll = new JScrollPane();
	
	private JScrollPane npScroll = new JScrollPane();

	JPanel npPane = new JPanel(new BorderLayout());	
	
	PartOnDemandNonproPickingTable npTable = new PartOnDemandNonproPickingTable();
	
	/**
	 * Added to the end of every section title. It switches to the usage label when a usage type is
	 * given.
	 */
	String orderName = EngineeringUtil.getString("PartOnDemandUI.Demand");
	
	/**
	 * Null or empty means on-demand mode. Any other value is compared, ignoring case, with the
	 * UsageType values.
	 */
	private String usageType="";
	
	/**
	 * Set whenever usageType is non-empty. It selects usage quantities in the total check and the
	 * usage audit call.
	 */
	private boolean isUsage = false;
	
	/**
	 * True puts each list in its own tab. False stacks titled panels in tablePane.
	 */
	private boolean isShowTab = false;
	
	private String soTitle = "";
	private String woTitle = "";
	private String dwoTitle = "";
	private String rmaTitle = "";
	private String npTitle = "";
	/**
	 * The read-only background of txtTotal, saved in init so setVO can restore it after showing
	 * the warning colour.
	 */
	private Color totalBackground;
	
	/**
	 * retrieveVO treats any non-empty value other than Qtr (ignoring case) as yearly. setVO picks
	 * a usage title only on an exact Yr or Qtr match and otherwise shows the on-demand title.
	 */
	public static class UsageType{
		public static String Yr="year";
		public static String Qtr="quar";
	}
	/**
	 * Construct.
	 */
	public PartOnDemandUI() {
		// Opens in on-demand mode with stacked panels, since it passes no usage type and no tabs.
		this(null,false);
	}
	
	/**
	 * The titles are built before init because init reads them. The tables are rebuilt before init
	 * so the scroll panes receive the instances that carry the usage flag; rebuilding them after
	 * init would leave the old tables on screen.
	 */
	public PartOnDemandUI(String usageType,boolean isShowTab){
		this.usageType=usageType;
		if(BB2Util.isNotEmptyString(usageType)){
			orderName = EngineeringUtil.getString("PartOnDemandUI.Usage");
			isUsage=true;
		}
		this.isShowTab = isShowTab;
		soTitle = EngineeringUtil.getString("PartOnDemandUI.SOS") + orderName;
		woTitle = EngineeringUtil.getString("PartOnDemandUI.WOS") + orderName;
		dwoTitle = EngineeringUtil.getString("PartOnDemandUI.DWOS") + orderName;
		rmaTitle = EngineeringUtil.getString("PartOnDemandUI.RMAS") + orderName;
		npTitle = EngineeringUtil.getString("PartOnDemandUI.NPS") + orderName;
		soTable = new PartOnDemandSalesOrderTable(BB2Util.isNotEmptyString(usageType));
		woTable = new PartOnDemandWorkOrderTable(true,BB2Util.isNotEmptyString(usageType));
		dwoTable = new PartOnDemandWorkOrderTable(false,BB2Util.isNotEmptyString(usageType));
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * Initialize components.
	 */
	private void init() {
		setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		pane.setLayout(paneLayout);

		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		jLabel1.setText(EngineeringUtil.getString("PartOnDemandUI.Part"));
		jLabel2.setText(EngineeringUtil.getString("PartOnDemandUI.Total"));
		jLabel3.setToolTipText("");
		jLabel3.setText(EngineeringUtil.getString("PartOnDemandUI.Description"));
		pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		paneLayout.setVgap(5);
		soPane.setLayout(borderLayout1);
		// One column with five rows, one for each section panel in stacked mode. setVO later swaps
		// this for a layout sized to the sections that are present.
		gridLayout1.setColumns(1);
		gridLayout1.setRows(5);
		gridLayout1.setVgap(5);
		woPane.setLayout(borderLayout2);
		txtTotal.setEditable(false);
		// Read after setEditable(false), so the saved colour is the read-only background.
		totalBackground = txtTotal.getBackground();
		txtDescription.setEditable(false);
		lbSOTableTitle.setHorizontalAlignment(SwingConstants.LEFT);
		lbSOTableTitle.setText(soTitle);
		lbWOTableTitle.setHorizontalAlignment(SwingConstants.LEFT);
		lbWOTableTitle.setText(woTitle);
		lbDwoTitle.setHorizontalAlignment(SwingConstants.LEFT);
		lbDwoTitle.setText(dwoTitle);
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(pane, EngineeringUtil.getString("PartOnDemandUI.General"));
		// 添加wotable
		woPane.add(woScroll, BorderLayout.CENTER);
		woPane.add(lbWOTableTitle, BorderLayout.NORTH);
		woScroll.getViewport().add(woTable, null);
		//添加sotable
		soPane.add(soScroll, BorderLayout.CENTER);
		soPane.add(lbSOTableTitle, BorderLayout.NORTH);
		soScroll.getViewport().add(soTable, null);
		// 添加dwotable
		dwoPane.setLayout(new BorderLayout());
		dwoPane.add(lbDwoTitle, BorderLayout.NORTH);
		dwoScroll.getViewport().add(dwoTable, null);
		dwoPane.add(dwoScroll, BorderLayout.CENTER);
		// 添加rmatable
		JLabel lbRmaTitle = new JLabel(rmaTitle);
		lbRmaTitle.setHorizontalAlignment(SwingConstants.LEFT);
		rmaPane.setLayout(new BorderLayout());
		rmaPane.add(lbRmaTitle, BorderLayout.NORTH);
		rmaScroll.getViewport().add(rmaTable, null);
		rmaPane.add(rmaScroll, BorderLayout.CENTER);
		
		//添加非生产性领料table
		npScroll.getViewport().add(npTable, null);
		npPane.add(new JLabel(npTitle), BorderLayout.NORTH);
		npPane.add(npScroll, BorderLayout.CENTER);
		
		// In tab mode the scroll panes themselves become tabs. Adding a Swing component to a new
		// container takes it out of its titled panel, so the titled panels are not used in this
		// mode.
		if(isShowTab){
			pane.add(tabPane, BorderLayout.CENTER);
			tabPane.addTab(soTitle, soScroll);
			tabPane.addTab(woTitle, woScroll);
			tabPane.addTab(dwoTitle, dwoScroll);
			tabPane.addTab(rmaTitle, rmaScroll);
			tabPane.addTab(npTitle, npScroll);
		}else{
			tablePane.setLayout(gridLayout1);
			pane.add(tablePane, BorderLayout.CENTER);
			tablePane.add(soPane, null);
			tablePane.add(woPane, null);
			tablePane.add(dwoPane, null);
			tablePane.add(rmaPane, null);
			tablePane.add(npPane, null);
		}
		// The header grid holds three rows: part and MRP button, description, and total with the
		// audit button.
		pane.add(generalPane, BorderLayout.NORTH);
		generalPane.add(jLabel1, "0,0");
		generalPane.add(txtPart, "1,0");
		generalPane.add(btnMrp, "2,0");
		generalPane.add(jLabel3, "0,1");
		generalPane.add(txtDescription, "1,1,2,1");
		generalPane.add(jLabel2, "0,2");
		generalPane.add(txtTotal, "1,2");
		generalPane.add(btnAudit, "2,2");
		btnAudit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// queryFromServer runs the audit and returns nothing. actionPerformed then clicks
				// refresh so the window reloads the corrected figures. Both steps read the part
				// from info.
				new AbstractDetailThread(PartOnDemandUI.this){

					@Override
					public void actionPerformed(Object vo) throws Exception {
						buttonPane.getRefreshButton().doClick();
					}

					@Override
					public Object queryFromServer() throws ServerActionException {
						// Usage mode audits usage, and on-demand mode audits demand, for the
						// currently shown part.
						if(isUsage){
							WarehouseServerActionManager.getInstance().auditUsage(info.getPart());							
						}else{
							WarehouseServerActionManager.getInstance().auditOnDemand(info.getPart());						
						}
						return null;
					}
					
				}.execute();
			}
			
		});
	}

	/**
	 * Retrieve the total on-demand (or usage) detail of a part.
	 * @param key Object
	 * @throws ServerActionException
	 * @return Object
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// A null key reloads the part already shown, taken from info.
		BB2Part pk=null;
		if(key==null){
			pk=info.getPart();
		}else{
			pk=(BB2Part)key;
		}
		// The on-demand detail is always fetched first. In usage mode it is then replaced by the
		// usage detail, so usage mode makes two server calls.
		BB2PartTotalOndemandDetailResult tempvo=WarehouseServerActionManager.getInstance().getTotalOndemandDetail(pk);
		if(BB2Util.isNotEmptyString(usageType)){
			boolean isYr=true;
			// Only Qtr selects quarterly. For example, "year" and "month" both fetch yearly usage.
			if(UsageType.Qtr.equalsIgnoreCase(usageType)){
				isYr=false;
			}
			tempvo=WarehouseServerActionManager.getInstance().getTotalUsageDetail(pk, isYr);
		}
		// A null result leaves the previous info in place and returns null.
		if (tempvo != null) {
			info = tempvo;
			return info;
		}
		return null;
	}

	/**
	 * Get look up primary key.
	 * @param text String
	 * @return Object
	 */
	public Object getLookUpPK(String text) {
		// Builds a new part key from the typed number, keeping the type and the getPartFrom value
		// of the part now shown, so info must already be loaded.
		return new BB2Part(text,info.getPart().getPartPk().getPartType(),info.getPart().getPartFrom());
	}

	/**
	 * Set the total on-demand detail object to UI.
	 * @param info BB2PartTotalOndemandDetailResult
	 */
	public void setVO(BB2PartTotalOndemandDetailResult info) {
		// A null result is ignored, and the window keeps showing its previous data.
		if(info==null){
			return;
		}
		this.info = (info);
		buttonPane.getLookUpPane().setLookupText(info.getPart().getPartPk().getPartNumber());
		String partNumber = info.getPart().getPartPk().getPartNumber();
		if(UsageType.Yr.equalsIgnoreCase(usageType)){
			this.setTitle( EngineeringUtil.getString("PartOnDemandUI.PartYrUsageTitle",partNumber));
		}else if(UsageType.Qtr.equalsIgnoreCase(usageType)){
			this.setTitle( EngineeringUtil.getString("PartOnDemandUI.PartQtrUsageTitle",partNumber));
		}else{
			this.setTitle( EngineeringUtil.getString("PartOnDemandUI.PartOnDemandTitle",partNumber));
		}
		// 一般
		txtDescription.setText(info.getDescription());
		txtPart.setBB2Part(info.getPart());
		
		// A section counts as present only when its list is non-null and non-empty.
		boolean hasSO = info.getSoDetails() != null && !info.getSoDetails().isEmpty();
		boolean hasWO = info.getWoDetails() != null && !info.getWoDetails().isEmpty();
		boolean hasDWO = info.getDwoDetails() != null && !info.getDwoDetails().isEmpty();
		boolean hasNP = info.getNpDetails() != null && !info.getNpDetails().isEmpty();
		boolean hasRma = info.getRmaDetails() != null && !info.getRmaDetails().isEmpty();
		int rows = 0;
		if(hasSO) rows ++;
		if(hasWO) rows ++;
		if(hasDWO) rows ++;
		if(hasNP) rows ++;
		if(hasRma) rows ++;
		// Everything is cleared on each call. In tab mode tabPane is put back in the centre in
		// case an earlier empty result replaced it with tablePane.
		tablePane.removeAll();
		if(isShowTab){
			tabPane.removeAll();
			pane.remove(tablePane);
			pane.add(tabPane, BorderLayout.CENTER);
		}
		// With no data, tab mode swaps tabPane for tablePane so the message can be shown. Stacked
		// mode uses a border layout so the label fills the area.
		if(rows == 0){
			if(isShowTab){
				tabPane.removeAll();
				pane.remove(tabPane);
				pane.add(tablePane, BorderLayout.CENTER);
			}else{				
				// A border layout is set here so the label fills the pane; a later call
				// resets the layout before adding sections.
				tablePane.setLayout(new BorderLayout());
			}
			JLabel lb = new JLabel(EngineeringUtil.getString("PartOnOrderUI.NoData"),SwingConstants.CENTER);
			ClientUtil.setBoldFont(lb);
			tablePane.add(lb);
		}else if(rows > 1){
			if(!isShowTab){
				tablePane.setLayout(new GridLayout(rows,1));
			}
			if(hasSO){
				addTabOrTablePane(soPane,soScroll,soTitle);
				soTable.installTableData(info.getSoDetails());
			}
			if(hasWO){
				addTabOrTablePane(woPane,woScroll,woTitle);
				woTable.installTableData(info.getWoDetails());
			}
			if(hasDWO){
				addTabOrTablePane(dwoPane,dwoScroll,dwoTitle);
				dwoTable.installTableData(info.getDwoDetails());
			}
			if(hasNP){
				//添加非生产性领料
				addTabOrTablePane(npPane,npScroll,npTitle);
				npTable.installTableData(info.getNpDetails());
			}
			if(hasRma){
				addTabOrTablePane(rmaPane,rmaScroll,rmaTitle);
				rmaTable.installTableData(info.getRmaDetails());
			}
		}else{
			tablePane.setLayout(new BorderLayout());
			if(hasSO){
				addTabOrTablePane(soPane,soScroll,soTitle);
				soTable.installTableData(info.getSoDetails());
			}
			if(hasWO){
				addTabOrTablePane(woPane,woScroll,woTitle);
				woTable.installTableData(info.getWoDetails());
			}
			if(hasDWO){
				addTabOrTablePane(dwoPane,dwoScroll,dwoTitle);
				dwoTable.installTableData(info.getDwoDetails());
			}
			if(hasNP){
				//添加非生产性领料
				addTabOrTablePane(npPane,npScroll,npTitle);
				npTable.installTableData(info.getNpDetails());
			}
			if(hasRma){
				addTabOrTablePane(rmaPane,rmaScroll,rmaTitle);
				rmaTable.installTableData(info.getRmaDetails());
			}
		}
		
		txtTotal.setText(info.getTotalOndemand());
		btnMrp.setBB2Part(info.getPart());
		// Sums the detail rows again to check them against the server total. Usage mode adds
		// issued, shipped or assembled quantities, and on-demand mode adds demand quantities.
		BigDecimal total = BigDecimal.ZERO;
		if(info.getWoDetails() != null){
			for(Object o : info.getWoDetails()){
				WorkOrderOnDemandResult item = (WorkOrderOnDemandResult)o;
				total = isUsage?total.add(item.getQuantityIssued()):total.add(item.getQuantityOnDemand());
			}
		}
		
		if(info.getSoDetails() != null){
			for(Object o : info.getSoDetails()){
				SalesOrderOnDemandResult item = (SalesOrderOnDemandResult)o;
				// In usage mode each sales order adds its shipped quantity plus getQuantituInSip.
				total = isUsage?total.add(item.getQuantityShipped().add(item.getQuantituInSip())):total.add(item.getQuantityOnDemand());
			}
		}
		if(info.getDwoDetails() != null){
			for(Object o : info.getDwoDetails()){
				WorkOrderOnDemandResult item = (WorkOrderOnDemandResult)o;
				// In on-demand mode, rows whose work order number starts with "W" subtract their
				// demand and all other rows add it. For example, a "W" row with 4 and another row
				// with 6 give +2. Usage mode adds the assembled quantity in both cases.
				if(item.getWorkOrderItemPk().getWorkOrderNumber().startsWith("W")){
					total = isUsage?total.add(item.getQuantityAsm()):total.add(item.getQuantityOnDemand().negate());
				}else{
					total = isUsage?total.add(item.getQuantityAsm()):total.add(item.getQuantityOnDemand());
				}
			}
		}
		//非生产性领料部分
		if(info.getNpDetails() != null){
			for(NonproductivePickingOnDemandResult item : info.getNpDetails()){
				total = isUsage?total.add(item.getQuantityIssued()):total.add(item.getQuantityOnDemand());
			}
		}
		//适配Usage计算total
		if(info.getRmaDetails() != null){
			for(RMAReceiverResult item : info.getRmaDetails()){
				// RMA receipts count only in usage mode, where they are subtracted. For example,
				// 10 shipped and 3 received back give 7.
				total = isUsage?total.add(item.getReceivedQuantity().negate()):total.add(BigDecimal.ZERO);
			}
		}
		//校验数量
		generalPane.remove(txtTotal);
		generalPane.remove(btnAudit);
		// compareTo ignores scale, so 5 and 5.00 match. On a match the total spans both columns
		// with its normal background. On a mismatch it turns the warning colour and the audit
		// button takes column 2.
		if(total.compareTo(info.getTotalOndemand()) == 0){
			generalPane.add(txtTotal,"1,2,2,2");	
			txtTotal.setBackground(totalBackground);
		} else {
			generalPane.add(txtTotal,"1,2");
			txtTotal.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
			generalPane.add(btnAudit, "2,2");
		}
	}
	
	/**
	 * Tab mode adds the scroll pane as a tab under the given title. Stacked mode appends the
	 * titled panel to tablePane, so sections appear in the order of the calls.
	 */
	private void addTabOrTablePane(JPanel panel,JScrollPane scroll,String title){
		if(isShowTab){
			tabPane.addTab(title, scroll);
		}else{
			tablePane.add(panel, null);
		}
	}

	/**
	 * Get concret generator.
	 * @return TemplateGenerator
	 */
	public TemplateGenerator getConcretGenerator() {
		return new PartOnDemandUIPrintGenerator(this);
	}

	/**
	 * Get concret setting pane.
	 * @return PrintSettingPane
	 */
	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this);
	}

	/**
	 * Get template print data.
	 * @return Object[]
	 */
	public Object[] getTemplatePrintData() {
		// The print data is the single loaded result, and it is null if nothing has been loaded
		// yet.
		return new Object[] {info};
	}

	public String getUsageType() {
		return usageType;
	}

}
