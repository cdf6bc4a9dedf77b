/*
 * Client-side actions for tool records. Static helpers fetch a tool, its engineering changes,
 * drawings, where-used data or tool list through the server action managers and open the result as
 * a tab of the main window. An instance built for a list screen supplies add, detail, edit and
 * delete views plus four row listeners. Each listener reads the one selected row, takes the value
 * object from its last cell, and branches on whether it is a ToolBasicInfo or a
 * ToolWithManufacturerInfoResult, because the two row types carry the part key differently. Server
 * errors are caught and shown, and the helpers then return null or false instead of throwing,
 * except the existence check that is asked to rethrow.
 */
package bb.gui.man.toolroom;

import bb.common.BillPK;
import bb.common.NonConformanceCodeVO;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.common.ToolVO;
import bb.common.ToolWhereUsedResult;
import bb.common.ToolWithManufacturerInfoResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.drawing.DwfDrawingListUI;
import bb.gui.eng.ecn.EcnListUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toollist.ToolListActionManager;
import bb.gui.man.wi.WorkInstructionActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

public class ToolActionManager extends AbstractActionManager {
  /**
   * Fetches the full tool by key. A missing tool shows the no-data notice and opens nothing, and a
   * server error is shown in place of the tab.
   */
  public static void showTool(Component parentWindow, PartPK pk) {
    try {
      ToolVO tool = ManServerActionManager.getInstance().getToolByPk(pk);
      if (tool == null) {
        CommonUI.showNoData(parentWindow);
      }

      if (tool != null) {
        ToolUI ui = new ToolUI();
        ui.setVO(tool);

        AbstractMainUI.getInstance().showTab(ui);
      }
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }

  }

