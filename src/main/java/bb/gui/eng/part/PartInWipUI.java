/*
 * Shows the work-in-progress picture of one part: the WO rows and DWO rows that hold it in WIP,
 * stacked in two tables, with the part, its description and the server's total. retrieveVO loads
 * the detail from the warehouse server into info. setVO spreads that result over the fields and
 * tables, and getLookUpPK, the audit button and the print generator read it afterwards. setVO also
 * adds up the WIP quantity of every row. When that sum disagrees with the reported total, it marks
 * the total field and shows an audit button, which asks the server to audit the part and then
 * triggers a refresh.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartTotalInWipDetailResult;
import bb.common.WorkOrderInWipResult;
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

public class PartInWipUI extends ClientUI implements DetailUI,PrintableDetailUI{
	/**
	 * Current detail result; null until retrieveVO or setVO supplies one, and copied by the print
	 * generator when it is built.
	 */
	BB2PartTotalInWipDetailResult info = null;
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
    BorderLayout mainPaneLayout = new BorderLayout();
    JTabbedPane tab = new JTabbedPane();
    JPanel pane = new JPanel();
    BorderLayout paneLayout = new BorderLayout();
    JPanel tablePane = new JPanel();
    /**
     * Three rows: part with the MRP button, description, and total with the audit button.
     */
    JPanel generalPane = new JPanel(new TableLayoutEx(new double[]{-2,-1,-2},new double[]{-2,-2,-2},5,0));
    JLabel jLabel1 = new JLabel();
    DisplayTextField txtTotal = new DisplayTextField();
    /**
     * Background of the total field in its read-only state, so setVO can put it back after a
     * warning.
     */
    private Color totalBackground = null;
    JLabel jLabel2 = new JLabel();
    JTextAreaLabel txtDescription = new JTextAreaLabel();
    JLabel jLabel3 = new JLabel();
    PartPKPane txtPart = new PartPKPane();
    JPanel jPanel1 = new JPanel();
    JScrollPane scroll = new JScrollPane();
    JLabel lbTableTitle = new JLabel();
    PartInWipWorkOrderTable table = new PartInWipWorkOrderTable();
    BorderLayout borderLayout1 = new BorderLayout();
    MRPButton btnMrp = new MRPButton() ;
    /**
     * Placed in the panel by init, then kept by setVO only while the summed row quantities
     * disagree with the reported total.
     */
    BB2UIButton btnAudit = new BB2UIButton(EngineeringUtil.getString("PartOnOrderUI.Audit"),null);
    JPanel woPanel = new JPanel();
    
    JPanel dwoPane = new JPanel();
    /**
     * Same table class with isWo false, giving the DWO column set.
     */
    PartInWipWorkOrderTable dwoTable = new PartInWipWorkOrderTable(false);
    JLabel lbDwoTitle = new JLabel();
 
    public PartInWipUI() {
        init();
        this.setTitle(EngineeringUtil.getString("PartInWipUI.Title"));
        ClientUtil.setupWindow(this);
    }
 
    private void init() {
        this.setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        pane.setLayout(paneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        jLabel1.setText(EngineeringUtil.getString("PartInWipUI.Part"));
        jLabel2.setText(EngineeringUtil.getString("PartInWipUI.Total"));
        jLabel3.setToolTipText("");
        jLabel3.setText(EngineeringUtil.getString("PartInWipUI.Description"));
        pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
      
        // One column of two rows, so the WO table sits above the DWO table and each gets half the
        // height.
        GridLayout gridLayout = new GridLayout() ;
        gridLayout.setRows(2);
        gridLayout.setColumns(1);
        gridLayout.setHgap(5);
        tablePane.setLayout(gridLayout);
        
        woPanel.setLayout(new BorderLayout());
        dwoPane.setLayout(new BorderLayout());

        paneLayout.setVgap(5);
        jPanel1.setLayout(borderLayout1);
        lbTableTitle.setHorizontalAlignment(SwingConstants.LEFT);
        lbTableTitle.setText(EngineeringUtil.getString("PartInWipUI.WOsforpart"));
        txtTotal.setEditable(false);
        // Read after setEditable(false), so the stored colour is the read-only background that
        // setVO restores.
        totalBackground = txtTotal.getBackground();
        this.add(mainPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(pane, EngineeringUtil.getString("PartInWipUI.General"));
        pane.add(tablePane, BorderLayout.CENTER);
		//stack the wo table and the dwo table
		woPanel.add(jPanel1, BorderLayout.NORTH);
		woPanel.add(scroll,BorderLayout.CENTER);
		scroll.getViewport().add(table, null);
		tablePane.add(woPanel);
		
		JPanel dwoTitlePane = new JPanel(new  BorderLayout());
		
		lbDwoTitle.setText(EngineeringUtil.getString("PartInWipUI.DWOsforpart"));
		lbDwoTitle.setHorizontalAlignment(SwingConstants.LEFT);
		dwoTitlePane.add(lbDwoTitle,BorderLayout.CENTER);
        JScrollPane dwoScrollPane = new JScrollPane();

        dwoScrollPane.getViewport().add(dwoTable, null);
        dwoPane.add(dwoTitlePane,BorderLayout.NORTH);
        dwoPane.add(dwoScrollPane,BorderLayout.CENTER);
        tablePane.add(dwoPane);
        
        pane.add(generalPane,BorderLayout.NORTH);
        jPanel1.add(lbTableTitle, BorderLayout.CENTER);
        generalPane.add(jLabel1, "0,0");
        generalPane.add(txtPart, "1,0") ;
        generalPane.add(btnMrp, "2,0");
        generalPane.add(jLabel3, "0,1,l,t");
        // The description spans columns 1 to 2, the width of the part field plus the MRP button.
        generalPane.add(txtDescription, "1,1,2,1") ;
        
        generalPane.add(jLabel2,"0,2" );
        generalPane.add(txtTotal, "1,2") ;
        generalPane.add(btnAudit, "2,2") ;
        
        // Audits the current part on the server, then clicks refresh so the pane's refresh action
        // runs; on a server error the exception is shown and no refresh happens.
        btnAudit.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
        		try {
					WarehouseServerActionManager.getInstance().auditInWip(info.getPart());
					buttonPane.getRefreshButton().doClick();
				} catch (ServerActionException e1) {
					ClientUtil.showException(PartInWipUI.this, e1);
				}        		
        	}
        });
		      
    }

    /**
     * With a null key the part of the current result is reloaded, which needs info to be set. If
     * the server returns null, the previous info is kept and null is returned.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        BB2Part pk = null ;
        if(key == null){
            pk = info.getPart() ;
        }else{
            pk = (BB2Part)key ;
        }
        BB2PartTotalInWipDetailResult tempvo = WarehouseServerActionManager.getInstance().getTotalInWipDetail(pk);
        if(tempvo != null){
            info = tempvo ;
            return info;
        }
        return null;
    }
    
    /**
     * Builds the key for a typed part number, keeping the current part's type and getPartFrom
     * value; info must already be set.
     */
    public Object getLookUpPK( String text ){
        return new BB2Part(
        		text,
				info.getPart().getPartPk().getPartType(),
				info.getPart().getPartFrom());
    }
    
    public void setVO(BB2PartTotalInWipDetailResult info){
        // Null is ignored, so the window keeps showing the previous part.
        if(info == null ) return;
 
        this.info = info;
        buttonPane.getLookUpPane().setLookupText(info.getPart().getPartPk().getPartNumber());
        
        setTitle(EngineeringUtil.getString("PartInWipUI.PartInWIPfor",this.info.getPart().getPartPk().getPartNumber()));
    	lbTableTitle.setText(EngineeringUtil.getString("PartInWipUI.WOsforpart",this.info.getPart().getPartPk().getPartNumber()));
        lbDwoTitle.setText(EngineeringUtil.getString("PartInWipUI.DWOsforpart",this.info.getPart().getPartPk().getPartNumber()));
        txtDescription.setText(this.info.getDescription());
        txtPart.setBB2Part(this.info.getPart());
        table.installTableData(this.info.getDetails());
		dwoTable.installTableData(this.info.getDwoDetails());
        txtTotal.setText(this.info.getTotalInWip());
        btnMrp.setBB2Part(this.info.getPart());
        
        // Sums quantityInWip over both the WO and DWO rows to check the server's total; a null
        // list counts as empty.
        BigDecimal total = BigDecimal.ZERO ;
        if(info.getDetails()!=null){
	        for(Object o:info.getDetails()){
	        	WorkOrderInWipResult item = (WorkOrderInWipResult) o ;
	        	total = total.add(item.getQuantityInWip()) ;
	        }
        }

        if(info.getDwoDetails()!=null){
        	for(Object o:info.getDwoDetails()){
        		WorkOrderInWipResult item = (WorkOrderInWipResult) o ;
	        	total = total.add(item.getQuantityInWip()) ;
	        }
        }
        // Both are removed first so each refresh adds them back exactly once. Removing a component
        // that is not in the panel has no effect.
        generalPane.remove(txtTotal) ;
        generalPane.remove(btnAudit) ;
        
        // compareTo ignores scale, so 5.0 and 5.00 match. Example: WO rows of 3 and 2 plus a DWO
        // row of 1 sum to 6. A reported total of 6 stretches the field over the button's cell and
        // restores its background; a total of 7 shows the audit button and the warning colour.
        if(total.compareTo(info.getTotalInWip())==0){
        	generalPane.add(txtTotal, "1,2,2,2") ;
        	txtTotal.setBackground(totalBackground);
        }else{
        	generalPane.add(txtTotal, "1,2") ;
        	generalPane.add(btnAudit, "2,2") ;
        	// The warning background is set here and put back to the normal colour on a later
        	// refresh that matches.
        	txtTotal.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
        }
    }
    
    public TemplateGenerator getConcretGenerator(){
        // Each print builds a new generator, which copies info when it is constructed.
        return new PartInWipUIPrintGenerator(this);
    }
 
    public PrintSettingPane getConcretSettingPane(){
        return new DefaultPrintSettingPane(this);
    }

	@Override
	public Object[] getTemplatePrintData() {
		Object[] data = new Object[] { info };
		return data;
	}	    
}
