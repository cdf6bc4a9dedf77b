/*
 * Gives part list screens one action listener per related screen, each reading the single selected
 * row. It also offers static helpers that open part screens as tabs of the main window or answer
 * existence and lookup questions against the engineering server. Row values become a PartPK
 * whether they are PartBasicInfo, PartWithManufacturerInfoResult or a bare PartPK. Most helpers
 * catch server errors, show them and return null, false or an empty string, so callers treat a
 * failure like missing data. The update wizard passes one PartVO to seven step panes and to a
 * finish action that saves the part and reads it back.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2Picture;
import bb.common.BillPK;
import bb.common.MiscDocAgent;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartPictureVO;
import bb.common.PartVO;
import bb.common.PartWhereUsedResult;
import bb.common.PartWithManufacturerInfoResult;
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
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.drawing.DwfDrawingListUI;
import bb.gui.eng.ecn.EcnListUI;
import bb.gui.eng.trace.TraceActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.man.wi.WorkInstructionActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * Opens part screens (detail, revision list, drawing list, traceable, where-used, update wizard)
 * and supplies list actions for part rows. A row holds a PartBasicInfo or a
 * PartWithManufacturerInfoResult.
 */
public class PartActionManager extends AbstractActionManager {

  /**
   * Built once in the constructor and handed out by the getters below, so every caller shares the
   * same listener objects.
   */
  private ActionListener partAction = null;
  private ActionListener revisionAction = null;
  private ActionListener drawingAction = null;
  private ActionListener bomAction = null;
  private ActionListener traceAction = null;
  private ActionListener wiAction = null;

