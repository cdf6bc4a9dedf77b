/*
 * Abstract list screen for GL auto-approve rules: it connects the base list to
 * GLAutoApproveActionManager and GLAutoApproveVO and defines four columns, for GL type, approved
 * by, GL category and description. Each column header reuses the matching AddGLAutoApprovePane
 * label text with its trailing colon removed, so the headers read like the add form's labels
 * without the colon.
 */
package bb.gui.acc.gl;

import bb.common.GLAutoApproveVO;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.GLApprovedTypeRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.GLCategoryIdRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class GLAutoApproveListUI extends AbstractListUI {
    public GLAutoApproveListUI() {
        super();
        // The quick search pane is removed from the operation pane, so this list offers no quick
        // search box.
        this.getOperationPane().deleteQuickSearchPane();
    }
    protected AbstractActionManager createActionManager() {
        return new GLAutoApproveActionManager(this);
    }
    protected Class getVOClass(){
        return GLAutoApproveVO.class;
    }


    public TTable createTable() {
      HyperElementTable table = new HyperElementTable();
      ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

      // GL type and GL category each use a dedicated renderer, while approved by is simply
      // centred.
      attributes.add(HyperElementTable
                     .createClientProperty("bb2.glType",
                                           StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.glType")),
                                           false, new GLApprovedTypeRenderer()));
      attributes.add(HyperElementTable
                     .createClientProperty("bb2.approvedBy",
                                           StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.ApprovedBy")),
                                           false, new CenteredRenderer()));
      attributes.add(HyperElementTable
                     .createClientProperty("bb2.glCat",
                                           StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.GlCategory")),
                                           false, new GLCategoryIdRenderer()));
      // Description is the only column given no renderer, and like the comments column in
      // GLApprovalListUI it takes the trailing true argument.
      attributes.add(HyperElementTable
                     .createClientProperty("bb2.description",
                                           StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.Description")),
                                           false, true));
      table.registerElementClassAttributes(BB2Node.class, attributes);
      table.initExtendColumn();
      return table;
    }

}
