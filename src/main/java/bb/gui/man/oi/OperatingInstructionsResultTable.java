/*
 * Table of inspection result rows for one operating-instructions record, built on
 * HyperElementTable, with columns for the item number, report number, result, signing user and
 * date. The constructor registers the columns, puts the table in a scroll pane with a fixed
 * preferred height inside tablePane, and adds Add and Delete buttons only when editable. New rows
 * take the next item number from the rows already present and the record number from the parent
 * pane's vo, so the parent must have a record loaded before Add is used.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsInspectResultItemPK;
import bb.common.OperatingInstructionsInspectResultItemVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class OperatingInstructionsResultTable extends HyperElementTable{
 /**
  * Holds the Add and Delete buttons; it is attached below the table only in editable mode.
  */
 private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 5));
    private AddButton btnAdd = new AddButton();
    private DeleteButton btnDelete = new DeleteButton();
    /**
     * Panel that the parent pane lays out; it holds the scroll pane and, when editable, the
     * buttons.
     */
    private JPanel tablePane = new JPanel(new BorderLayout());
    /**
     * Source of the record number for new rows.
     */
    private OperatingInstructionsResultPane parent = null;
    public OperatingInstructionsResultTable(boolean editable,OperatingInstructionsResultPane parent) {
        this.parent = parent;
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
           // Every column property name starts with this prefix; "pk.ii" matches the key number
           // that addItem sets through pk.setIi.
           String prefix = "bb2.";
        
           attributes.add(HyperElementTable.createClientProperty(prefix + "pk.ii",
                                                         ManufacturingUtil.getString("OperatingInstructionsResultTable.Item")));
        
          // Report number, result and signing user follow the table's editable flag, while the
          // item column is given no flag.
          attributes.add(HyperElementTable.createClientProperty(prefix + "inspectionReportNumber",
                                                         ManufacturingUtil.getString("OperatingInstructionsResultTable.InspectionId"), editable));
        
           attributes.add(HyperElementTable.createClientProperty(prefix + "inspectionResult",
                                                    ManufacturingUtil.getString("OperatingInstructionsResultTable.InspectionResult"), editable,true));  
        
             attributes.add(HyperElementTable.createClientProperty(prefix + "inspectionResultSign",
           ManufacturingUtil.getString("OperatingInstructionsResultTable.InspectionUser"), editable));
      
                // The date column is passed false for editing and uses DateRenderer.
                attributes.add(HyperElementTable.createClientProperty(prefix + "inspectionDate",
    
                                                             ManufacturingUtil.getString("OperatingInstructionsResultTable.InspectionDate"), false,new DateRenderer()));

        registerElementClassAttributes(attributes);

     
          initExtendColumn();
          // Fixed table height, whatever the row count
          JScrollPane sp = new JScrollPane() {
              public Dimension getPreferredSize() {
                  Dimension size = super.getPreferredSize();
                  size.height = 70;
                  return size;
              }
          };
          sp.getViewport().add(this);
          tablePane.add(sp);

        // The buttons and their listeners exist only in edit mode, so a read-only table offers no
        // way to add or remove rows.
        if (editable) {
            tablePane.add(buttonPane, BorderLayout.SOUTH);
          
            buttonPane.add(btnAdd);
            buttonPane.add(btnDelete); 
            btnAdd.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        addItem();
                    }
                });
            btnDelete.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        deleteItem();
                    }
                });
        }
     
        setEditable(editable);
    }

    public JPanel getButtonPane() {
        return buttonPane;
    }

    public JPanel getTablePane() {
        return tablePane;
    }

     private void deleteItem() {
                   getDataBox().removeSelectedElements();        
     }

     /**
      * Builds a new row keyed by the record number and the next item number among existing rows,
      * stamped with the current date and time, and adds it to the table.
      */
     private void addItem() {
       OperatingInstructionsInspectResultItemVO vo=new OperatingInstructionsInspectResultItemVO();
       // parent.vo must have been set through setVO, or this lookup fails.
       String oi=parent.vo.getOperatingInstructionsNumber();
       
           
            // The next number comes back as text and is parsed with Integer.valueOf, which throws
            // NumberFormatException unless it is a plain integer.
            String ii=ClientUtil.getNextItemNumber(getDataBox(),"pk.ii",3,true);
            OperatingInstructionsInspectResultItemPK pk=new OperatingInstructionsInspectResultItemPK();
            pk.setIi(Integer.valueOf(ii));
            pk.setOperatingInstructionsNumber(oi);
            vo.setPk(pk);
            vo.setInspectionDate(new Date());
            addElement(vo);
       
   
     }
}
