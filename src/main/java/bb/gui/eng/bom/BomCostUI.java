/*
 * Shows the cost breakdown of one bill of materials in a Swing detail window. The window has three
 * areas: a header with the parent part's number, drawing flag, unit, revision and unit prices; a
 * tabbed tree view and list view of the BOM lines; and footer totals by item count and by vendor
 * pricing. init builds the fixed component layout once, from the constructor. setVO then fills the
 * fields from a BillDetailCostResult and rebuilds both tabs. The field vo is the state shared by
 * lookup, reload, lazy list loading and printing, so setVO or retrieveVO must run before those.
 */
package bb.gui.eng.bom;

import bb.common.BillDetailCostResult;
import bb.common.BillPK;
import bb.common.Constant;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Acts as a lookup/refresh detail window through DetailUI and as a template-printable window
 * through TemplatePrintableDetailUI; both roles read the current vo.
 */
public class BomCostUI extends ClientUI implements DetailUI, TemplatePrintableDetailUI{
    
    BorderLayout borderLayout1 = new BorderLayout();

    JPanel mainPane = new JPanel();

    BorderLayout mainPaneLayout = new BorderLayout();

    /**
     * The lookup pane of this button bar is later given the bill number in setVO.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
            "help,print,refresh,lookup|close");

    /**
     * Both tables are replaced with new instances on every setVO call, so references to them go
     * stale after a reload.
     */
    BomCostTTreeTable table;
    BomLeafTable listTable;

    JPanel listPane = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    /**
     * Stays null until setVO or retrieveVO succeeds; getLookUpPK, retrieveVO with a null key and
     * the list-view query all dereference it.
     */
    BillDetailCostResult vo = null;

    JLabel jLabel8 = new JLabel();

    boolean showPfep;

    JScrollPane jScrollPane1 = new JScrollPane();

    JLabel jLabel3 = new JLabel(); // Description

    JLabel lbUnit = new JLabel();

    JPanel drawingButtonPane = new JPanel();

    BorderLayout borderLayout10 = new BorderLayout();

    BrowserButton btnDrawing = new BrowserButton();

    BorderLayout borderLayout7 = new BorderLayout();

    JTextField txtRevision = new DisplayTextField(); // Revision

    JPanel topPane = new JPanel();

    BooleanTextField txtDrawing = new BooleanTextField(); // Drawing

    PartPKPane partPkPane = new PartPKPane(); // Part Number

    JPanel jPanel8 = new JPanel();

    JTextField txtUnit = new DisplayTextField(); // Unit

    BorderLayout borderLayout3 = new BorderLayout();

    JTextArea txtDescription = new JTextArea(); // Description

    BorderLayout borderLayout9 = new BorderLayout();

    JLabel jLabel6 = new JLabel(); // Revision

    RevisionBrowserPane revisionButtonPane = new RevisionBrowserPane();

    JLabel lbPart = new JLabel();

    // columns alternate preferred-size labels (-2.0) and filling fields (-1.0)
    JPanel rightPane = new JPanel(new TableLayoutEx(
            new double[] { -2.0, -1.0,
                    -2.0, -1.0,
                    -2.0, -1.0,
                    -2.0, -1.0 },
                    new double[] { -1.0, -1.0 }, 10, 0));

    JTextField txtAvgPrice = new DisplayTextField();

    JLabel lbStdPrice = new JLabel();

    JTextField txtStdPrice = new DisplayTextField();

    JTextField txtListPrice = new DisplayTextField();

    JPanel jPanel1 = new JPanel(new BorderLayout());

    JPanel jPanel2 = new JPanel();

    GridLayout gridLayout2 = new GridLayout();

    JPanel jPanel5 = new JPanel();

    BorderLayout borderLayout15 = new BorderLayout();

    JTextField txtTotalListPrice = new DisplayTextField();

    BorderLayout borderLayout16 = new BorderLayout();

    JLabel lbTotalAvgCost = new JLabel();

    JPanel jPanel6 = new JPanel();

    JTextField txtTotalAvgCost = new DisplayTextField();

    BorderLayout borderLayout17 = new BorderLayout();

    JLabel jLabel4 = new JLabel();

    JPanel jPanel7 = new JPanel();

    JTextField txtTotalStdCost = new DisplayTextField();

    JLabel lbAvg = new JLabel();

    BorderLayout borderLayout18 = new BorderLayout();

    JLabel lbMissing = new JLabel();

