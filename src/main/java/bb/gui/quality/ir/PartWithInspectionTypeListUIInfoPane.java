/*
 * Adds a bar under the part list that assigns one inspection type to many parts at once. okAction
 * checks that a type is chosen and that at least one row is selected. It turns each selected
 * PartInspectionResult into a BB2Part keyed by part number, part type and part origin, then sends
 * the whole set with the chosen type to the quality server. Finally it refreshes the list so the
 * new types show.
 */
package bb.gui.quality.ir;

import bb.common.BB2Part;
import bb.common.PartInspectionResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ListUIInfoPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.InspectionTypeComboBox;
import bb.gui.swing.OKWithoutCloseButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Part With Inspection Type List
 *  
 */
public class PartWithInspectionTypeListUIInfoPane extends JPanel implements ListUIInfoPane {
    
    private JButton btnOk = new OKWithoutCloseButton();
    
    private InspectionTypeComboBox cbInspectionType = new InspectionTypeComboBox();
    
    /**
     * Taken from the list UI in the constructor, so the list must already have built its table
     * when this pane is created.
     */
    private HyperElementTable table = null;
    
    private PartWithInspectionTypeListUI listUI = null;
    
    public PartWithInspectionTypeListUIInfoPane(PartWithInspectionTypeListUI listUI) {
        super();
        
        //设置
        this.listUI = listUI;
        table = (HyperElementTable)listUI.getTable();
        
        //显示
        setLayout(new BorderLayout());
        
        // The table's operation pane fills the centre, because add without a constraint puts it in
        // BorderLayout.CENTER; the type picker and the button sit to the east.
        JPanel operationPane = table.getOperationPane();
        add(operationPane);
        
        JPanel rightPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        add(rightPane, BorderLayout.EAST);
        
        //Inspection Type:
        rightPane.add(new JLabel(QualityUtil.getString("PartWithInspectionTypeListUIInfoPane.InspectionType")));
        rightPane.add(cbInspectionType);
        rightPane.add(btnOk);
        
        btnOk.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });
        
        btnOk.setText(QualityUtil.getString("PartWithInspectionTypeListUIInfoPane.SetPartInspectionType"));
        
    }
    
    /** 修改Part Inspection Type */
    private void okAction() {
        //Check
        if(ClientUtil.isNullString(
                QualityUtil.getString("PartWithInspectionTypeListUIInfoPane.InspectionType")
                ,cbInspectionType,this)){
            return;
        }
        
        //Selections
        Vector result = table.getSelectedObjects();
        if(result.isEmpty()) {
            CommonUI.showMessage(this,QualityUtil.getString("PartWithInspectionTypeListUIInfoPane.NoSelection"));
            return;
        }
        
        //Update
        try {
            // Collecting into a set drops rows whose BB2Part objects are equal under BB2Part's
            // equals, so such a part is sent only once.
            HashSet<BB2Part> set = new HashSet<BB2Part>();
            for (Object o : result) {
                // The cast holds because the list UI declares PartInspectionResult as its VO
                // class.
                PartInspectionResult item = (PartInspectionResult) o;
                BB2Part part = new BB2Part(new PartPK(item.getPartNumber(), item.getPartType()), item.getPartFrom());
                set.add(part);
            }
            
            QualityServerActionManager.getInstance()
                    .updatePartWithInspectionType(set,
                            cbInspectionType.getSelectedItem().toString());
            
            // The list refreshes only after a successful update; on a server error the message is
            // shown and the list keeps its old rows.
            listUI.refresh();
        } catch (ServerActionException e) {
            ClientUtil.showException(this,e);
            return;
        }
    }

    public void setData(Object data) throws Exception {
        
    }

    public String getLayoutLocation() {
        // Tells the list UI to place this pane at the bottom.
        return BorderLayout.SOUTH;
    }

}
