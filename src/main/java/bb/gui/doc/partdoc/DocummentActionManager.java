/*
 * Provides the actions behind document result lists: viewing a document's details, downloading it,
 * and deleting it on the server. The detail and download listeners are created in the constructor
 * and exposed through getters, so DocumentListUI can trigger them from table links with a null
 * event. Both take the document VO from the last element of the single selected row and fetch the
 * full record by its key before they open a DownloadDocumentUI or download. Deletion builds a
 * DocumentInfoAgent from the row's key together with this machine's LAN IP and hardware address.
 */
package bb.gui.doc.partdoc;

import bb.common.AllPartDocumentsPK;
import bb.common.AllPartDocumentsVO;
import bb.common.DocumentInfoAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.DocumentServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class DocummentActionManager extends AbstractActionManager {
  private ActionListener detailAction = null;
  private ActionListener downLoadAction = null;
  public DocummentActionManager(DocumentListUI ui) {
    super(ui);
    detailAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Acts only when exactly one row is selected; with no row or several rows selected, the
        // action does nothing. The last element of the row vector holds that row's
        // AllPartDocumentsVO.
        if (getListUI().getTable().getSelectedRowCount() == 1){
          Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
          Object o = currentRow.get(currentRow.size()-1);
          AllPartDocumentsVO infoVO = (AllPartDocumentsVO) o;
          showDocument(getListUI(),infoVO.getPk());
        }
      }
    };
    downLoadAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Uses the same single-row rule and last-element lookup as detailAction. Server errors are
        // shown to the user here instead of propagating out of the listener.
        if (getListUI().getTable().getSelectedRowCount() == 1){
          Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
          Object o = currentRow.get(currentRow.size()-1);
          AllPartDocumentsVO infoVO = (AllPartDocumentsVO) o;
          try {
            // fetch the full document info by its key before downloading
            AllPartDocumentsVO vo = DocumentServerActionManager.getInstance().getPartDocumentInfo(infoVO.getPk());
            DocumentUtil.downloadDocument(getListUI(),vo);
          }
          catch (ServerActionException e1) {
            ClientUtil.showException(e1);
          }
        }
      }
    };

  }
  /**
   * Static, so it can be called without a manager instance. When the server returns a null VO
   * nothing is opened, and a server failure is reported relative to parentWindow.
   */
  protected static void showDocument(Component parentWindow,AllPartDocumentsPK pk){
    try {
      AllPartDocumentsVO vo = DocumentServerActionManager.getInstance().getPartDocumentInfo(pk);
      if(vo !=null){
        DownloadDocumentUI ui = new DownloadDocumentUI();
        ui.setVO(vo);
        AbstractMainUI.getInstance().showTab(ui);
      }
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(parentWindow,ex);
    }
  }
  /**
   * Re-fetches the record by its key instead of using the row VO as it is. Unlike showDocument,
   * this method lets ServerActionException propagate to the caller.
   */
  protected ClientUI getDetailUI(Object o) throws ServerActionException {
    AllPartDocumentsVO vo = (AllPartDocumentsVO)o;
    vo = DocumentServerActionManager.getInstance().getPartDocumentInfo(vo.getPk());
    DownloadDocumentUI ui = new DownloadDocumentUI();
    ui.setVO(vo);
    return ui;
  }

  protected ClientUI getAddUI() {
    return new UploadDocumentUI();
  }

  public ActionListener getDetailAction() {
    return detailAction;
  }
  public ActionListener getDownLoadAction(){
    return downLoadAction;
  }

  /**
   * Answers false, so this manager reports list entries as not updateable, while isDeletable
   * answers true.
   */
  protected boolean isUpdateable() {
    return false;
  }

  /**
   * Builds the delete request from the row's key fields (document type, language and part number),
   * its extension and its public flag, plus the local IP and hardware address from ClientUtil. The
   * key's document version is stored as the agent's part revision.
   */
  protected void deleteVO(Object vo) throws ServerActionException {
    AllPartDocumentsVO docVo = (AllPartDocumentsVO)vo;
    DocumentInfoAgent agent = new DocumentInfoAgent();
    agent.setDocumentType(docVo.getPk().getDocumentType());
    agent.setLanguage(docVo.getPk().getLanguage());
    agent.setExtention(docVo.getExtension());
    agent.setLanIp(ClientUtil.getLocalIpAddress());
    agent.setMacAdd(ClientUtil.getHardwareAddress());
    agent.setPartNumber(docVo.getPk().getPartNumber());
    agent.setPartRevision(docVo.getPk().getDocVersion());
    agent.setPublic(docVo.isPublicDoc());
    DocumentServerActionManager.getInstance().deleteFtpDocument(agent);
  }
  protected boolean isDeletable() {
    return true;
  }
}