  /**
   * Opens an engineering-change list limited to one part. The anonymous subclass pages through the
   * part's changes on the server, passing the client's language code along, and reports the total
   * count used for paging.
   */
  public static void showToolRevision(final PartPK partPK){
    EcnListUI ui = new EcnListUI (false){
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return ManServerActionManager.getInstance().
            findManufacturerEngineeringChangeByPart(partPK,
                                                    ClientContext.getLanguageCode(), firstIndex, length);
      }
      public int getTotalCount() throws ServerActionException {
        return ManServerActionManager.getInstance().
            getManufacturerEngineeringChangesCountByPart(partPK);
      }
    };
    ui.setTitle(ManufacturingUtil.getString("ToolListUI.EcnsforPart"));
    // The header is the localized prefix followed by the number, a comma, the type and a closing
    // "]'", so part T-100 of type A ends in "T-100,A]'".
    ui.setHeaderTitle(ManufacturingUtil.getString("ToolListUI.EcnsforPart2") +
        partPK.getPartNumber() +
        "," + partPK.getPartType() + "]'");
    AbstractMainUI.getInstance().showTab(ui);
  }

  public static void showToolDrawing(Component parentWindow,final PartPK partPk) {
    // Lists the part's drawings filtered to "TOOL ROOM", with an empty fourth argument and a false
    // flag. The find and count calls pass the same criteria so the paging total agrees with the
    // rows returned.
    DwfDrawingListUI ui = new DwfDrawingListUI() {

      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return EngServerActionManager.getInstance().findPartDwf(partPk.getPartNumber(),
            partPk.getPartType(), "TOOL ROOM", "", false, firstIndex, length);
      }
      public int getTotalCount() throws ServerActionException {
        return EngServerActionManager.getInstance().getPartDwfCount(partPk.getPartNumber(),
            partPk.getPartType(), "TOOL ROOM", "", false);
      }

      // Quick search replaces the part number with the typed text but keeps the part type, so it
      // only finds drawings of the same type.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws
          ServerActionException {
        return EngServerActionManager.getInstance().
            findPartDwf(searchText, partPk.getPartType(), "TOOL ROOM", "",
                        false, firstIndex, maxLength);
      }
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return EngServerActionManager.getInstance().getPartDwfCount(searchText,
            partPk.getPartType(), "TOOL ROOM", "", false);
      }
      public String getQuickSearchTitle(String searchText) {
        return EngineeringUtil.getString("PartListUIActionManager.ShowDrawingListUI.Title", new String[] {searchText,
                                         partPk.getPartType()});
      }
      // The header and the quick-search title use the same message key and differ only in the
      // first argument: the part number here, the typed text in the quick-search title.
      public String getHeaderTitle() {
        return EngineeringUtil.getString("PartListUIActionManager.ShowDrawingListUI.Title", new String[] {partPk.getPartNumber(),
                                         partPk.getPartType()});
      }
    };
    AbstractMainUI.getInstance().showTab(ui);
  }

  /**
   * The listeners are built here against the list screen passed in. Java runs the field
   * initializers below right after super(ui) and before this body, so their "= null" does not
   * overwrite these assignments.
   */
  public ToolActionManager(AbstractListUI ui) {
    super(ui);

    bomAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Acts only when exactly one row is selected; zero or several selected rows do nothing.
        if (ui.getTable().getSelectedRowCount() == 1) {
          Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
              get(0);
          // The value object behind a row is kept as the last cell of the row vector.
          Object vo = currentRow.get(currentRow.size() -
                                     1);
          if (vo instanceof ToolWithManufacturerInfoResult) {
            ToolWithManufacturerInfoResult info = (
                ToolWithManufacturerInfoResult) vo;
            // A manufacturer row with an empty part number has no bill to open, so the action
            // stops.
            if (info==null || info.getPartNumber().equals("")) return;
            BillPK pk = new BillPK(info.getPartNumber(), info.getPartType());
            AbstractMainUI.getInstance().showTab(ToolListActionManager.
                                                 createToolList(ui, pk));
          }
          else if(vo instanceof ToolBasicInfo){
            ToolBasicInfo info = (ToolBasicInfo) vo;
            // A basic-info row opens its tool list only if its part unit is non-empty and its bill
            // is non-null and non-blank; otherwise nothing happens.
            if(info == null || info.getPartUnit().equals("") || info.getBill() == null || info.getBill().equalsIgnoreCase(""))return;
            BillPK pk = new BillPK(info.getPartPk().getPartNumber(),info.getPartPk().getPartType());
            AbstractMainUI.getInstance().showTab(ToolListActionManager.createToolList(ui,pk));
          }
        }
      }
    };

    revisionAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ui.getTable().getSelectedRowCount() == 1) {
          Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
              get(0);
          Object vo = currentRow.get(currentRow.size() -
                                     1);
          // Revision rows are read as ToolBasicInfo directly, and an empty revision ends the
          // action without opening the change list.
          ToolBasicInfo info = (ToolBasicInfo) vo;
          if (info == null || info.getRevision().equals("")) {
            return;
          }
          else {
            showToolRevision(info.getPartPk());
          }
        }
      }
    };

    drawingAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (ui.getTable().getSelectedRowCount() == 1) {
          Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
              get(0);
          Object vo = currentRow.get(currentRow.size() -
                                     1);
          // A tools-by-manufacturer row holds the tool's number, type and drawing itself.
          if (vo instanceof ToolWithManufacturerInfoResult) {
            ToolWithManufacturerInfoResult o = (ToolWithManufacturerInfoResult) vo;
            // For manufacturer rows an empty drawing field skips the drawing list. Either way the
            // action ends here and never reaches the basic-info branch below.
            if (!"".equals(o.getDrawing())) {
              showToolDrawing(getListUI(), new PartPK(o.getPartNumber(), o.getPartType()));
            }
            return;
          }
          ToolBasicInfo info = (ToolBasicInfo) vo;
          if (info == null || info.getDrawing().equals("")) {
            return;
          }
          else{
            showToolDrawing(getListUI(),info.getPartPk());
          }
        }
      }
    };

    wiAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (getListUI().getTable().getSelectedRowCount() == 1) {
          Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
              get(0);
          Object vo = currentRow.get(currentRow.size() -
                                     1);
          // partPk starts as an empty key and is replaced by the row's key. Rows of any other type
          // show an invalid-object message and open nothing.
          PartPK partPk  = new PartPK();
          if (vo instanceof ToolBasicInfo) {
            ToolBasicInfo obj = (ToolBasicInfo) vo;
            partPk = obj.getPartPk();
          }
          else if (vo instanceof ToolWithManufacturerInfoResult) {
            ToolWithManufacturerInfoResult o  = (ToolWithManufacturerInfoResult) vo;
            partPk = new PartPK(o.getPartNumber(),o.getPartType());
          }else {
            CommonUI.showMessage(getListUI(),
                                 ManufacturingUtil.getString("ToolListUIActionManager.InvaildObject"));
            return;
          }
          WorkInstructionActionManager.showDefaultWorkInstruction(getListUI(), partPk, false);
        }
      }
    };
  }

  /**
   * Row listeners built by the constructor and handed out through the getters below.
   */
  private ActionListener bomAction = null;
  private ActionListener revisionAction = null;
  private ActionListener drawingAction = null;
  private ActionListener wiAction = null;

  /**
   * Opens the add-tool dialog with the same pane and title that the home page's add link uses.
   */
  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new AddToolPane(),
                                 ManufacturingUtil.getString("AddToolUI.Title"));
  }

  protected void deleteVO(Object o) throws ServerActionException {
    QualityServerActionManager.getInstance().deleteNCC((NonConformanceCodeVO) o);
  }

  /**
   * Builds the key from either row type, then fetches the full tool. A failure is shown and null
   * is returned instead of a detail view.
   */
  protected ClientUI getDetailUI(final Object o) {
    PartPK pk = null;
    if (o instanceof ToolBasicInfo) {
      pk = ((ToolBasicInfo) o).getPartPk();
     }
    if(o instanceof ToolWithManufacturerInfoResult){
      ToolWithManufacturerInfoResult res = (ToolWithManufacturerInfoResult)o;
      pk = new PartPK(res.getPartNumber(),res.getPartType());
    }
    try {
      ToolVO vo = ManServerActionManager.getInstance().getToolByPk(pk);
      ToolUI ui = new ToolUI();
      ui.setVO(vo);
      return ui;
    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
      return null;
    }
  }

  /**
   * Both row types are reduced to a PartPK and passed to createUpdateUI; any other object yields
   * null, so no edit view opens.
   */
  protected ClientUI getEditUI(Object vo) {
    if (vo instanceof ToolWithManufacturerInfoResult) {
      ToolWithManufacturerInfoResult infoVo = (ToolWithManufacturerInfoResult) vo;
      infoVo.getPartNumber();
      PartPK pk = new PartPK(infoVo.getPartNumber(),infoVo.getPartType());
      return createUpdateUI(getListUI(), pk);
    }
    else if (vo instanceof ToolBasicInfo) {
      ToolBasicInfo infoVO = (ToolBasicInfo) vo;
      return createUpdateUI(getListUI(), infoVO.getPartPk());
    }
    return null;
  }

  /**
   * Overload with no parent component for placing the error display.
   */
  public static boolean isToolExistent(PartPK pk) {
    return isToolExistent(null, pk);
  }

