/*
 * Lists the rows of a part audit search with a check column and sends the keys of the checked
 * parts to the server through auditPartWIFlag. setVO must first receive an array whose element 0
 * is the collection of rows and whose element 1 is the search input string. That string is kept so
 * that after each fix the same search can be run again and the table reloaded. The select-all and
 * unselect-all buttons set or clear the "HyperElementTable.Select" client property on every
 * element in the table's data box.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.common.PartToAuditFlagResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementCallbackHandler;

public class AuditPartWIFlagUI extends ClientUI{
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    PartAuditWiFlagResultTable table = new PartAuditWiFlagResultTable();
    /**
     * Stays null until setVO runs; audit re-queries with this value, so an audit before any setVO
     * passes null to the server query.
     */
    private String searchInput = null;
    BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
    BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));
    public AuditPartWIFlagUI(){
        init();
        setTitle(EngineeringUtil.getString("AuditPartWIFlagUI.AuditPartWIFlag"));
        ClientUtil.setupWindow(this);
    }
    
    /**
     * Expects obj[0] to be a Collection of rows and obj[1] a String: a shorter array throws
     * ArrayIndexOutOfBoundsException and other types throw ClassCastException. Columns are packed
     * after the rows are in, so their widths fit the new data; audit clears the data box before
     * calling this again.
     */
    public void setVO(Object[] obj){
        searchInput = (String)obj[1];
        table.installTableData((Collection)obj[0]);
        table.packColumns();
    }
    
    private void init(){
        JPanel mainPane = new JPanel(new BorderLayout());
        add(mainPane);
        add(windowButtonPane,BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        mainPane.add(new JScrollPane(table));
        // The standard add button is reused as the fix action: its label and icon are replaced and
        // a click runs audit.
        windowButtonPane.getAddButton().setText(EngineeringUtil.getString("AuditPartBillFlagUI.Fix"));
        windowButtonPane.getAddButton().setIcon(IconStore.UPDATE_ICON);
        windowButtonPane.getAddButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                audit();
            }
        });
        // Three columns and one row: the label goes in cell 0,0 and the two buttons in 1,0 and
        // 2,0, as added below.
        JPanel btnPane = new JPanel(new TableLayoutEx(new double[] { -1.0, -2.0, -2.0 }, new double[] { -2.0 },0,5));
        btnSelectAll.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                //为table中所有的对象设置选中标记。
                table.getDataBox().iterator(new ElementCallbackHandler(){
                    public boolean processElement(Element element){
                        // The handler returns true for each element it marks.
                        element.putClientProperty("HyperElementTable.Select",true);
                        return true;
                    }
                });
            }
        });
        btnUnSelectAll.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                //清除table中所有对象的选中标记。
                table.getDataBox().iterator(new ElementCallbackHandler(){
                    public boolean processElement(Element element){
                        element.putClientProperty("HyperElementTable.Select",false);
                        return true;
                    }
                });
            }
        });
        btnPane.add(new JLabel(EngineeringUtil.getString("AuditPartPictureFlagUI.AllSelectedPartswillbefixed")),"0,0");                
        btnPane.add(btnSelectAll,"1,0");
        btnPane.add(btnUnSelectAll,"2,0");
        mainPane.add(btnPane,BorderLayout.SOUTH);
    }
    
    /**
     * Reads the checked rows, stops with a message if there are none, sends their part keys to the
     * server, then re-runs the kept search and reloads the table. Any exception in these steps is
     * shown in a dialog instead of propagating.
     */
    private void audit(){
        try{
            Vector<PartToAuditFlagResult> selectedObject = table.getSelectedObjects();
            if(ClientUtil.isNullObject(selectedObject)){
                CommonUI.showMessage(this,EngineeringUtil.getString("AuditPartBillFlagUI.NoSelection"));
                return;
            }
            // Rows are collected into a HashSet, so two rows with an equal PartPK are sent only
            // once.
            HashSet<PartPK> partBOMList = new HashSet<PartPK>();
            for (PartToAuditFlagResult item : selectedObject) {
                partBOMList.add(item.getPk());
            }
            EngServerActionManager.getInstance().auditPartWIFlag(partBOMList);
            Collection<PartToAuditFlagResult> result = EngServerActionManager.getInstance().getPartToAuditFlagResultsForWI(searchInput);
            // Cleared before setVO so the refreshed rows replace the old ones rather than sitting
            // next to them.
            table.getDataBox().clear();
            Object[] obj = { result, searchInput };
            setVO(obj);
            // Runs after the reload so that the new elements also end up without the select mark.
            btnUnSelectAll.doClick();            
        }catch(Exception e){
            ClientUtil.showException(this,e);
        }
    }
}