  public PartActionManager(AbstractListUI ui) {
    super(ui);

    partAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The part action opens the detail screen for any recognized selection. The other actions
        // first skip rows whose PartBasicInfo flag for that screen is empty.
        PartPK pk = getSelectedPartPK();
        if (pk != null) {
          showPart(getListUI(), pk);
        }
      }
    };

    revisionAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object vo = getSelectedVO();
        // Only PartBasicInfo rows carry the flag; a PartWithManufacturerInfoResult row skips the
        // check and opens the list anyway.
        if (vo instanceof PartBasicInfo && ClientUtil.isNullObject(((PartBasicInfo) vo).getRevision())) {
          return;
        }
        PartPK pk = getSelectedPartPK();
        if (pk != null) {
          showPartRevision(pk);
        }
      }
    };

    drawingAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object vo = getSelectedVO();
        if (vo instanceof PartBasicInfo && ClientUtil.isNullObject(((PartBasicInfo) vo).getDrawing())) {
          return;
        }
        PartPK pk = getSelectedPartPK();
        if (pk != null) {
          showPartDrawing(pk);
        }
      }
    };

    bomAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object vo = getSelectedVO();
        if (vo instanceof PartBasicInfo && ClientUtil.isNullObject(((PartBasicInfo) vo).getBill())) {
          return;
        }
        PartPK pk = getSelectedPartPK();
        if (pk != null) {
          // The bill key takes only the number and the type from the part key.
          BomActionManager.showBomDetail(getListUI(), new BillPK(pk.getPartNumber(), pk.getPartType()));
        }
      }
    };

    traceAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object vo = getSelectedVO();
        if (vo instanceof PartBasicInfo && ClientUtil.isNullObject(((PartBasicInfo) vo).getTraceable())) {
          return;
        }
        PartPK pk = getSelectedPartPK();
        if (pk != null) {
          showPartTraceable(getListUI(), pk);
        }
      }
    };

    wiAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object vo = getSelectedVO();
        if (vo instanceof PartBasicInfo && ClientUtil.isNullObject(((PartBasicInfo) vo).getWi())) {
          return;
        }
        PartPK pk = getSelectedPartPK();
        if (pk != null) {
          WorkInstructionActionManager.showDefaultWorkInstruction(getListUI(), pk, false);
        }
      }
    };
  }

  /**
   * The value object of the only selected row, or null when zero or several rows are selected.
   */
  private Object getSelectedVO() {
    if (getListUI().getTable().getSelectedRowCount() != 1) {
      return null;
    }
    return getRowVO(getListUI().getTable().getSelectedRow());
  }

  private PartPK getSelectedPartPK() {
    return getPartPK(getSelectedVO());
  }

  /**
   * PartBasicInfo and PartPK rows give their key directly, and a PartWithManufacturerInfoResult
   * gets a new key from its number and type. Anything else, including null, gives null.
   */
  private static PartPK getPartPK(Object vo) {
    if (vo instanceof PartBasicInfo) {
      return ((PartBasicInfo) vo).getPartPk();
    }
    if (vo instanceof PartWithManufacturerInfoResult) {
      PartWithManufacturerInfoResult res = (PartWithManufacturerInfoResult) vo;
      return new PartPK(res.getPartNumber(), res.getPartType());
    }
    if (vo instanceof PartPK) {
      return (PartPK) vo;
    }
    return null;
  }

  public ActionListener getPartAction() {
    return partAction;
  }

  public ActionListener getRevisionAction() {
    return revisionAction;
  }

  public ActionListener getDrawingAction() {
    return drawingAction;
  }

  public ActionListener getBomAction() {
    return bomAction;
  }

  public ActionListener getTraceAction() {
    return traceAction;
  }

  public ActionListener getWIAction() {
    return wiAction;
  }

  /**
   * Any failure building the add pane is shown and yields null instead of a dialog.
   */
  protected ClientUI getAddUI() {
    try {
      return AddUI.createAddDialog(new AddPartPane(), EngineeringUtil.getString("PartHomePage.AddPart"));
    } catch (Exception ex) {
      ClientUtil.showException(ex);
      return null;
    }
  }

  /**
   * Unlike createPartUI, a missing part returns null without telling the user.
   */
  protected ClientUI getDetailUI(Object o) throws ServerActionException {
    PartPK pk = getPartPK(o);
    PartVO vo = EngServerActionManager.getInstance().findPart(pk);
    if (vo == null) {
      return null;
    }
    PartUI ui = new PartUI();
    ui.setVO(vo);
    return ui;
  }

  /**
   * An unrecognized row gives a null key, and createUpdateUI then returns null.
   */
  protected ClientUI getEditUI(Object o) {
    return createUpdateUI(getListUI(), getPartPK(o));
  }

  /**
   * Nothing opens when createPartUI returned null, since it has already told the user why.
   */
  public static void showPart(Component parentWindow, PartPK pk) {
    ClientUI ui = createPartUI(parentWindow, pk);
    if (ui != null) {
      AbstractMainUI.getInstance().showTab(ui);
    }
  }

  /**
   * The part screen for the key, or null after a no-data notice or a server error.
   */
  public static ClientUI createPartUI(Component parent, PartPK pk) {
    try {
      PartVO vo = EngServerActionManager.getInstance().findPart(pk);
      if (vo == null) {
        CommonUI.showNoData(parent);
        return null;
      }
      PartUI ui = new PartUI();
      ui.setVO(vo);
      return ui;
    } catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
      return null;
    }
  }

  /**
   * Lists the engineering changes of the part.
   */
  public static void showPartRevision(final PartPK partPK) {
    // The list pages through the server by first index and length. Both queries pass the part's
    // number and type and leave the other conditions as empty strings or null.
    EcnListUI ui = new EcnListUI(false) {
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return EngServerActionManager.getInstance().findEcnByConditions("", partPK.getPartNumber(),
            partPK.getPartType(), "", "", "", ClientContext.getLanguageCode(), "", "", "", "", null, null,
            firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return EngServerActionManager.getInstance().getEcnCountByConditions("", partPK.getPartNumber(),
            partPK.getPartType(), "", "", "", "", "", "", "", null, null);
      }
    };
    ui.setHeaderTitle(EngineeringUtil.getString("PartListUIActionManager.ShowRevisionListUI.Title",
        new String[] {partPK.getPartNumber(), partPK.getPartType()}));
    AbstractMainUI.getInstance().showTab(ui);
  }

  public static void showPartDrawing(final PartPK partPk) {
    DwfDrawingListUI ui = new DwfDrawingListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        // The source is fixed to "INVENTORY" in all four queries.
        return EngServerActionManager.getInstance().findPartDwf(partPk.getPartNumber(),
            partPk.getPartType(), "INVENTORY", "", false, firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return EngServerActionManager.getInstance().getPartDwfCount(partPk.getPartNumber(),
            partPk.getPartType(), "INVENTORY", "", false);
      }

      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws
          ServerActionException {
        // Quick search keeps the part type but swaps the number for the typed text. In a list for
        // part "P100" of type "A", searching "P2" lists drawings of "P2" of type "A".
        return EngServerActionManager.getInstance().findPartDwf(searchText, partPk.getPartType(),
            "INVENTORY", "", false, firstIndex, maxLength);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return EngServerActionManager.getInstance().getPartDwfCount(searchText, partPk.getPartType(),
            "INVENTORY", "", false);
      }

      public String getQuickSearchTitle(String searchText) {
        // The title is built the same way as the header, with the search text in place of the part
        // number.
        return EngineeringUtil.getString("PartListUIActionManager.ShowDrawingListUI.Title",
            new String[] {searchText, partPk.getPartType()});
      }

      public String getHeaderTitle() {
        return EngineeringUtil.getString("PartListUIActionManager.ShowDrawingListUI.Title",
            new String[] {partPk.getPartNumber(), partPk.getPartType()});
      }
    };
    AbstractMainUI.getInstance().showTab(ui);
  }

  public static void showPartTraceable(Component parent, PartPK pk) {
    ClientUI ui = TraceActionManager.createDetailUI(parent, pk);
    if (ui != null) {
      AbstractMainUI.getInstance().showTab(ui);
    }
  }

  /**
   * A null result gives a no-data notice instead of an empty screen.
   */
  public static void showWhereUsedOfPart(Component parent, PartPK pk) {
    try {
      PartWhereUsedResult result = EngServerActionManager.getInstance().findPartWhereIsUsed(pk);
      if (result == null) {
        CommonUI.showNoData(parent);
        return;
      }
      PartWhereUsedUI ui = new PartWhereUsedUI();
      ui.setVO(result);
      AbstractMainUI.getInstance().showTab(ui);
    } catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
    }
  }

  /**
   * Runs the same server lookup as showWhereUsedOfPart and differs only in the screen class that
   * shows the result.
   */
  public static void showAllWhereUsedOfPart(Component parent, PartPK pk) {
    try {
      PartWhereUsedResult result = EngServerActionManager.getInstance().findPartWhereIsUsed(pk);
      if (result == null) {
        CommonUI.showNoData(parent);
        return;
      }
      PartAllWhereUsedUI ui = new PartAllWhereUsedUI();
      ui.setVO(result);
      AbstractMainUI.getInstance().showTab(ui);
    } catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
    }
  }

  public static void showPartListUI(String partNumber) {
    // Runs the part-number search as if its button were clicked.
    new PartHomePageSearchPane(partNumber).getSearchButton().doClick();
  }

  /**
   * Builds the edit wizard for one part; a null key, a missing part or a server error gives null.
   */
  public static ClientUI createUpdateUI(Component parent, final PartPK pk) {
    // A null key returns before any server call and without a message.
    if (pk == null) {
      return null;
    }
    try {
      PartVO vo = EngServerActionManager.getInstance().findPart(pk);
      if (vo == null) {
        CommonUI.showNoData(parent);
        return null;
      }
      // The same PartVO instance is passed to every step and to the finish action, which sends it
      // to the server.
      Vector<UpdateStep> steps = new Vector<UpdateStep>();
      steps.addElement(new UWPartFirstPane(vo));
      steps.addElement(new UWPartGeneralPane(vo));
      steps.addElement(new UWPartUnitPane(vo));
      steps.addElement(new UWPartManufacturerPane(vo));
      steps.addElement(new UWPartVendorPane(vo));
      steps.addElement(new UWPartInventoryPane(vo));
      steps.addElement(new UWPartDescriptionPane(vo));
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
        public Object submitToServer() throws ServerActionException {
          // this.vo is the object handed to the AbstractFinishAction constructor.
          EngServerActionManager.getInstance().updatePart((PartVO) this.vo);
          // After saving, the part is read back by key, so the result reflects what the server
          // stored rather than the edited object.
          return EngServerActionManager.getInstance().findPart(pk);
        }

        // Each finish yields a new PartUI.
        public ClientUI getDetailUI() {
          return new PartUI();
        }
      };
      return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString("PartActionManager.UpdatePart",
          pk.getPartNumber()), steps, finishAction);
    } catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
      return null;
    }
  }

  /**
   * A server error is reported and read as "does not exist".
   */
  public static boolean isPartExistent(PartPK pk) {
    return isPartExistent(null, pk);
  }

  /**
   * The error is shown against the given window, which is null in the one-argument form.
   */
  public static boolean isPartExistent(Component parent, PartPK pk) {
    try {
      return EngServerActionManager.getInstance().isPartExistent(pk);
    } catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
      return false;
    }
  }

  /**
   * With showException false a server error is only printed, not shown.
   */
  public static boolean isPartExistent(PartPK pk, boolean showException) {
    try {
      return EngServerActionManager.getInstance().isPartExistent(pk);
    } catch (ServerActionException ex) {
      if (showException) {
        ClientUtil.showException(ex);
      } else {
        ex.printStackTrace();
      }
      return false;
    }
  }

  /**
   * A missing part and a server error both give false, the same as a part not marked deleted.
   */
  public static boolean isPartDelete(PartPK pk) {
    try {
      PartVO vo = EngServerActionManager.getInstance().findPart(pk);
      return vo != null && vo.isDeleted();
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return false;
    }
  }

  /**
   * Without the flag the caller tells the user itself, so no message is shown here.
   */
  public static boolean isBB2PartExistent(JTextField txtPartNumber, String partType, String partFrom) {
    return isBB2PartExistent(txtPartNumber, partType, partFrom, false);
  }

  /**
   * Checks the part (or, for TOOL ROOM, the tool) typed in the field. When it does not exist and
   * showMessage is true, the user is told and the field gets the focus.
   */
  public static boolean isBB2PartExistent(JTextField txtPartNumber, String partType, String partFrom,
                                          boolean showMessage) {
    // Only the trimmed text and the type form the key. partFrom decides which check runs but is
    // not part of the key.
    PartPK pk = new PartPK(txtPartNumber.getText().trim(), partType);
    boolean exist;
    // The source test ignores case, so "Tool Room" also goes to the tool check.
    if ("TOOL ROOM".equalsIgnoreCase(partFrom)) {
      exist = ToolActionManager.isToolExistent(txtPartNumber, pk);
    } else {
      exist = isPartExistent(txtPartNumber, pk);
    }
    if (!exist && showMessage) {
      EngineeringUtil.showPartNotExist(txtPartNumber, pk);
      txtPartNumber.requestFocus();
    }
    return exist;
  }

  /**
   * The part when it exists in its source, else null.
   */
  public static BB2Part serachPart(String partNumber, String partType, String partFrom) {
    // Unlike isBB2PartExistent, the number is not trimmed and no window is passed for error
    // messages.
    PartPK pk = new PartPK(partNumber, partType);
    boolean exist = "TOOL ROOM".equalsIgnoreCase(partFrom) ? ToolActionManager.isToolExistent(pk)
        : isPartExistent(pk);
    // In the part branch a server error counts as missing, so null can also mean the lookup
    // failed.
    return exist ? new BB2Part(partNumber, partType, partFrom) : null;
  }

  public static PartBasicInfo getPartBasicInfo(PartPK pk) {
    try {
      return EngServerActionManager.getInstance().getPartBasicInfo(pk);
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return null;
    }
  }

  public static PartBasicInfo getPartBasicInfo(BB2Part part) {
    // A null part returns null without calling the server.
    if (part == null) {
      return null;
    }
    return getPartBasicInfo(part.getPartPk());
  }

  /**
   * A server error shows the message and yields an empty description.
   */
  public static String getPartDescription(BB2Part part, String languageCode) {
    try {
      return EngServerActionManager.getInstance().getBB2PartDescription(part, languageCode);
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return "";
    }
  }

  public static String getPartProductCode(PartPK pk, Component parent) {
    try {
      PartBasicInfo info = EngServerActionManager.getInstance().getPartBasicInfo(pk);
      // A missing part and a server error both give an empty string.
      return info == null ? "" : info.getProductCode();
    } catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
      return "";
    }
  }

  /**
   * The number of another part that already lists the manufacturer part number, or null.
   */
  public static String getManufacturerPartNoMfgExistent(Component parent, String mpn, PartPK pk) {
    try {
      // All matches are loaded in one call, from index 0 up to Integer.MAX_VALUE.
      Collection parts = EngServerActionManager.getInstance().findPartsByManufacturerPn(mpn, 0, Integer.MAX_VALUE);
      if (parts == null) {
        return null;
      }
      // The first match whose key is not equal to pk wins. If parts P1 and P2 both list the number
      // and pk is P1, the result is "P2".
      for (Iterator it = parts.iterator(); it.hasNext(); ) {
        // Rows of unrecognized types give a null key and are skipped.
        PartPK other = getPartPK(it.next());
        if (other != null && !other.equals(pk)) {
          return other.getPartNumber();
        }
      }
      return null;
    } catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
      return null;
    }
  }

  /**
   * True when the part is a flush (recoil) material of the kind asked for: preflush, backflush, or
   * either when anyFlush is set.
   */
  public static boolean checkFlushMaterial(PartPK pk, boolean preflush, boolean backflush, boolean anyFlush) {
    try {
      PartVO vo = EngServerActionManager.getInstance().findPart(pk);
      // A missing part, a non-recoil part and a server error all give false, whatever the flags.
      if (vo == null || !vo.isRecoil()) {
        return false;
      }
      // A recoil part with useBackflush true gives false when only preflush is asked and true when
      // only backflush is asked; anyFlush makes any recoil part true.
      return anyFlush || (preflush && !vo.isUseBackflush()) || (backflush && vo.isUseBackflush());
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return false;
    }
  }

  /**
   * The agent that uploads a new picture of the part.
   */
  public static MiscDocAgent createAgent(PartPictureVO vo) {
    MiscDocAgent agent = new MiscDocAgent();
    agent.setPartNumber(vo.getPartNumber());
    agent.setPartType(vo.getPartType());
    // shortValue keeps only the low 16 bits, so a size above 32767 wraps; a width of 40000 becomes
    // -25536.
    agent.setWidth(vo.getWidth().shortValue());
    agent.setHeight(vo.getHeight().shortValue());
    agent.setExtension(vo.getExtension());
    // A main picture gets the category "MAIN", any other picture an empty category.
    agent.setCategory(vo.isMainPicture() ? "MAIN" : "");
    return agent;
  }

  /**
   * The agent that names a stored picture of the part.
   */
  public static MiscDocAgent createAgent(BB2Picture picture, PartPK pk) {
    MiscDocAgent agent = new MiscDocAgent();
    agent.setPartNumber(pk.getPartNumber());
    agent.setPartType(pk.getPartType());
    // Only the number, the type and the picture's id as sequence are set on this agent.
    agent.setSequence(picture.getId());
    return agent;
  }
}
