/*
 * Collects a new document storage setting through a general pane, rejects it when another document
 * type already uses the same local path, and saves it through the server manager. It then opens
 * the edit view for the saved type. This pane and its general pane hold the same value object, so
 * the general pane's validation fills the object that this pane sends.
 */
package bb.gui.company;

import bb.common.DocumentServerVO;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DocumentServerSettingAddPane extends AddActionPane {

	private DocumentServerSettingGeneralPane generalPane = new DocumentServerSettingGeneralPane(true);
	private DocumentServerVO vo = new DocumentServerVO();

	public DocumentServerSettingAddPane () {
		init();
		// Passing this instance means getVO writes the form values straight into vo.
		generalPane.setVO(vo);
	}

	private void init() {
		setLayout(new BorderLayout());
		add(generalPane, BorderLayout.CENTER);
	}

	public void setDocumentType(String type) {
		generalPane.getDocumentTypeComboBox().setSelectedItem(type);
	}

	@Override
	public boolean add() throws Exception {
		// False means a required field was empty or the type already exists, and the general pane
		// has already told the user.
		if(!generalPane.getVO()) {
			return false;
		}
		// quotes are doubled so the values cannot break out of the SQL literals
		String docType = String.valueOf(vo.getDocumentType()).replace("'", "''");
		String localPath = vo.getLocalPath();
		// Backslashes are doubled as well, so a path typed as C:\docs reaches the literal as
		// C:\\docs.
		localPath = localPath.replace("\\", "\\\\").replace("'", "''");
		String sql = "select doc_type from doc_jbox where doc_type != '"+docType+ "'and local_path = '"+ localPath +"'";
		Collection<Map> maps = CompanySettingServerActionManager.getInstance().findBySql(
						sql, new HashMap(), 0, Integer.MAX_VALUE);
		if(maps !=null && !maps.isEmpty()){
			CommonUI.showMessage(this, 
			DocumentUtil.getString("DocumentServerSettingAddPane.DifferentTypeDocumentCannotPutintoTheSameDirectory"));
			return false;
		}
		// vo is replaced by what the server returns, and getFollowingUI reads its document type
		// from it.
		vo = CompanySettingServerActionManager.getInstance().addDocumentServerSettings(vo);
		return true;
	}
	
	@Override
	public ClientUI getFollowingUI() throws Exception {
		return DocumentServerSettingActionManager.createEditUI(this, vo
				.getDocumentType());
	}


}
