/*
 * Edits one document server setting through a general pane. Before the step is left, it rejects a
 * local path that is already used by a row of a different document type. The general pane is
 * filled from the VO at construction, and its getVO result must be true both before and after the
 * server query for the step to be left.
 */
package bb.gui.company;

import bb.common.DocumentServerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The add document server settings 
 */

public class UWDocumentServerSettingPane extends UpdateStepPane
{

   DocumentServerSettingGeneralPane generalPane = new DocumentServerSettingGeneralPane(false);

   DocumentServerVO vo = new DocumentServerVO();

   public UWDocumentServerSettingPane(DocumentServerVO vo)
   {
      this.vo = vo;
      init();
      ClientUtil.setupWindow(this);
      generalPane.setVO(vo);
   }

   private void init()
   {
      setLayout(new BorderLayout());
      add(generalPane, BorderLayout.CENTER);
   }

   @Override
   public boolean beforeLeave()
   {
      if (!generalPane.getVO())
      {
         return false;
      }
      String docType = vo.getDocumentType();
      String localPath = vo.getLocalPath();
      Map params = new HashMap();
      // With docType "A" the query becomes "select doc_type from doc_jbox where doc_type !=
      // :docType and local_path = :localPath". With no type, any row using the path counts as a
      // conflict.
      String sql = "select doc_type from doc_jbox where ";
      if (docType != null)
      {
         sql += "doc_type != :docType and ";
         params.put("docType", docType);
      }
      sql += "local_path = :localPath";
      params.put("localPath", localPath);
      Collection<Map> maps = null;
      try
      {
         maps = CompanySettingServerActionManager.getInstance().findBySql(sql, params, 0, Integer.MAX_VALUE);
      }
      catch (ServerActionException e)
      {

         // After a server error maps stays null, so the duplicate-path check below does not block
         // leaving.
         ClientUtil.showException(e);
      }

      if (maps != null && !maps.isEmpty())
      {
         CommonUI.showMessage(
                  this,
                  DocumentUtil.getString("DocumentServerSettingAddPane.DifferentTypeDocumentCannotPutintoTheSameDirectory"));
         return false;
      }

      return generalPane.getVO();
   }
}
