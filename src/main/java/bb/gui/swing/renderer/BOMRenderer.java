/*
 * Opens bill-of-materials views from part cells. A PartPK or an inventory BB2Part opens the BOM
 * detail, and a tool-room BB2Part opens a tool list in a new main-window tab. BB2Parts from any
 * other source, and values of other types, are ignored. The BOM detail viewer is found by name
 * under the main GUI package and called by reflection, with the showPfep flag fixed at
 * construction.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.man.toollist.ToolListActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class BOMRenderer extends CenteredHyperRenderer implements MRPActionRenderer{

    /**
     * Defaults to false through the no-argument constructor.
     */
    boolean showPfep = false;

    public BOMRenderer(){
        this(false);
    }

    public BOMRenderer(boolean showPfep){
        this.showPfep = showPfep;
    }

    public void actionPerformed(Component parent, Object value) {
        if (value instanceof PartPK) {
            PartPK pk = (PartPK) value;
            showBOMDetail(parent, new BillPK(pk.getPartNumber(), pk.getPartType()));
        } else if (value instanceof BB2Part) {
            BB2Part part = (BB2Part) value;
            if ("INVENTORY".equalsIgnoreCase(part.getPartFrom())) {
                showBOMDetail(parent, new BillPK(part.getPartPk().getPartNumber(), part.getPartPk().getPartType()));
            } else if ("TOOL ROOM".equalsIgnoreCase(part.getPartFrom())) {
                AbstractMainUI.getInstance().showTab(
                        ToolListActionManager.createToolList(parent, new BillPK(part.getPartPk().getPartNumber(), part
                                .getPartPk().getPartType())));
            }
        }
    }

    private void showBOMDetail(Component parent, BillPK pk){
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".eng.bom.BomActionManager";
        try {
            @SuppressWarnings("unchecked")
            Class clazz = Class.forName(className);
            // getMethod needs a public method taking Component, BillPK and a primitive boolean;
            // showPfep is autoboxed for the call.
            Method m = clazz.getMethod("showBomDetail", new Class[] { Component.class, BillPK.class,Boolean.TYPE });
            m.invoke(clazz, parent, pk,showPfep);
        } catch (Exception e) {
            // Any reflection failure, including a missing class or method, is shown through
            // ClientUtil.showException instead of being thrown.
            ClientUtil.showException(e);
        }

    }
}