    BorderLayout borderLayout19 = new BorderLayout();

    JTextField txtVendorAvgCost = new DisplayTextField();

    JLabel lbHighest = new JLabel();

    JPanel jPanel9 = new JPanel();

    GridLayout gridLayout3 = new GridLayout();

    JPanel missingPane = new JPanel();

    BorderLayout borderLayout110 = new BorderLayout();

    JPanel jPanel11 = new JPanel();

    BorderLayout borderLayout111 = new BorderLayout();

    JTextField txtVendorHighestCost = new DisplayTextField();

    JPanel jPanel12 = new JPanel();

    JTextField txtVendorMissingItems = new DisplayTextField();

    JTextField txtVendorLowestCost = new DisplayTextField();

    JPanel jPanel13 = new JPanel();

    JLabel jLabel11 = new JLabel();

    JPanel costByVendorPricingPane = new JPanel(new BorderLayout());
  
    JPanel vendorMissingItemsPane = new JPanel(new BorderLayout());
  
    JLabel lbVendorMissingItems = new JLabel();
    
    JTabbedPane tab=new JTabbedPane();
    
    /**
     * Assigned only by getConcretSettingPane; getConcretGenerator passes whatever is here, so the
     * setting pane must be requested before the generator for the generator to see it.
     */
    BomCostUIPrintSettingPane settingPane;

    /**
     * Kept so setVO can detach the previous tab listener before attaching a new one; without this,
     * each reload would add another listener and a single tab switch would start several list
     * queries.
     */
    private ChangeListener listViewListener;

