/*
 * Shows one engineering change record in a detail window, with general fields on top and tabs for
 * actions and attached documents. The record arrives through retrieveVO, which loads it from the
 * server by its number. setVO then copies its fields into the panes, marks an overdue due date and
 * loads the part's inventory quantities. The document tab uploads, downloads and deletes files
 * through the server, and it also uploads files dropped onto it. The fields vo and inv hold the
 * record and inventory that setVO last loaded, and printing, help, notices and the update UI all
 * read them.
 */
package bb.gui.eng.ecn;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.EngineeringChangeDocumentVO;
import bb.common.EngineeringChangeVO;
import bb.common.MiscDocAgent;
import bb.common.PartBasicInfo;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.MessageGlassPane;
import bb.gui.base.NoticeableSetupUI;
import bb.gui.base.UpdateableUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.help.HelpTarget;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.NoticeAndEmailSendUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

//-----------------------------------------------------------------------------
/**
 *
 * This class is for the EcnUI  screen.
 */
@SuppressWarnings("unchecked")
public class EcnUI extends ClientUI implements UpdateableUI,NoticeableSetupUI,
        TemplatePrintableDetailUI,HelpTarget  {

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice(this);
  BorderLayout mainPaneLayout = new BorderLayout();
  /**
   * Holds the record on screen; setVO and retrieveVO assign it, and most methods read it without a
   * null check, so they expect a record to be loaded first.
   */
  EngineeringChangeVO vo = null;
  EcnUIActionsPane actionPane = new EcnUIActionsPane( this);
  EcnUIGeneralPane generalPane = new EcnUIGeneralPane( this);
  EcnDocumentPane docPane = new EcnDocumentPane();
  JTabbedPane tab = new JTabbedPane();
  /**
   * Assigned only inside getConcretSettingPane; getConcretGenerator passes this field as it
   * stands, so the setting pane must be created before the generator is built.
   */
  EcnPrintSettingPane settingPane;
  /**
   * Set by setVO from the server; stays null when no inventory row exists, and
   * getPartOnhandAndOnorder then reports zero for both quantities.
   */
  PartInventoryVO inv = null;
  /**
   * Captured at construction, before any warning colour is applied, so setVO can put back the
   * field's normal background when a later record is not overdue.
   */
  private final Color dueDateBackground = generalPane.txtDueDate.getBackground();

  /**
   * Constructor
   */
  public EcnUI() {
    init();
    ClientUtil.setupWindow(this);
  }



  @Override
  public String getHelpKey() {
    // A number starting with "M" in either case, e.g. "m1001", selects the "MecnUI" help key; any
    // other number selects "EcnUI".
    if(vo.getEngineeringChangeNumber().toUpperCase().startsWith("M")){
      return "MecnUI";
    }
    return "EcnUI";
  }


  /**
   * Initialize GUI Fields
   */
  private void init() {
    this.setLayout(borderLayout1);
    mainPane.setLayout(mainPaneLayout);
    mainPaneLayout.setHgap(0);
    mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    this.setTitle(EngineeringUtil.getString("EcnUI.GeneralTitle"));
    this.add(mainPane, BorderLayout.CENTER);
    // The actions tab is added first, so it sits at index 0 and is shown by default; documents
    // follow at index 1.
    tab.addTab(EngineeringUtil.getString("EcnUIActionsPane.OnOrderAction"), actionPane);
    tab.addTab(EngineeringUtil.getString("EcnUI.Document"), docPane);
    mainPane.add(tab, BorderLayout.CENTER);
    mainPane.add(generalPane, BorderLayout.NORTH);
    this.add(windowButtonPane, BorderLayout.SOUTH);
    // An action on the status field approves the current number on the server and then clicks
    // refresh so the new status is reloaded; if the server call fails, an error dialog is shown
    // and nothing is reloaded.
    generalPane.txtStatus.addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent e) {
        try {
          EngServerActionManager.getInstance().approveEngineeringChange(vo.getEngineeringChangeNumber());
          windowButtonPane.getRefreshButton().doClick();
        } catch (ServerActionException ex) {
          ClientUtil.showException(EcnUI.this, ex);
        }
      }

    });

  }

  @Override
  public Object retrieveVO(Object key) throws ServerActionException {
    String pk = null;
    // A null key means refresh: the number of the record already shown is reused. Any other key
    // must be a String, which matches getLookUpPK returning the typed text.
    if (key == null) {
      pk = this.vo.getEngineeringChangeNumber();
    } else {
      pk = (String)key;
    }
    EngineeringChangeVO tempvo = EngServerActionManager.getInstance().getEngineeringChangeById(pk);
    // The shown record is replaced only when the server finds one; on a miss the previous record
    // stays and null is returned.
    if (tempvo != null) {
      this.vo = tempvo;
      return this.vo;
    }
    return null;
  }

  @Override
  public Object getLookUpPK(String text) {
    return text;
  }

  @Override
  public TemplateGenerator getConcretGenerator() {
    return new EcnPrintGenerator(settingPane);
  }

  @Override
  public PrintSettingPane getConcretSettingPane() {
    return settingPane= new EcnPrintSettingPane(this);
  }

  /**
   * Returns false for null input or when the inventory lookup fails. In the failure case the
   * fields have already been filled. Returns true otherwise, even when no inventory row exists.
   */
  public boolean setVO(EngineeringChangeVO vo) {
    if(vo==null){
      return false;
    }
    this.vo = vo;
    // Document buttons are hidden for a closed record unless the user may update anything; this
    // test matches "CLOSED" exactly, while the update-button test below ignores case.
    if ("CLOSED".equals(vo.getStatus()) && !UserActionManager.canUpdateAnything())
    {
      docPane.setButtenVisible(false) ;
    }
    windowButtonPane.getLookUpPane().setLookupText(vo.getEngineeringChangeNumber());
    if (vo.getStatus().equalsIgnoreCase("CLOSED"))
    {
      windowButtonPane.getUpdateButton().setEnabled(false);
    }

    BB2Part bb2Part = new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom());
    PartBasicInfo info = PartActionManager.getPartBasicInfo(bb2Part);
    if(info !=null){
      // Hold is ticked when the part's hold value is non-null and not empty.
      generalPane.txtHold.setValue(info.getHold()!=null&&!info.getHold().equals(""));
      generalPane.txtPartDescription.setText(info.getDescription());
    }
    this.setTitle(EngineeringUtil.getString("EcnUI.Title",vo.getEngineeringChangeNumber()));
    generalPane.txtEcnNumber.setText(vo.getEngineeringChangeNumber());
    generalPane.txtPart.setBB2Part(bb2Part);

    // Each date field below is written only when its date is present.
    if(vo.getApprovedDate() != null) {
      generalPane.txtApprovedDate.setText(ClientUtil.getDateLocalString(vo.getApprovedDate()));
    }

    if (vo.getEngineeringChangeDate()!= null) {
      generalPane.txtEcnDate.setText(ClientUtil.getDateLocalString(vo.getEngineeringChangeDate()));
    }
    generalPane.txtStatus.setText(vo.getStatus());

    if(vo.getDueDate()!=null) {
      generalPane.txtDueDate.setText(ClientUtil.getDateLocalString(vo.getDueDate()));
    }

    generalPane.txtemployee.setText(vo.getEmployeeName());
    generalPane.txtImportEcn.setText(vo.getImportEc());
    generalPane.txtImportCompany.setText(vo.getImportCompany());
    generalPane.txtImportComments.setText(vo.getImportComment());
    generalPane.txtOriginator.setText(vo.getOriginator());
    generalPane.txtApproved.setText(vo.getApproved());
    generalPane.txtOldRev.setText(vo.getOldRev());
    generalPane.txtRefDoc1.setText(vo.getRefDoc1());
    generalPane.txtRefDoc2.setText(vo.getRefDoc2());
    generalPane.txtLastBy.setText(vo.getLastUser());
    generalPane.txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
    actionPane.txtNewRev.setText(vo.getNewRev());
    actionPane.txtChangeDescription.setText(vo.getDescription());
    // Ticked only for "YES" in any case, e.g. "yes" ticks it but "Y" does not.
    actionPane.txtRevised.setValue("YES".equalsIgnoreCase(vo.getHaveDrawingRevised()));
    docPane.table.installTableData(vo.getEngineeringChangeDocuments());
    // Overdue means the due date is before the start of today and the status is not closed. For
    // example, a due date of yesterday on an open record turns the field to the warning colour. A
    // due date at midnight today compares equal, so it does not.
    if(vo.getDueDate() != null && vo.getDueDate().compareTo(BB2Util.getDateWithMinTime(new Date()))<0 &&
            !vo.getStatus().equalsIgnoreCase("CLOSED")){
      generalPane.txtDueDate.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
    } else {
      generalPane.txtDueDate.setBackground(dueDateBackground);
    }

    if(vo.getEffectiveDate()!= null) {actionPane.txtEffectiveDate.setText(ClientUtil.getDateLocalString(vo.getEffectiveDate()));}

    if(vo.getDrawingRevisedDate()!= null) {actionPane.txtReviseDate.setText(ClientUtil.getDateLocalString(vo.getDrawingRevisedDate()));}

    // Each of the six action icons below gets the OK icon only when its flag text is non-null and
    // not empty.
    if(vo.getInventoryModify() != null  && !vo.getInventoryModify().equals(""))
    {
      actionPane.lbInInventoryModify.setIcon(IconStore.OK_ICON);
    }

    if(vo.getInventoryScrap() != null  && !vo.getInventoryScrap().equals(""))
    {
      actionPane.lbInInventoryScrap.setIcon(IconStore.OK_ICON);
    }

    if(vo.getInventoryUseAsIs() != null && !vo.getInventoryUseAsIs().equals(""))
    {
      actionPane.lbInInventoryUse.setIcon(IconStore.OK_ICON);
    }

    if(vo.getOnorderModify() != null  && !vo.getOnorderModify().equals(""))
    {
      actionPane.lbOnOrderModify.setIcon(IconStore.OK_ICON);
    }

    if(vo.getOnorderScrap() != null && !vo.getOnorderScrap().equals(""))
    {
      actionPane.lbOnOrderScrap.setIcon(IconStore.OK_ICON);
    }

    if(vo.getOnorderUseAsIs() != null && !vo.getOnorderUseAsIs().equals(""))
    {
      actionPane.lbOnOrderUse.setIcon(IconStore.OK_ICON);
    }

    try {
      // Inventory is looked up by part number and type only; the part-from value goes into bb2Part
      // for display but not into the key.
      inv = EngServerActionManager.getInstance().getPartInventoryByPk(new PartPK(vo.getPartNumber(),vo.getPartType()));
      if(inv!=null){
        actionPane.txtInInventory.setBB2Part(bb2Part, inv.getOnhand());
        actionPane.txtOnOrder.setBB2Part(bb2Part, inv.getOnOrderQty());
      }
      return true;
    } catch (ServerActionException ex) {
      ClientUtil.showException(this, ex);
    }
    
    return false;
  }

  /**
   * Add or edit dialog for one attached document. It saves through the server and shows the outer
   * record's number as the order it belongs to.
   */
  class EcnDocumentAddandUpdatePane extends DefaultDocumentAddandEditPane {
    public EcnDocumentAddandUpdatePane(DefaultDocumentPane parent) {
      super(parent);
    }
    public EcnDocumentAddandUpdatePane(DefaultDocumentPane parent, VO vo) {
      super(parent,vo);
    }


    @Override
    protected Collection addOrUpdate(MiscDocAgent agent) throws ServerActionException {
      return (Collection)EngServerActionManager.getInstance().uploadOrUpdateFTPECDoc(agent);
    }

    @Override
    protected String getOrderLabel() {
      return EngineeringUtil.getString("EcnUIGeneralPane.ECN");
    }

    @Override
    protected String getOrderValue() {
      return EcnUI.this.vo.getEngineeringChangeNumber();
    }

  }


  @Override
  public String getMessage() {
    try{
      if(vo == null)return "";
      // Finds log rows for this change number whose status is still "NOT REVIEWED", with both
      // values bound by name from the map below.
      String sql = " select * from esi_log where esi_log.ec =:ECN and esi_log.status = :STATUS ";
      HashMap parameters = new HashMap();
      parameters.put("ECN", vo.getEngineeringChangeNumber());
      parameters.put("STATUS", "NOT REVIEWED");
      Collection<Map> results = CompanySettingServerActionManager.getInstance().findAppDataBySql(sql, parameters, 0, Integer.MAX_VALUE);
      // Any matching row produces the engineering-sharing import message. No rows, a null result
      // or any exception produces an empty string, so callers treat a failure as having no
      // message.
      if(results == null || results.isEmpty())return "";
      return EngineeringUtil.getString("EcnUI.EngineeringSharingImport" , vo.getEngineeringChangeNumber());
    }catch(Exception e ){
      ClientUtil.showException(e);
      return "";
    }
  }


  @Override
  public JComponent getMessageComponennt() {
    // getMessage runs its server query again on each call here, up to three times; null is
    // returned when there is no message to show.
    if(getMessage()!=null&&!getMessage().isEmpty()) {
      return MessageGlassPane.getEngineeringSharingMessageComponent(getMessage(),vo);
    } else {
      return null;
    }
  }


  class EcnDocumentPane extends DefaultDocumentPane implements DropTargetListener{
    /**
     * Registers this pane as a drop target for copy or move, with itself as the listener, so the
     * drag events below fire for drops onto the document tab.
     */
    private DropTarget dropTarget = new DropTarget(this,DnDConstants.ACTION_COPY_OR_MOVE, this, true);

    @Override
    protected void deleteObject(Object o) throws ServerActionException {
      // The selected row is turned into an agent by createAgent before the server delete.
      EngServerActionManager.getInstance().deleteFTPECDoc(createAgent((VO)o));
    }
    @Override
    public String getTitle(boolean add) {
      if(add){
        return EngineeringUtil.getString("EcnUI.UploadEcnDoc");
      }
      return EngineeringUtil.getString("EcnUI.UpdateEcnDoc");
    }

    @Override
    public MiscDocAgent createAgent(VO vo) {
      // Only document rows of the engineering change type are converted; any other value gives
      // null. The agent is tagged "ECN_DOC" and carries this client's local IP and hardware
      // address.
      if(vo instanceof EngineeringChangeDocumentVO){
        EngineeringChangeDocumentVO o = (EngineeringChangeDocumentVO)vo;
        MiscDocAgent agent = new MiscDocAgent();
        agent.setControlNumber(o.getIi());
        agent.setOrderNumber(o.getEngineeringChangeNumber());
        agent.setComments(o.getComments());
        agent.setDocDescription(o.getDocDescription());
        agent.setDocLength(o.getDocLength());
        agent.setDocName(o.getDocFileName());
        agent.setDocumentDate(o.getDocumentDate());
        agent.setExtension(o.getExtension());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setDocType("ECN_DOC");
        return agent;
      }
      return null;

    }

    @Override
    public byte[] downloadFtpDoc(MiscDocAgent agent) throws ServerActionException {
      return EngServerActionManager.getInstance().downloadFTPECDoc(agent);
    }

    @Override
    public DefaultDocumentAddandEditPane getAddandEditPane(VO vo) {
      return new EcnDocumentAddandUpdatePane(this, vo);
    }
    /**
     * Filled in dragEnter and read in drop, so a drop uploads whatever the most recent drag-enter
     * collected.
     */
    private List<File> files = new ArrayList();

    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
      // Cleared on every enter so files from an earlier drag are never uploaded by a later drop.
      files.clear();
          DataFlavor[] dataFlavors = dtde.getCurrentDataFlavors();
          // Only the first offered flavor is checked. If it is not a file list, or reading the
          // data throws, the list stays empty and drop rejects. Directories are skipped.
          if (dataFlavors[0].match(DataFlavor.javaFileListFlavor)) {
              try {
                  Transferable tr = dtde.getTransferable();
                  Object obj = tr.getTransferData(DataFlavor.javaFileListFlavor);
                  List<File> files = (List<File>) obj;
                  for(int i=0;i<files.size();i++){
                      if(!files.get(i).isDirectory()){
                          this.files.add(files.get(i));
                      }
                  }
              } catch (UnsupportedFlavorException ex) {
              } catch (IOException ex) {
              }
          }

    }

    @Override
    public void dragExit(DropTargetEvent dte) {
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
      try {
        // An empty list means nothing usable was dragged in, so the drop is rejected.
        if(files==null||files.isEmpty()){
          dtde.rejectDrop();
          return;
        }
        // The drop is always accepted as a copy, whatever action the user chose.
        dtde.acceptDrop(DnDConstants.ACTION_COPY);
        Collection<EngineeringChangeDocumentVO> list = null;
        // Each file is uploaded on its own, and list keeps only the collection returned by the
        // last upload, which then refills the table.
        for(File file:files){
          if(file==null||file.isDirectory()){
            continue;
          }
          MiscDocAgent agent = new MiscDocAgent();

          if(file!=null){
            try (FileInputStream fin = new FileInputStream(file);
                 BufferedInputStream bin = new BufferedInputStream(fin)) {
              // The buffer size comes from available(), and readFully() fills it.
              byte[] bytes = new byte[fin.available()];
              new DataInputStream(bin).readFully(bytes);
              agent.setDocument(bytes);
            }
            agent.setDocName(ClientUtil.getFileName(file));
            agent.setExtension(ClientUtil.getFileExtension(file));
            agent.setDocLength(file.length());
          }
          agent.setDocumentDate(new Date());
          // Every dropped file is filed under the change number currently shown.
          agent.setOrderNumber(EcnUI.this.vo.getEngineeringChangeNumber());
          agent.setLanIp(ClientUtil.getLocalIpAddress());
          agent.setMacAdd(ClientUtil.getHardwareAddress());
          list = EngServerActionManager.getInstance().uploadOrUpdateFTPECDoc(agent);
        }
        if(list!=null){
          EcnUI.this.docPane.table.installTableData(list);
        }
        dtde.dropComplete(true);
      } catch (Exception ex) {
        dtde.dropComplete(false);
        ClientUtil.showException(ex);
      }
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }
  }

  @Override
  public String getOrderDisplayName() {
    return EngineeringUtil.getString("EcnUI.OrderDisplayName");
  }

  @Override
  public String getOrderID() {
    // Null when no record has been loaded yet.
    if (vo != null) {
      return vo.getEngineeringChangeNumber();
    }
    return null;
  }

  @Override
  public String getModuelType() {
    return "ECN";
  }

  @Override
  public ClientUI getAddUI() {
    // The add dialog starts a new record and does not depend on the record shown.
    return AddUI.createAddDialog(new EcnAddPane(), EngineeringUtil.getString("EcnHomePage.AddNewECNTitle"));
  }

  @Override
  public ClientUI getUpdateUI() {
    // Builds the update UI for the shown number, so a record must be loaded.
    return  EcnActionManager.createUpdateUI(EcnUI.this, this.vo.getEngineeringChangeNumber());
  }

  public Object[] getPartOnhandAndOnorder(){
    // Order is part, quantity on hand, quantity on order; both quantities are zero when setVO
    // found no inventory.
    return new Object[]{
      new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom()),
      inv==null?BigDecimal.ZERO:inv.getOnhand(),
      inv==null?BigDecimal.ZERO:inv.getOnOrderQty()
    };

  }

  @Override
  public Object[] getTemplatePrintData() {
    // The template receives the shown record as its only data item.
    return new Object[]{vo};
  }

  @Override
  public String getTemplatePrintType() {
    return Constant.PrintTemplateType.ECN;
  }

  @Override
  public void setupUI(ClientUI ui)
  {
    // For a notice-and-email window the vendor pick button is made visible; any other UI is left
    // unchanged.
    if(ui instanceof NoticeAndEmailSendUI)
    {
      NoticeAndEmailSendUI nui = (NoticeAndEmailSendUI)ui;
      nui.getVendorPickPane().getButton().setVisible(true);
    }
  }

}