//inactive: false means active
  public static boolean isToolInactive(PartPK pk){
    // Returns true only when the tool exists and is flagged inactive. A missing tool or a server
    // error counts as not inactive.
    try {
      ToolVO tool = ManServerActionManager.getInstance().getToolByPk(pk);
      if (tool == null || !tool.isInactive())return false;
      return true;
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
      return false;
    }
  }

  /**
   * The server decides existence. A server error is shown against parent and reported as not
   * existent.
   */
  public static boolean isToolExistent(Component parent, PartPK pk) {
    try {
      return ManServerActionManager.getInstance().isToolExistent(pk);
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
      return false;
    }
  }

  /**
   * With throwex true the server exception is rethrown for the caller to handle; with false this
   * behaves like the two-argument overload.
   */
  public static boolean isToolExistent(Component parent, PartPK pk,boolean throwex) throws Exception{
    try {
      return ManServerActionManager.getInstance().isToolExistent(pk);
    }
    catch (ServerActionException ex) {
      if(throwex){
        throw ex;
      }
      else {
        ClientUtil.showException(parent,ex);
        return false;
      }
    }
  }

  /**
   * Builds the update wizard for one tool. A null key returns null without any server call;
   * otherwise the tool is fetched once and the same object is shared by every step.
   */
  public static ClientUI createUpdateUI(Component parent, PartPK pk) {
    if (pk != null) {
      try {
        final ToolVO vo = ManServerActionManager.getInstance().getToolByPk(pk);

        // The order of additions sets the wizard page order: first, general, manufacturer, vendor,
        // inventory, description.
        Vector<UpdateStep> steps = new Vector<UpdateStep>();
        steps.addElement(new UWToolFirstPane(vo));
        steps.addElement(new UWToolGeneralPane(vo));
        steps.addElement(new UWToolManufacturerPane(vo));
        steps.addElement(new UWToolVendorPane(vo));
        steps.addElement(new UWToolInventoryPane(vo));
        steps.addElement(new UWToolDescriptionPane(vo));

        UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
          public Object submitToServer() throws ServerActionException {
            // After saving, the tool is read back by the same key, so the returned object reflects
            // what the server stored. getDetailUI supplies a fresh ToolUI alongside it.
            ManServerActionManager.getInstance().updateTool((ToolVO)this.vo);
            return ManServerActionManager.getInstance().getToolByPk(pk);
          }
          public ClientUI getDetailUI() {
            return new ToolUI();
          }
        };

        if(pk!=null){
          // The wizard title is localized with the part number as its argument.
          return UpdateUIFactory.createUpdateUI(ManufacturingUtil.
                getString("ToolActionManager.Wizard",
                          pk.getPartNumber()),
                                              steps, finishAction);
        }
        else{
          return UpdateUIFactory.createUpdateUI(
              steps, finishAction);
        }
      }
      catch (ServerActionException ex) {
        // On a server error the stack trace is printed, the error is shown against parent, and no
        // wizard is returned.
        ex.printStackTrace();
        CommonUI.showException(parent, ex);
        return null;
      }
    }
    else
      return null;
  }

  public ActionListener getBomAction() {
    return bomAction;
  }

  public ActionListener getRevisionAction() {
    return revisionAction;
  }

  public ActionListener getDrawingAction() {
    return drawingAction;
  }

  public ActionListener getWiAction() {
    return wiAction;
  }

  /**
   * Show the ToolWhereUsedUI.
   * @param parent The associated component for this action.
   * @param pk The primary key.
   */
  static public void showWhereUsedOfTool(Component parent,
                                             PartPK pk) {
    try {
      ToolWhereUsedResult result = ManServerActionManager.
          getInstance().findToolWhereIsUsed(pk);
      // A null where-used result shows the no-data notice instead of an empty tab.
      if (result == null) {
        CommonUI.showNoData(parent);
        return;
      }
      ToolWhereUsedUI ui = new ToolWhereUsedUI();
      ui.setVO(result);
      AbstractMainUI.getInstance().showTab(ui);
    }
    catch (ServerActionException ex) {
      ex.printStackTrace();
      CommonUI.showException(parent, ex);
    }
  }

  public static ToolBasicInfo getToolBasicInfo(PartPK pk){
    try {
      // A server error is shown and null is returned, the same value isToollistExists below treats
      // as a missing tool.
      return ManServerActionManager.getInstance().getToolBasicInfo(pk);
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return null;
    }
  }

  public static void showToolListUI(String toolNumber){
      // Reuses the by-part-number search pane: it is created with the tool number already entered
      // and its search button is clicked in code, so the result opens as that search would.
      new ToolHomePageByPNSearchPane(toolNumber).getSearchButton().doClick();
  }

  public static boolean isToollistExists(Component parent,PartPK pk){
    try {
      // There are three outcomes. No tool shows a does-not-exist message. A tool with a null or
      // blank bill shows a no-tool-list message. Only a non-blank bill returns true. Both messages
      // carry the part number and type.
      ToolBasicInfo vo = ManServerActionManager.getInstance().getToolBasicInfo(pk);
      if (vo == null){
        CommonUI.showMessage(parent, ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Toolnumberdoesnotexist",
                                                                 pk.getPartNumber(),pk.getPartType()));
                                                  return false;
                    }
      if (vo.getBill() != null && !vo.getBill().equalsIgnoreCase("")) {
        return true;
      }else{
        CommonUI.showMessage(parent, ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Toolnumberdoesnothavetoollist",
                                                                 pk.getPartNumber(),pk.getPartType()));
        return false;
      }
    }
    catch (ServerActionException e) {
      // A server error is shown and false is returned, so the caller does not go on as if the
      // tool list exists.
      ClientUtil.showException(e);
      return false;
    }
  }
}
