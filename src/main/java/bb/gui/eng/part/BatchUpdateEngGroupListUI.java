/*
 * Abstract list window that shows parts with their current and new eng group and puts a commit
 * button at the bottom. Pressing commit reads part number, part type, eng group and new eng group
 * from the base class's values by index. It sends them to batchUpdatePartsEngGroup, shows a
 * success notice and disposes the window. Subclasses supply the rest of what AbstractListUI
 * requires.
 */
package bb.gui.eng.part;

import bb.common.PartBasicInfoWithNewEngGroup;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JPanel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class BatchUpdateEngGroupListUI extends AbstractListUI {
    
    
    public BatchUpdateEngGroupListUI() {
        super(false);
    }
    /**
     * Each row of the list is a PartBasicInfoWithNewEngGroup.
     */
    protected Class getVOClass() {
        return PartBasicInfoWithNewEngGroup.class;
    }

    protected TTable createTable() {
        HyperElementTable table =new HyperElementTable();
        // Every column key is this prefix followed by the property path read from the row.
        String prefix="bb2.";
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        
        // A single column reads both partPk.partNumber and partPk.partType and hands them to
        // PartRenderer.
        att.add(HyperElementTable.createClientProperty(prefix+"Object:bb.common.PartPK:partPk.partNumber+partPk.partType",EngineeringUtil.getString("BatchUpdateEngGroupListUI.Part"),false,new PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix+"revision",EngineeringUtil.getString("BatchUpdateEngGroupListUI.Rev"),false,new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix+"description",EngineeringUtil.getString("BatchUpdateEngGroupListUI.Description"),false,new LeftRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix+"securityLevel",EngineeringUtil.getString("BatchUpdateEngGroupListUI.SecurityLevel"),false,new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix+"engGroup",EngineeringUtil.getString("BatchUpdateEngGroupListUI.EngGroup"),false,new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix+"newEngGroup",EngineeringUtil.getString("BatchUpdateEngGroupListUI.NewEngGroup"),false,new CenteredRenderer()));
        // Columns apply to BB2Node elements; initExtendColumn runs only after they are registered.
        table.registerElementClassAttributes(BB2Node.class,att);        
        table.initExtendColumn();
        return table;
    }
    protected boolean hasInfoPane(){
        return true;
    }
    /**
     * A plain placeholder; InfoPane.setData ignores whatever it is given.
     */
    public Object getInfoPaneData() throws ServerActionException {
        return new Object();
    }
    public ListUIInfoPane getInfoPane() {
        return new InfoPane();
    }

    /**
     * Index map used by these getters: 0 is the new eng group, 1 the current eng group, 2 the part
     * number and 3 the part type.
     */
    public String getPartNumber(){
        return (String)getValue(2);
    }
    public String getPartType(){
        return (String)getValue(3);
    }
    public String getEngGroup(){
        return (String)getValue(1);
    }
    /**
     * Upper-cased before sending, so "ab1" becomes "AB1". A null at index 0 throws
     * NullPointerException, which the commit listener does not catch.
     */
    public String getNewEngGroup(){
        return ((String)getValue(0)).toUpperCase();
    }
    
    private class InfoPane extends JPanel implements ListUIInfoPane {
        BB2UIButton btnCommit = new BB2UIButton(EngineeringUtil.getString("BatchUpdateListPriceListUI.Commit"));
        public InfoPane() {
            setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            add(btnCommit);
            btnCommit.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try{
                        // All four values are read at click time, in the order part number, part
                        // type, eng group, new eng group.
                        EngServerActionManager.getInstance().batchUpdatePartsEngGroup(getPartNumber(), getPartType(), getEngGroup(), getNewEngGroup());
                        CommonUI.showSuccess(BatchUpdateEngGroupListUI.this);
                        // The window is disposed only after the call succeeds; on
                        // ServerActionException it stays open so the user can try again.
                        BatchUpdateEngGroupListUI.this.dispose();
                    }catch(ServerActionException se){
                        ClientUtil.showException(se);
                    }
                }
            });

        }
        public String getLayoutLocation() {
            return BorderLayout.SOUTH;
        }
        public void setData(Object data) throws Exception {

        }
    }

}
