/*
 * Table listing the picture files attached to an NCR, with columns for control number, comments,
 * file name, extension, length and upload time. Its last column uses NCRPictureRenderer: on
 * activation the renderer downloads the picture from the server and offers it in an open-or-save
 * dialog.
 */
package bb.gui.quality.ncr;

import bb.common.BB2File;
import bb.common.MiscDocAgent;
import bb.common.NCRPictureVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DownloadRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;

/**
* ตาราง โชว์ รูป file ของ NCR 
*/
public class NCRPictureTable extends HyperElementTable 
{
	public NCRPictureTable()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		
		// The control-number column is bound to the "ii" property.
		attributes.add(createClientProperty("bb2.ii", QualityUtil.getString("NCRPictureTable.ControlNumber"), false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.comments", QualityUtil.getString("NCRPictureTable.Comments"), false, true));
		attributes.add(createClientProperty("bb2.pictureName", QualityUtil.getString("NCRPictureTable.FileName"), false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.extension", QualityUtil.getString("NCRPictureTable.Extension"), false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.pictureLength", QualityUtil.getString("NCRPictureTable.Length"), false, new NumberRenderer()));
		attributes.add(createClientProperty("bb2.uploadTime", QualityUtil.getString("NCRPictureTable.UploadTime"), false, new DateRenderer()));
		// The download column's renderer receives the row value, which must be an NCRPictureVO for
		// anything to happen.
		attributes.add(createClientProperty("bb2.text:Download", QualityUtil.getString("NCRPictureTable.Download"), false, new NCRPictureRenderer()));			

		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}
	
	/**
	 * This is NCR Picture Renderer 
	 */
	public static class NCRPictureRenderer extends DownloadRenderer implements CustomRenderer
	{

		@Override
		public void actionPerformed(Component parent, Object value) {
			// Values of any other type are ignored without a message.
			if (value instanceof NCRPictureVO)
			{
				NCRPictureVO vo = (NCRPictureVO)value;
				if (vo != null)
				{
					try
					{
						// The agent built from the picture object is what the server download call
						// receives.
						MiscDocAgent agent = NcrActionManager.createAgent(vo);
						String docName = vo.getPictureName();
						// When the picture has no name, the fallback name is NCR number, dot and
						// ii; for example, "N100" and 3 give "N100.3".
						if (ClientUtil.isNullObject(docName))
						{
							docName = vo.getNcrNumber() + "." + vo.getIi();
						}

						BB2File document = QualityServerActionManager.getInstance().downLoadNCRPicture(agent);
						// A null file, null content or zero-length content gives a no-data message
						// instead of the dialog.
						if(document != null && document.getContext() != null && document.getContext().length != 0)
						{
							OpenAndSaveDialog.showOpenAndSaveDialog(parent, document.getContext(), vo.getExtension(), docName);
						}
						else
						{
							CommonUI.showNoData(parent);
						}

					}
					catch (ServerActionException ex)
					{
						// Resets the cursor to the default before showing the error; only
						// ServerActionException is handled here.
						ClientUtil.showDefaultCursor(parent);
						ClientUtil.showException(parent, ex);
					}
				}
			}
		}
	}
}
