/*
 * Abstract base for document result lists: it fixes the row type to AllPartDocumentsVO, attaches a
 * DocummentActionManager, and turns three table columns into links. Subclasses still supply the
 * query, the count and the header title, as the search home page does.
 */
package bb.gui.doc.partdoc;

import bb.common.AllPartDocumentsVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class DocumentListUI extends  AbstractListUI{
  public DocumentListUI() {
    super();
  }

  protected AbstractActionManager createActionManager() {
    return new DocummentActionManager(this);
  }

  protected Class getVOClass() {
    return AllPartDocumentsVO.class;
  }
  public TTable createTable(){
    BaseListTable table = (BaseListTable) super.createTable();
    // The link handlers ignore row, col and value and call the manager's actions with a null
    // event. Those actions act on the table's current single selection. Columns 0 and 12 open the
    // detail view, and column 11 downloads.
    table.setHyperAction(0,new HyperLinkAction(){
      public void hyperLinkClicked(int row,int col,Object value){
        DocummentActionManager actionManager = (DocummentActionManager)getActionManager();
        actionManager.getDetailAction().actionPerformed(null);
      }
    });    
    table.setHyperAction(11,new HyperLinkAction(){
      public void hyperLinkClicked(int row,int col,Object value){
        DocummentActionManager actionManager = (DocummentActionManager)getActionManager();
        actionManager.getDownLoadAction().actionPerformed(null);
      }
    });
    table.setHyperAction(12,new HyperLinkAction(){
      public void hyperLinkClicked(int row,int col,Object value){
        DocummentActionManager actionManager = (DocummentActionManager)getActionManager();
        actionManager.getDetailAction().actionPerformed(null);
      }
    });
    
    return table;
  }
}
