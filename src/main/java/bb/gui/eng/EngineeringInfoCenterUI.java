/*
 * Shows the engineering info-center summary as a property sheet. init registers eleven attributes
 * on BB2Node, each reading a "bb2."-prefixed key and drawn by a named renderer, all under the
 * "Engineering_Info_Center" category that the static block registers. setVO wraps a result in one
 * selected BB2Node in the sheet's data box, and retrieveVO fetches a fresh result from the server.
 * Nine of the fields use nested RightHyperRenderer subclasses whose actionPerformed opens the
 * matching ECN, ECR, design-control, part or drawing search. The two monthly drawing fields use
 * BB2IntegerRenderer.
 */
package bb.gui.eng;

import bb.common.EngineeringInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2IntegerRenderer;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.dc.DesignControlHomePageOpenSearchPane;
import bb.gui.eng.drawing.DwfHomePageSearchPane;
import bb.gui.eng.ecn.EcnHomePageCanOrNotAppOrObsoSearchPane;
import bb.gui.eng.ecn.EcnHomePageDueSearchPane;
import bb.gui.eng.ecn.EcnHomePageOpenSearchPane;
import bb.gui.eng.ecr.EcrHomePageOpenSearchPane;
import bb.gui.eng.part.PartHomePageOnHoldPane;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTPropertySheet;
import bb.gui.swing.RightHyperRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;
import twaver.table.Category;

public class EngineeringInfoCenterUI extends ClientUI implements DetailUI{
    /**
     * Its buttons come from the spec string passed to ButtonPaneFactory, and init places it south
     * of mainPane.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");
    HyperTPropertySheet sheet = new HyperTPropertySheet();
    JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Holds the last non-null result passed to setVO and stays null until then.
     */
    EngineeringInfoCenterResult result;
    static{
        // The category is registered once per class load, and every attribute in init passes this
        // same id string.
        Category.registerCategory("Engineering_Info_Center",EngineeringUtil.getString("EngineeringInfoCenterUI.EngineeringInfoCenter"));
    }

    public EngineeringInfoCenterUI() {
        init();
        setTitle(EngineeringUtil.getString("EngineeringInfoCenterUI.EngineeringInfoCenter"));
        ClientUtil.setupWindow(this);
    }

    private void init(){
        // Pads 10 on top, left and right and nothing at the bottom, where the button pane sits.
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(windowButtonPane,BorderLayout.SOUTH);
        add(mainPane,BorderLayout.CENTER);
        // The sheet scrolls inside mainPane, which takes the center.
        mainPane.add(new JScrollPane(sheet));
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each attribute pairs a bb2. property key with a label from EngineeringUtil, a renderer
        // class given by name and the category id from the static block. The remaining arguments
        // are the same false, null, null on every row.
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.openEdcCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.OpenDesignControl"),
                false,
                null,
                OpenDCRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.pastDueEcnCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.ECNsPastDue"),
                false,
                null,
                PastDueECNRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.openEcnCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.OpenECNs"),
                false,
                null,
                OpenECNRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.cancelledEcnCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.CancelledECNs"),
                false,
                null,
                CancelledECNRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.obsoleteEcnCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.ObsoleteECNs"),
                false,
                null,
                ObsoleteECNRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.notApproveEcnCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.NotApprovedECNs"),
                false,
                null,
                NotApprovedECNRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.partOnholdCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.PartsonHOLD"),
                false,
                null,
                PartOnHoldRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.openEcrCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.OpenECRs"),
                false,
                null,
                OpenECRRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.DwfCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.TotalDWGs"),
                false,
                null,
                AllDwfRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        // The two monthly drawing fields use BB2IntegerRenderer rather than one of the action
        // renderers nested below.
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.DwfAddedCurrentMonthCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.TotalDWGsaddedThisMonth"),
                false,
                null,
                BB2IntegerRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        attributes.add(HyperElementTable.createClientProperty(
               "bb2.DwfAddedLastMonthCount",
               EngineeringUtil.getString("EngineeringInfoCenterUI.TotalDWGsaddedLastMonth"),
                false,
                null,
                BB2IntegerRenderer.class.getName(),
                null,
                "Engineering_Info_Center"));
        // Binds the list to BB2Node, the element type setVO puts in the sheet's data box.
        sheet.registerElementClassAttributes(BB2Node.class, attributes);
    }