    /**
     * init must run first so setupWindow sees the finished component tree.
     */
    public BomCostUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    /**
     * A null argument clears vo and returns at once, leaving the previous values on screen while
     * the lookup, reload and print methods now see null.
     */
    public void setVO(BillDetailCostResult vo) {
        this.vo = vo;
        if(vo==null)return;
        String billNumber = vo.getBillInfo().getBillPk().getBillNumber();
        String billType = vo.getBillInfo().getBillPk().getBillType();
        // The title is the resource text followed directly by number, comma, type and a closing
        // bracket, e.g. number B100 and type X give "<text>B100,X]".
        this.setTitle(EngineeringUtil.getString("BomGeneralTabPane.BOMCostof")+billNumber+","+billType+"]");//Bom Cost of bomBillNumber [bomBillType]
        this.windowButtonPane.getLookUpPane().setLookupText(billNumber);

        // Display General Tab
          partPkPane.setPK(vo.getBillInfo().getPartPk());
          txtRevision.setText(vo.getBillInfo().getRevision());
          // The drawing flag and button both depend on a non-empty drawing string; getDrawing()
          // must not return null here or equals would throw.
          txtDrawing.setValue(!vo.getBillInfo().getDrawing().equals("")); //TODO: add File Icon
          this.btnDrawing.setEnabled(!vo.getBillInfo().getDrawing().equals("")); //if there is no drawing then disable the drawing button
          txtUnit.setText(vo.getBillInfo().getPartUnit());
          txtDescription.setText(vo.getBillInfo().getDescription());
  
          //prices are shown as text prefixed with the company currency
          String currency="";
          currency=CompanySettingServerActionManager.getInstance().getCompanyCurrency();
          currency+=" ";
          txtListPrice.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getBillInfo().getListPrice()));
          txtStdPrice.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getBillInfo().getStandardCost()));
          txtAvgPrice.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getBillInfo().getAverageCost()));
          txtTotalListPrice.setText(currency+ClientUtil.getNumberString(vo.getListCost()));
          txtTotalStdCost.setText(currency+ClientUtil.getNumberString(vo.getStandardCost()));
          txtTotalAvgCost.setText(currency+ClientUtil.getNumberString(vo.getAverageCost()));
          txtVendorLowestCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getVendorLowestCost()));
          txtVendorAvgCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getVendorAverageCost()));
          // The missing-items count is shown without the currency prefix and relies on
          // getMissingItems() being non-null.
          txtVendorMissingItems.setText(vo.getMissingItems().toString());
          txtVendorHighestCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getVendorHighestCost()));

          //set the Revision
          revisionButtonPane.setPartPK(vo.getBillInfo().getPartPk(),vo.getBillInfo().getRevision());

          //by default show the tree table
          table=new BomCostTTreeTable();
          
          //allow subclasses to customize the tree table
          prepareTreeTable(table);
          table.setRoot(vo,false);

          //build up UI
          if(listViewListener!=null)tab.removeChangeListener(listViewListener);
          this.tab.removeAll();
          this.tab.addTab(EngineeringUtil.getString("BomUI.TreeView"),new JScrollPane(table));
          
          // The list table starts empty; its rows are filled only by the lazy load below.
          listTable=new BomLeafTable(BomLeafTable.getColumnDefination(true));
          this.tab.addTab(EngineeringUtil.getString("BomUI.ListView"),new JScrollPane(listTable));
          //the list view is loaded lazily the first time its tab is selected
          this.tab.putClientProperty("listView",false);
          listViewListener=new ChangeListener(){
            public void stateChanged(ChangeEvent e) {
                // Index 1 is the list view because it is the second tab added above; reordering
                // the addTab calls would break this check.
                if(tab.getSelectedIndex()==1){
                    Object flag=tab.getClientProperty("listView");
                    if(flag!=null&&((Boolean)flag).booleanValue()==false){
                        // The detail thread splits the work: queryFromServer produces the result
                        // object, and actionPerformed receives it and puts it into the table.
                        AbstractDetailThread thread=new AbstractDetailThread(BomCostUI.this){

                            public Object queryFromServer() throws ServerActionException {
                                // Here vo is the outer field, read when the query runs, so it uses
                                // the bill key of the currently shown result.
                                return EngServerActionManager.getInstance().getBillItemUsageResultsWitCost(vo.getBillInfo().getBillPk());
                            }
                            // The parameter vo shadows the field. It is the usage list from the
                            // server, which goes into listTable and is never stored as the
                            // window's vo.
                            public void actionPerformed(Object vo) throws Exception {
                                tab.putClientProperty("listView",true);
                                listTable.installTableData(vo);
                            }
                            
                        };
                        thread.execute();
                    }
                }
            }
          };
          tab.addChangeListener(listViewListener);
      }

    /**
     * allow subclasses to customize the tree table before it is filled
     */
    public void prepareTreeTable(BomCostTTreeTable table) {
    }

    // Component initialization
    private void init() {
    	lbVendorMissingItems.setText(EngineeringUtil.getString("BomUI.ofthePartNumbersdonothaveanyVendorInformation"));
    	
    	this.setLayout(borderLayout1);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(0);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        this.setTitle(EngineeringUtil.getString("BomUI.BOM_Properties"));
        
        listPane.setLayout(borderLayout2);
        listPane.setBorder(BorderFactory.createEmptyBorder());
        borderLayout2.setHgap(2);
        jLabel8.setText(EngineeringUtil.getString("BomGeneralTabPane.Drawing"));
        jLabel3.setText(EngineeringUtil.getString("BomGeneralTabPane.Description"));
        lbUnit.setText(EngineeringUtil.getString("BomGeneralTabPane.Unit"));
        drawingButtonPane.setLayout(borderLayout7);
        txtRevision.setEnabled(true);
        txtRevision.setHorizontalAlignment(SwingConstants.CENTER);
        topPane.setLayout(borderLayout10);
        topPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomCostUI.General"),new Insets(3,10,10,10)));
        txtDrawing.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel8.setLayout(borderLayout9);
        txtUnit.setHorizontalAlignment(SwingConstants.CENTER);
        // The description stays enabled for normal rendering and selection, but setEditable(false)
        // keeps the user from changing it.
        txtDescription.setEnabled(true);
        txtDescription.setEditable(false);
        txtDescription.setLineWrap(true);
        txtDescription.setRows(2);
        jLabel6.setRequestFocusEnabled(true);
        jLabel6.setText(EngineeringUtil.getString("BomGeneralTabPane.Revision"));
        lbPart.setText(EngineeringUtil.getString("BomGeneralTabPane.PartNumber"));
        txtAvgPrice.setHorizontalAlignment(SwingConstants.CENTER);
        lbStdPrice.setText(EngineeringUtil.getString("BomCostUI.StdPrice"));
        txtStdPrice.setHorizontalAlignment(SwingConstants.CENTER);
        txtListPrice.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel2.setLayout(gridLayout2);
        // With the default single row, three columns puts the three total panels (list, standard,
        // average) side by side with 10 pixels between them.
        gridLayout2.setColumns(3);
        gridLayout2.setHgap(10);
        
        jPanel5.setLayout(borderLayout15);
        lbTotalAvgCost.setText(EngineeringUtil.getString("BomCostUI.AvgCost"));
        jPanel6.setLayout(borderLayout16);
        jLabel4.setText(EngineeringUtil.getString("BomCostUI.StdCost"));
        jPanel7.setLayout(borderLayout17);
        lbAvg.setText(EngineeringUtil.getString("BomCostUI.AverageCost"));
        lbMissing.setText(EngineeringUtil.getString("BomCostUI.MissingItems"));
        lbHighest.setText(EngineeringUtil.getString("BomCostUI.HighestCost"));
        // The vendor-pricing grid uses the same one-row, three-column arrangement for lowest,
        // average and highest cost.
        gridLayout3.setColumns(3);
        gridLayout3.setHgap(10);
        jPanel9.setLayout(gridLayout3);
        missingPane.setLayout(borderLayout18);
        jPanel11.setLayout(borderLayout19);
        jPanel12.setLayout(borderLayout110);
        jPanel13.setLayout(borderLayout111);
        jLabel11.setText(EngineeringUtil.getString("BomCostUI.LowestCost"));
        jPanel2.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomCostUI.CostbyTotalItems"),new Insets(0,10,0,10)));
        costByVendorPricingPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomCostUI.CostbyVendorPricing"),new Insets(0,10,0,10)));
        txtTotalStdCost.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalListPrice.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalAvgCost.setHorizontalAlignment(SwingConstants.CENTER);
        txtVendorLowestCost.setHorizontalAlignment(SwingConstants.CENTER);
        txtVendorAvgCost.setHorizontalAlignment(SwingConstants.CENTER);
        txtVendorMissingItems.setHorizontalAlignment(SwingConstants.CENTER);
        txtVendorHighestCost.setHorizontalAlignment(SwingConstants.CENTER);
        this.borderLayout18.setHgap(0);  // no space between lbMissing and the missing items pane
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(listPane, BorderLayout.CENTER);
            listPane.add(tab, BorderLayout.CENTER);
        mainPane.add(topPane, BorderLayout.NORTH);
        mainPane.add(jPanel1, BorderLayout.SOUTH);
        // With no constraint, jPanel9 goes into the CENTER of the BorderLayout pane, above the
        // missing-items row placed SOUTH.
        costByVendorPricingPane.add(jPanel9);
        costByVendorPricingPane.add(missingPane,BorderLayout.SOUTH);
        jPanel1.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jPanel5, null);
        // Each price field is wrapped in a PermissionPanel keyed by a permission name: list prices
        // use VIEW_SALES_PRICE, and every cost field uses VIEW_INVENTORY_COST.
        jPanel5.add(new JLabel(EngineeringUtil.getString("BomCostUI.TotalListPrice")), BorderLayout.WEST); 
        jPanel5.add(new PermissionPanel("VIEW_SALES_PRICE",txtTotalListPrice), BorderLayout.CENTER);
        jPanel2.add(jPanel7, null);
        jPanel7.add(jLabel4, BorderLayout.WEST);
        // set permission into the components
        jPanel7.add(new PermissionPanel("VIEW_INVENTORY_COST",txtTotalStdCost), BorderLayout.CENTER);
        jPanel2.add(jPanel6, null);
        jPanel6.add(lbTotalAvgCost, BorderLayout.WEST);
        // set permission into the components
        jPanel6.add(new PermissionPanel("VIEW_INVENTORY_COST",txtTotalAvgCost), BorderLayout.CENTER);
        jPanel1.add(costByVendorPricingPane);
        // The missing-items row reads label (WEST), count (CENTER of the inner pane) and
        // explanatory text (EAST of the inner pane).
        missingPane.add(this.vendorMissingItemsPane, BorderLayout.CENTER);
        this.vendorMissingItemsPane.add(this.txtVendorMissingItems);
        this.vendorMissingItemsPane.add(this.lbVendorMissingItems,BorderLayout.EAST);
        missingPane.add(lbMissing, BorderLayout.WEST);
        jPanel9.add(jPanel13, null);
        jPanel13.add(jLabel11, BorderLayout.WEST);
        // set permission into the components
        jPanel13.add(new PermissionPanel("VIEW_INVENTORY_COST",txtVendorLowestCost), BorderLayout.CENTER);
        jPanel9.add(jPanel11, null);
        jPanel11.add(lbAvg, BorderLayout.WEST);
        // set permission into the components
        jPanel11.add(new PermissionPanel("VIEW_INVENTORY_COST",txtVendorAvgCost), BorderLayout.CENTER);
        jPanel9.add(jPanel12, null);
        jPanel12.add(lbHighest, BorderLayout.WEST);
        // set permission into the components
        jPanel12.add(new PermissionPanel("VIEW_INVENTORY_COST",txtVendorHighestCost), BorderLayout.CENTER);
        this.drawingButtonPane.add(btnDrawing, BorderLayout.EAST);
        this.drawingButtonPane.add(txtDrawing, BorderLayout.CENTER);
        // init, populate and lay out GUI components
        rightPane.add(lbPart, "0,0"); //$NON-NLS-1$
        rightPane.add(this.partPkPane, "1,0"); //$NON-NLS-1$
        rightPane.add(jLabel8, "2,0"); //$NON-NLS-1$
        rightPane.add(this.drawingButtonPane, "3,0"); //$NON-NLS-1$
        rightPane.add(lbUnit, "4,0"); //$NON-NLS-1$
        rightPane.add(txtUnit, "5,0"); //$NON-NLS-1$
        rightPane.add(jLabel6, "6,0"); //$NON-NLS-1$
        rightPane.add(this.revisionButtonPane, "7,0"); //$NON-NLS-1$
        rightPane.add(new JLabel(EngineeringUtil.getString("BomCostUI.ListPrice")), "0,1"); //$NON-NLS-1$
        rightPane.add(new PermissionPanel("VIEW_SALES_PRICE",txtListPrice),"1,1"); //$NON-NLS-1$
        rightPane.add(lbStdPrice, "2,1"); //$NON-NLS-1$
        rightPane.add(new PermissionPanel("VIEW_INVENTORY_COST",txtStdPrice), "3,1"); //$NON-NLS-1$
        rightPane.add(new JLabel(EngineeringUtil.getString("BomCostUI.AvgPrice")), "4,1"); //$NON-NLS-1$
        rightPane.add(new PermissionPanel("VIEW_INVENTORY_COST",txtAvgPrice), "5,1"); //$NON-NLS-1$
        this.topPane.add(jPanel8, BorderLayout.CENTER);
        topPane.add(this.rightPane, BorderLayout.NORTH);
        jPanel8.add(jLabel3, BorderLayout.NORTH);
        jPanel8.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtDescription, null);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        //////////add listener//////////
        btnDrawing.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                btnDrawing_actionPerformed(e);
            }
        });
    }

    /**
     * Reads the part key that setVO placed in partPkPane; the button is disabled by setVO when the
     * bill has no drawing.
     */
    void btnDrawing_actionPerformed(ActionEvent e) {
        PartPK partPk = partPkPane.getPartPK();
        PartActionManager.showPartDrawing(partPk);
    }

    // implement methods from the interface DetailUI
    public Object getLookUpPK(String billNumber) {
         return new BillPK(billNumber,vo.getBillInfo().getBillPk().getBillType()); //BOM BillType
    }

    /**
     * A null key reloads the currently shown bill; any other key must be a BillPK or the cast
     * throws.
     */
    public Object retrieveVO(Object pk) throws ServerActionException {
         BillPK billPk = null;
         if(pk==null )
             billPk=vo.getBillInfo().getBillPk();
         else
             billPk=(BillPK) pk;

         // The result is requested in the client's language code.
         BillDetailCostResult temp =
             EngServerActionManager.getInstance().getBillDetailCostResult(billPk,ClientContext.getLanguageCode());
         // Only a non-null result replaces vo, so a miss keeps the previous bill. The null is
         // still returned to the caller, and the display itself changes only when setVO is called.
         if(temp!=null)
            vo=temp;
         return temp;
     }

/***************************************************************************************/
	 public TemplateGenerator getConcretGenerator() {
	 	return new BomCostUIPrintGenerator(this.settingPane);
	 }
	 
   /**
    * Each call builds a new setting pane and overwrites the field, so the generator uses the most
    * recently created pane.
    */
   public PrintSettingPane getConcretSettingPane() {
   	   this.settingPane = new BomCostUIPrintSettingPane(this);
   	   return this.settingPane;
   }
   
   /**
    * The print data is a single-element array holding the current vo, which may be null if nothing
    * has been loaded.
    */
   public Object[] getTemplatePrintData() {	 	
 	return new Object[] { this.vo };
  }

  /**
   * Tells the template printing code which template type to use for this window.
   */
  public String getTemplatePrintType(){
	 	return Constant.PrintTemplateType.BOM_Cost; 
  } 
}
