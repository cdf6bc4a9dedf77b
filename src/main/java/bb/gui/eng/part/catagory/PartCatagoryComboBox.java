/*
 * Combo box listing every part category, fetched from the server once when the box is built. Each
 * entry is rendered as big code, the company split character, small code, a colon and at most ten
 * characters of the name. An example is "AB-01:Fasteners".
 */
package bb.gui.eng.part.catagory;

import bb.common.PartCatagoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;

import java.awt.Component;
import java.util.Collection;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PartCatagoryComboBox  extends JComboBox {
	public PartCatagoryComboBox()
	{
		// getData returns an empty array after a server error; the combo is then built empty.
		super(getData());
		setRenderer(new DefaultListCellRenderer(){
             public Component getListCellRendererComponent(JList list,
                    Object value, int index,
                    boolean isSelected,
                    boolean cellHasFocus) {
                 super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                 if (value instanceof PartCatagoryVO) {
                     PartCatagoryVO vo = (PartCatagoryVO) value;
                     // getSplitChar queries the company settings each time an item renders. If
                     // that query fails, the exception is shown and "-" is used instead.
                     setText(vo.getPk().getBigCatagory()+getSplitChar()+vo.getPk().getSmallCatagory() + ":" + getComments(vo));
                 }
                return this;
            }
         });
	}
	
	private static Object[] getData()
	{
    	try {
			Collection<PartCatagoryVO> c = EngServerActionManager.getInstance().findAllPartCatagorys();
			return c.toArray();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return new Object[0];
	}
    
    private static String getSplitChar() {
        try {
            return CompanySettingServerActionManager.getInstance().getCompanySettings().getPartSplitChar();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return "-";
    }
    
    private static String getComments(PartCatagoryVO vo)
    {
    	// A name longer than ten characters is cut to its first ten; for example, "Electronics
    	// Parts" becomes "Electronic".
    	return vo.getName().length() > 10 ? vo.getName().substring(0,10) : vo.getName();
    }
}
