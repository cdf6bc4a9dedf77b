/*
 * Lets the user pick parts to add as engineering sharing items, either from a bill-of-materials
 * tree or from a paged, checkable part list queried by part number range, part type and eng group.
 * Each constructor builds its own content above the shared button pane and wires OK the same way.
 * OK collects the PartPK of every selected or checked row and, if there are none, shows a message
 * and keeps the dialog open. Otherwise it calls addEngineeringSharingItems, queues a refresh of
 * the owning EngSharingItemListUI and disposes. A ServerActionException is shown and leaves the
 * dialog open so the user can try again, and showEngSharingPartDialog opens the list variant from
 * an EngSharingAddInfoData.
 */
package bb.gui.eng.part.engsharing;

import bb.common.BillItemWithPartInfoResult;
import bb.common.BillWithPartInfoResult;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PagingCheckHyperElementTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;
import twaver.table.TTable;

public class EngSharingPartDialog extends ClientUI {
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
    private int type=0;
    Component parent=null;
    /**
     * Query criteria copied from EngSharingAddInfoData by the list constructor; the anonymous
     * PartListUI reads them at query time through EngSharingPartDialog.this, so the total count
     * and every page use the same values.
     */
    String fromPart = "";
    String toPart = "";
    String partType = "";
    String EmployeeId = "";
    String engGroup = "";
    EngSharingItemListUI ui = null;

