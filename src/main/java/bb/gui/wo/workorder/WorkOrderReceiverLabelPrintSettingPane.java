/*
 * Lets the user pick which work order receivers to print as labels and how far to shift the text.
 * The constructor loads the given receivers into a table with item, part, description, assembled
 * quantity and receive date columns. It sorts the table by date, preselects the leading rows that
 * share one date, then registers the X and Y offset fields as print options. checkInputAndGetData
 * validates both offsets and copies the table's selected rows into printItems.
 * WorkOrderReceiverLabelPrintGenerator reads printItems, together with the offset fields, when it
 * draws the labels.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;
import twaver.table.TTableModel;

public class WorkOrderReceiverLabelPrintSettingPane extends PrintSettingPane
{
    HyperElementTable table = new HyperElementTable();
    /**
     * Every row shown in the table. printItems holds only the rows that were selected when input
     * was last checked.
     */
    Collection<WorkOrderReceiverVO> receivers = null ;
    
    NumberTextField txtXOffset = new NumberTextField() ;
    NumberTextField txtYOffset = new NumberTextField() ;
    LanguageComboBox txtLanguage = new LanguageComboBox() ;
    
    Collection<WorkOrderReceiverVO> printItems = new ArrayList<WorkOrderReceiverVO>() ;
        
    public WorkOrderReceiverLabelPrintSettingPane(Collection<WorkOrderReceiverVO> receivers)
    {
        this.receivers = receivers;
        init();
        addPrintOption( "XOFFSET", txtXOffset ) ;
        addPrintOption( "YOFFSET", txtYOffset ) ;
    }

    private void init()
    {
        // Columns are registered before installTableData loads the receivers further down.
        initTable();
        this.setLayout( new TableLayout() );

        this.add( new JLabel( AccountingUtil.getString( "GLNotePrintSettingPane.XOffset" ) ) ) ;
        add( txtXOffset ) ;
        this.add( new JLabel( AccountingUtil.getString( "GLNotePrintSettingPane.YOffset" ) ) ) ;
        add( txtYOffset ) ;      
        this.add( new JLabel( GeneralUtil.getString( "LoginUI.Language" ) ) ) ;
        add( txtLanguage ) ;
        this.add( new JLabel( ManufacturingUtil.getString( "WorkCenterGroupUI.Items" ) ) ) ;
        add( new JScrollPane(table) ) ;
        
        table.installTableData(receivers);
        
        String prefix = "bb2.";
        table.getColumnByName( prefix+"qtyAssy" );
        TTableModel model = table.getTableModel();
        // The sort runs before the preselection loop, which relies on rows with equal dates being
        // adjacent and on the wanted group coming first.
        model.sortColumn( prefix+"dateMade", -1 );
        
        // preselect the rows that share the most recent receive date
        Date lastDate=null;
        // Row 0 is always selected. Each later row is selected while its date equals the previous
        // row's, and the loop stops at the first change. For example, dates D1, D1, D2 select rows
        // 0 and 1, and two null dates count as equal.
        for(int i=0;i<table.getRowCount();i++){
            BB2Node node = (BB2Node)table.getElementByRowIndex( i );
            Date d=(Date)node.getClientProperty( prefix+"dateMade" );
            if(i==0){
            	node.putClientProperty( "HyperElementTable.Select", true );
            }else if(lastDate==null ? d==null : lastDate.equals( d )){
            	node.putClientProperty( "HyperElementTable.Select", true );
            }else{
            	break;
            }
            lastDate=d;
        }
        // Zero is the default for both offsets, which leaves the generator's positions unshifted.
        txtXOffset.setText( "0" ) ;
        txtYOffset.setText( "0" ) ;
    }
    
    private void initTable(){
        // Adds one column per bb2.-prefixed client property to the table's selectable attributes.
        // The dateMade key must match the one sorted and read in init.
        ArrayList<ElementAttribute> attributes = table.getSelectableAttributes( true, false );
        
        String prefix = "bb2.";
        attributes.add(HyperElementTable.createClientProperty( prefix+"workOrderItemNumber", WorkOrderUtil.getString( "WorkOrderItemsTable.Item")));
        attributes.add(HyperElementTable.createClientProperty( prefix+"Object:bb.common.BB2Part:partNumber+partType+partFrom", WorkOrderUtil.getString( "WorkOrderItemsTable.PartID")));
        attributes.add(HyperElementTable.createClientProperty( prefix+"description", WorkOrderUtil.getString( "WorkOrderReceiverVO.Description"), false, true));
        attributes.add(HyperElementTable.createClientProperty( prefix+"qtyAssy", WorkOrderUtil.getString( "WorkOrderItemsTable.QtyAsm")));
        attributes.add(HyperElementTable.createClientProperty( prefix+"dateMade", WorkOrderUtil.getString( "WorkOrderReceiverVO.DateRec"), false, new TimeWithoutTimeZoneRenderer()));
        
        table.registerElementClassAttributes( attributes );
        table.setEditable( true );
        table.initExtendColumn();
    }
    
    public boolean checkInputAndGetData() throws Exception
    {
        // Each offset must pass the numeric check, which is given the field's label, before any
        // rows are collected.
        if( !ClientUtil.isDoubleDigit( AccountingUtil.getString( "GLNotePrintSettingPane.XOffset" ), txtXOffset, this, true ) )
        {
            return false ;
        }
        
        if( !ClientUtil.isDoubleDigit( AccountingUtil.getString( "GLNotePrintSettingPane.YOffset" ), txtYOffset, this, true ) )
        {
            return false ;
        }
        
        // The selected rows, including the preselected ones unless the user cleared them, become
        // printItems. An empty selection shows a no-data notice and returns false.
        printItems = table.getSelectedObjects() ;
        if(printItems!=null && printItems.size()>0){
            return true;
        }else{
            CommonUI.showNoData( this );
            return false;
        }     
    }

    @Override
    public String getPrintDialogTitle()
    {
        return "Print Work Order Receiver";
    }

    @Override
    public String getPrintFileName()
    {
        return "Work Order Receiver Label" ;
    }

    @Override
    public Locale getSelectedLocale()
    {
        return txtLanguage.getSelectedLocale() ;
    }
}