    public void setVO(EngineeringInfoCenterResult result){
        // A null result is ignored, leaving the previous node and result in place.
        if (result == null)
            return;
        this.result = result;
        // Clearing first keeps exactly one node, so each call replaces the shown result rather
        // than adding to it.
        sheet.getDataBox().clear();
        BB2Node node = new BB2Node();
        // The whole result is this one node's user object, so a single node carries every field.
        node.setUserObject(result);
        node.setSelected(true);
        sheet.getDataBox().addElement(node);
    }
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        // Ignores key and fetches a fresh summary each time.
        return ManageServerActionManager.getInstance().getEngineeringInfoCenterResult();
    }

    @Override
    public Object getLookUpPK(String text) {
        // Returns null for any text.
        return null;
    }

    /**
     * Opens the past-due ECN search result as a tab when actioned. value is unused, and a
     * ServerActionException is shown against parent with no tab opened. The search renderers below
     * follow the same pattern with a different pane.
     */
    public static class PastDueECNRenderer extends RightHyperRenderer implements ActionRenderer{

        public PastDueECNRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            try {
                AbstractMainUI.getInstance().showTab(new EcnHomePageDueSearchPane().getSearchResultUI());
            } catch (ServerActionException e) {
                ClientUtil.showException(parent, e);
            }
        }

    }
    /**
     * Same pattern for open ECNs.
     */
    public static class OpenECNRenderer extends RightHyperRenderer implements ActionRenderer{

        public OpenECNRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            try {
                AbstractMainUI.getInstance().showTab(new EcnHomePageOpenSearchPane().getSearchResultUI());
            } catch (ServerActionException e) {
                ClientUtil.showException(parent, e);
            }
        }

    }
    /**
     * Same pattern for open ECRs.
     */
    public static class OpenECRRenderer extends RightHyperRenderer implements ActionRenderer{

        public OpenECRRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            try {
                AbstractMainUI.getInstance().showTab(new EcrHomePageOpenSearchPane().getSearchResultUI());
            } catch (ServerActionException e) {
                ClientUtil.showException(parent, e);
            }
        }

    }

    /**
     * Same pattern for open design controls through DesignControlHomePageOpenSearchPane.
     */
    public static class OpenDCRenderer extends RightHyperRenderer implements ActionRenderer{

        public OpenDCRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            try {
                AbstractMainUI.getInstance().showTab(new DesignControlHomePageOpenSearchPane().getSearchResultUI());
            } catch (ServerActionException e) {
                ClientUtil.showException(parent, e);
            }
        }

    }

    /**
     * Unlike the others, calls no showTab: it builds a DwfHomePageSearchPane and clicks its search
     * button in code, so that button's action decides what appears, and nothing is caught here.
     */
    public static class AllDwfRenderer extends RightHyperRenderer implements ActionRenderer{

        public AllDwfRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            DwfHomePageSearchPane pane = new DwfHomePageSearchPane();
            pane.getSearchButton().doClick();
        }

    }

    /**
     * Same pattern for parts on hold through PartHomePageOnHoldPane.
     */
    public static class PartOnHoldRenderer extends RightHyperRenderer implements ActionRenderer{

        public PartOnHoldRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            try {
                AbstractMainUI.getInstance().showTab(new PartHomePageOnHoldPane().getSearchResultUI());
            } catch (ServerActionException e) {
                ClientUtil.showException(parent, e);
            }
        }

    }

    /**
     * Shares EcnHomePageCanOrNotAppOrObsoSearchPane with the two renderers after it. The first
     * argument is the status string that differs between the three, here "CANCELLED", and the
     * second is a button label looked up through EngineeringUtil.
     */
    public static class CancelledECNRenderer extends RightHyperRenderer implements ActionRenderer{
        public CancelledECNRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            try {
                AbstractMainUI.getInstance().showTab(new EcnHomePageCanOrNotAppOrObsoSearchPane("CANCELLED",
                        EngineeringUtil.getString("EcnHomePageCanOrNotAppOrObsoSearchPane.CancelledSearchButton")).getSearchResultUI());
            } catch (ServerActionException e) {
                ClientUtil.showException(parent, e);
            }
        }

    }

    /**
     * Same pane with "OBSOLETE" and its own button label.
     */
    public static class ObsoleteECNRenderer extends RightHyperRenderer implements ActionRenderer{
        public ObsoleteECNRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            try {
                AbstractMainUI.getInstance().showTab(new EcnHomePageCanOrNotAppOrObsoSearchPane("OBSOLETE",
                        EngineeringUtil.getString("EcnHomePageCanOrNotAppOrObsoSearchPane.ObsoleteSearchButton")).getSearchResultUI());
            } catch (ServerActionException e) {
                ClientUtil.showException(parent, e);
            }
        }

    }

    /**
     * Same pane with "NOT APPROVED", whose embedded space is passed as it stands.
     */
    public static class NotApprovedECNRenderer extends RightHyperRenderer implements ActionRenderer{
        public NotApprovedECNRenderer() {
            super(0);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            try {
                AbstractMainUI.getInstance().showTab(new EcnHomePageCanOrNotAppOrObsoSearchPane("NOT APPROVED",
                        EngineeringUtil.getString("EcnHomePageCanOrNotAppOrObsoSearchPane.NotApprovedSearchButton")).getSearchResultUI());
            } catch (ServerActionException e) {
                ClientUtil.showException(parent, e);
            }
        }

    }
}