    /**
     * Builds the tree variant: the bill becomes the root of an editable BOM tree, sub-assembly
     * levels are expanded, and every row the eng-group filter leaves visible starts selected;
     * companyId is sent to the server with the chosen part keys.
     */
    EngSharingPartDialog(final BillWithPartInfoResult bill,Component parent,final EngSharingItemListUI ui,
                         final String companyId){
        final BomTTreeTable table = new BomTTreeTable(BomTTreeTable.getBomTree(), false);
        table.getTree().setTTreeSelectionMode(1);
        table.setRoot(bill,true);
        table.setEditable(true);
        // Hides a row only when its item names an eng group that the server reports as
        // nonexistent, and rows with a null or empty eng group are always visible. Each call is a
        // server query, and a ServerActionException is shown and hides the row instead of escaping
        // the filter.
        final VisibleFilter filter = new VisibleFilter(){
            public boolean isVisible(Element e) {
                BillItemWithPartInfoResult item = (BillItemWithPartInfoResult)e.getUserObject();
                if(item.getEngGroup() != null && !"".equals(item.getEngGroup())){
                    boolean exist = false;
                    try {
                        exist = EngServerActionManager.getInstance().isEngGroupExistent(item.getEngGroup());
                    } catch (ServerActionException se) {
                        ClientUtil.showException(se);
                        return false;
                    }
                    return exist;
                }else{
                    return true;
                }
            }
        };
        table.addVisibleFilter(filter);
        // Only the first root element is expanded, and a null or empty root list skips expansion.
        List rootElements = table.getTree().getDataBox().getRootElements();
        if(rootElements != null && rootElements.size()>0){
            expandNode(table,(BB2Node)rootElements.get(0));
        }
        // Selection is applied after the filter is added and the tree is expanded, so it covers
        // the elements the data box holds at this point that the filter leaves visible.
        List shown = new ArrayList();
        Iterator all = table.getDataBox().getAllElements().iterator();
        while (all.hasNext()) {
            Element el = (Element) all.next();
            // isShown checks ancestors too, so a row with no eng group is still left unselected
            // when an assembly above it was filtered out.
            if (isShown(filter, el)) {
                shown.add(el);
            }
        }
        table.getDataBox().getSelectionModel().appendSelection(shown);

        JPanel topPane = new JPanel(new BorderLayout());
        topPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        topPane.add(new JScrollPane(table));
        add(topPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        // Each selected node's user object must be a BillItemWithPartInfoResult; keys go into a
        // list, so a part that occurs under several selected assemblies is sent once per
        // occurrence.
        buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                try {
                    ArrayList<PartPK> pks = new ArrayList();
                    Iterator it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
                    while (it.hasNext()) {
                        BB2Node node = (BB2Node) it.next();
                        BillItemWithPartInfoResult vo = (BillItemWithPartInfoResult) node.getUserObject();
                        pks.add(vo.getPartPk());
                    }
                    if(pks.isEmpty()){
                        CommonUI.showMessage(EngSharingPartDialog.this, EngineeringUtil.getString("EngSharingPartDialog.NoSelection"));
                        return;
                    }
                    EngServerActionManager.getInstance().addEngineeringSharingItems(pks,companyId);
                    // The refresh is queued on the event thread, so it runs after this handler
                    // returns and the dialog has already been disposed.
                    SwingUtilities.invokeLater(new Runnable(){
                        public void run(){
                            ui.refresh();
                        }
                    });
                    dispose();
                } catch (ServerActionException se) {
                    ClientUtil.showException(se);
                }
            }
        });
        ClientUtil.setupEnterKey(this, buttonPane.getOkButton());
        this.setTitle(EngineeringUtil.getString("EngSharingPartDialog.Title"));
        ClientUtil.setupWindow(this);
    }

    /**
     * Builds the list variant: a PartListUI whose count and page queries use the criteria from
     * data, with its operation pane hidden and every action off, so rows can only be checked. The
     * chosen keys are sent with the employee id from data.
     */
    EngSharingPartDialog(EngSharingAddInfoData data,Component parent,final EngSharingItemListUI ui){
        this.parent= parent;
        this.fromPart = data.getFromPart();
        this.toPart = data.getToPart();
        this.partType = data.getPartType();
        this.EmployeeId= data.getEmployeeId();
        this.engGroup = data.getEngGroup();
        final PartListUI listUI = new PartListUI() {
            {
                getOperationPane().setVisible(false);
            }
            // Count and page queries pass identical criteria, so the paging total matches the rows
            // returned; firstIndex and length come from the list's paging.
            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().
                        getEngSharingPartsCountByPnAndengGroup(EngSharingPartDialog.this.fromPart,
                        EngSharingPartDialog.this.toPart, EngSharingPartDialog.this.partType,
                        EngSharingPartDialog.this.engGroup);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return EngServerActionManager.getInstance().
                        findEngSharingPartsByPnAndEngGroup(EngSharingPartDialog.this.fromPart,
                        EngSharingPartDialog.this.toPart, EngSharingPartDialog.this.partType,
                        EngSharingPartDialog.this.engGroup, firstIndex, length);
            }

            protected TTable createTable() {
                PagingCheckHyperElementTable table = new PagingCheckHyperElementTable() {
                    public ArrayList<ElementAttribute> getElementAttribute() {
                        ArrayList<ElementAttribute> att = getSelectableAttributes(true, false);
                        // The column set is read from a configuration file chosen by the company
                        // setting: MultiCompanyPartBasicInfo.xml when isShowOrgAndLevelForPart is
                        // true, PartBasicInfo.xml otherwise.
                        String confFileName = CompanySettingsUtil.isShowOrgAndLevelForPart(this) ? "MultiCompanyPartBasicInfo.xml" : "PartBasicInfo.xml";
                        att = ConfigurationBuilder.getElementTableAttribute(att, confFileName);
                        return att;
                    }
                };
                table.initExtendColumn();
                table.setEditable(true);
                return table;
            }

            // Add, detail, delete, update, refresh, print and isSeatchable are all switched off,
            // so the embedded list offers no actions of its own.
            protected AbstractActionManager createActionManager() {
                return new PartActionManager(this) {
                    protected ClientUI getAddUI() {
                        return null;
                    }

                    protected ClientUI getDetailUI(Object vo) {
                        return null;
                    }

                    protected boolean isDeletable() {
                        return false;
                    }

                    protected boolean isAddable() {
                        return false;
                    }

                    protected boolean isUpdateable() {
                        return false;
                    }

                    protected boolean hasDetailUI() {
                        return false;
                    }

                    public boolean isRefreshable() {
                        return false;
                    }

                    public boolean isPrintable() {
                        return false;
                    }

                    public boolean isSeatchable() {
                        return false;
                    }
                };
            }
        };
        listUI.getMainPaneWithoutTitle();
        add(listUI, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        // The overridden queries depend on the criteria fields assigned at the top of this
        // constructor, so those assignments must stay ahead of any refresh of the list.
        listUI.refresh();
        buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                try {
                    ArrayList<PartPK> pks = new ArrayList();
                    // Checked rows, not the table selection, decide what is shared here, and each
                    // checked datum is cast to PartBasicInfo.
                    PagingCheckHyperElementTable table = (PagingCheckHyperElementTable)listUI.getTable();
                    Iterator it = table.getCheckedData().iterator();
                    while (it.hasNext()) {
                        PartBasicInfo vo = (PartBasicInfo) it.next();
                        pks.add(vo.getPartPk());
                    }
                    if(pks.isEmpty()){
                        CommonUI.showMessage(EngSharingPartDialog.this, EngineeringUtil.getString("EngSharingPartDialog.NoSelection"));
                        return;
                    }
                    EngServerActionManager.getInstance().addEngineeringSharingItems(pks,data.getEmployeeId());
                    SwingUtilities.invokeLater(new Runnable(){
                        public void run(){
                            ui.refresh();
                        }
                    });
                    dispose();
                } catch (ServerActionException se) {
                    ClientUtil.showException(se);
                }
            }
        });
        ClientUtil.setupEnterKey(this, buttonPane.getOkButton());
        this.setTitle(EngineeringUtil.getString("EngSharingPartDialog.Title"));
        ClientUtil.setupWindow(this);
    }

    /**
     * Expands the node, then recurses only into children whose item carries a bill, so every
     * sub-assembly level opens while leaf parts are left alone; recursion depth follows the BOM
     * depth.
     */
    private void expandNode(BomTTreeTable table,BB2Node node){
        table.getTree().expand(node);
        Iterator it=node.children();
        while(it.hasNext()){
            BB2Node child = (BB2Node)it.next();
            BillItemWithPartInfoResult item = (BillItemWithPartInfoResult)child.getUserObject();
            if(!ClientUtil.isNullObject(item.getBill())){
                expandNode(table,child);
            }
        }
    }

    /**
     * Returns true only if the filter accepts the element and each ancestor up to the root. For
     * root A, assembly B and part C, a filter rejecting B makes both B and C not shown, even
     * though C alone would pass.
     */
    private boolean isShown(VisibleFilter filter, Element e) {
        for (Element p = e; p != null; p = p.getParent()) {
            if (!filter.isVisible(p)) {
                return false;
            }
        }
        return true;
    }

    public int getConfirm(){
        return type;
    }
    /**
     * Opens the list variant for the given criteria and returns getConfirm once setVisible has
     * returned.
     */
    public static int showEngSharingPartDialog(EngSharingAddInfoData data,Component parent,EngSharingItemListUI ui){
        EngSharingPartDialog dialog= new EngSharingPartDialog(data,parent,ui);
        dialog.setVisible();
        return dialog.getConfirm();
    }
    /**
     * Criteria for the list variant; the constructor overwrites every empty-string default, so a
     * null argument stays null in its getter.
     */
    public static class EngSharingAddInfoData{
        String fromPart = "";
        String toPart="";
        String partType = "";
        String employeeId = "";
        String engGroup = "";
        public EngSharingAddInfoData(String fromPart,String toPart,String partType,String employeeId,String engGroup){
            this.fromPart = fromPart;
            this.toPart = toPart;
            this.partType = partType;
            this.employeeId = employeeId;
            this.engGroup = engGroup;
        }

        public String getFromPart() {
            return fromPart;
        }

        public String getToPart() {
            return toPart;
        }

        public String getPartType() {
            return partType;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEngGroup() {
            return engGroup;
        }
    }
}
