/*
 * Builds the print options panel for one work order: a work order number field pre-filled from the
 * parent screen's record, a language chooser, and yes/no or choice combos for change orders,
 * manufacturer/MPN, incoterm description, completed items, comments, private notes and
 * boilerplate. The constructor lays the controls out through jinit, then fills in the defaults and
 * registers the option combos with addPrintOption under fixed keys. Before printing,
 * checkInputAndGetData turns the typed number into a work order record stored in data. It reuses
 * the parent's record when the number is unchanged and otherwise asks the server.
 */
package bb.gui.wo.workorder;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.wo.WorkOrderUtil;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WorkOrderPrintSettingPane extends PrintSettingPane
{
    TableLayout   layout        = new TableLayout( 10, 10 ) ;
    JLabel        lbWorkOrderNumber    = new JLabel() ;
    JLabel        lbLanguage       = new JLabel() ;
    JTextField    txtWorkOrderNO       = new JTextField() ;
    LanguageComboBox  txtLanguage      = new LanguageComboBox() ;
    JLabel        lbPrintIncotermDescription         = new JLabel() ;
    JLabel        lbPrintCompletedItems  = new JLabel() ;
    JLabel        lbPrintComments    = new JLabel() ;
    JLabel        lbPrintPrivateNotes  = new JLabel() ;
    JLabel        lbPrintBoilerplate    = new JLabel() ;
    
    YesNoComboBox  txtPrintIncotermDescription    =new YesNoComboBox(false) ;
    PrintCompletedItemsComboBox txtPrintCompletedItems =  new PrintCompletedItemsComboBox() ;
    YesNoComboBox  txtPrintComments   =new YesNoComboBox() ;
    YesNoComboBox  txtPrintPrivateNotes =new YesNoComboBox(false) ;
    YesNoComboBox  txtPrintBoilerplate   =new YesNoComboBox() ;
    
    
	JLabel        lbPrintCO  = new JLabel(PurchasingUtil.getString("PurchaseOrderPrintSettingPane.PrintChangeOrder")) ;
	YesNoComboBox  txtPrintCO = new YesNoComboBox(true);   
	
	/**
	 * Supplies the current work order. Its vo is read in the constructor and again in
	 * checkInputAndGetData, so it must be set with a loaded record before this pane is built.
	 */
	WorkOrderUI parent=null;
    private JPanel mfgPane = new JPanel( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
    private JLabel lbPrintMFG = new JLabel( WorkOrderUtil.getString( "WorkOrderPrintSettingPane.PrintMFG" ) );
    JCheckBox txtPrintMPN = new JCheckBox( WorkOrderUtil.getString( "WorkOrderPrintSettingPane.AndMPN" ), true );
    /**
     * Takes the MPN checkbox as a constructor argument, which links the two controls. The checkbox
     * itself sits beside the label in mfgPane.
     */
    PrintMFGComboBox txtPrintMFG  = new PrintMFGComboBox( false, txtPrintMPN );
    
    public WorkOrderPrintSettingPane(WorkOrderUI parent){
        super(true);
        this.parent=parent;
        jinit();
        setSize(400, 300);
        
        // The number defaults to the parent's work order and the language to the client's locale.
        // The user may overwrite the number to print a different work order.
        txtWorkOrderNO.setText(parent.vo.getWorkOrderNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
        
        // Each key ties a combo's current choice to a named print option held by the base class.
        addPrintOption( "PRINT_CO", txtPrintCO );        
        addPrintOption( "PRINT_INCOTERMDESCRIPTION", txtPrintIncotermDescription );
        addPrintOption( "PRINT_COMPLETEDITEMS", txtPrintCompletedItems );
        addPrintOption( "PRINT_COMMENTS", txtPrintComments );
        addPrintOption( "PRINT_PRIVATENOTES", txtPrintPrivateNotes );
        addPrintOption( "PRINT_BOILERPLATE", txtPrintBoilerplate );
    }   
    
    @Override
    protected String getID()
    {
        return "WO";
    }
    
    void jinit(){
        this.setLayout(layout);
        lbLanguage.setText(WorkOrderUtil.getString("WorkOrderPrintSettingPane.Language"));
        lbWorkOrderNumber.setText(WorkOrderUtil.getString("WorkOrderPrintSettingPane.WorkOrder"));
        
        lbPrintIncotermDescription.setText(SalesUtil.getString("SalesOrderUI.PrintIncotermDescription"));
        lbPrintCompletedItems.setText(SalesUtil.getString("SalesOrderUI.PrintCompletedItems"));
        lbPrintComments.setText(SalesUtil.getString("SalesOrderUI.PrintComments"));
        lbPrintPrivateNotes.setText(SalesUtil.getString("SalesOrderUI.PrintPrivateNotes"));
        lbPrintBoilerplate.setText(SalesUtil.getString("SalesOrderUI.PrintBoilerplate"));
        
        
        // Components are added in label/control order, so the add sequence decides where each one
        // lands in the table layout. Moving one line shifts every control after it.
        this.add(lbWorkOrderNumber);
        txtWorkOrderNO.setColumns(20);
        this.add(txtWorkOrderNO);
        this.add(lbLanguage);
        this.add(txtLanguage);
        
        this.add(lbPrintCO);
        this.add(txtPrintCO);

        // mfgPane groups the manufacturer label and the MPN checkbox into one cell, so the
        // manufacturer combo still follows as its control.
        this.add( mfgPane );
        mfgPane.add( lbPrintMFG );
        mfgPane.add( txtPrintMPN );
        this.add( txtPrintMFG );

        this.add(lbPrintIncotermDescription);
        this.add(txtPrintIncotermDescription);
        
        this.add(lbPrintCompletedItems);
        this.add(txtPrintCompletedItems);
        this.add(lbPrintComments);
        this.add(txtPrintComments);
        this.add(lbPrintPrivateNotes);
        this.add(txtPrintPrivateNotes);
        this.add(lbPrintBoilerplate);
        this.add(txtPrintBoilerplate);        
    }
    
    public boolean checkInputAndGetData() throws Exception{
        // Trimming first lets a number typed with surrounding spaces still match below, and it is
        // sent to the server without those spaces.
        ClientUtil.trimWindowTextFields(this);
        
        // A case-insensitive match with the parent's number skips the server call and prints the
        // record already open. For example, typing wo100 while WO100 is open reuses parent.vo.
        if(parent.vo.getWorkOrderNumber().equalsIgnoreCase(txtWorkOrderNO.getText())){
            this.data=parent.vo;
            return true;
        }
        
        // Any other number is looked up on the server. A null result means no such work order; the
        // user sees a message with the typed number and the method returns false.
        this.data=WorkOrderServerActionManager.getInstance().getWorkOrderByWo(txtWorkOrderNO.getText());        
        if(this.data!=null){
            return true;
        }else{
            CommonUI.showMessage(this, WorkOrderUtil.getString("WorkOrderPrintSettingPane.WorkOrderdoesnotexist",txtWorkOrderNO.getText()));
            return false;
        }
    }

    @Override
    public String getPrintFileName()
    {
        // The file name follows the typed number, which after trimming is the same value used to
        // fetch the data.
        return txtWorkOrderNO.getText();
    }

    @Override
    public Locale getSelectedLocale()
    {
        return txtLanguage.getSelectedLocale();
    }
    
    @Override
    public String getPrintDialogTitle(){
        return WorkOrderUtil.getString("WorkOrderPrintSettingPane.WorkOrderPrint");
    }
}
