/*
 * Builds a table cell editor whose combo box lists the buyer codes fetched from the server, with a
 * blank first choice so a cell can stay empty.
 */
package bb.gui.tools.importdata;

import bb.common.BuyerCodeVO;
import bb.gui.ClientUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class BuyerCodeEditor extends DefaultCellEditor {

    public BuyerCodeEditor() {
        super(new JComboBox(getBuyerCodes()));
    }

    public static String[] getBuyerCodes() {
        try {
            Collection<BuyerCodeVO> c = CompanySettingServerActionManager.getInstance().findAllBuyerCode(0, Integer.MAX_VALUE);
            if(c!=null && c.size()!= 0){
                // One extra slot holds the leading blank; for example, three codes give an array
                // of four, with indices 1 to 3 filled in iteration order.
                String[] texts = new String[c.size()+1];
                Iterator it = c.iterator();
                texts[0] = "";
                int i=1;
                while(it.hasNext()) {
                    BuyerCodeVO vo = (BuyerCodeVO) it.next();
                    texts[i] = vo.getBuyerCode();
                    i++;
                }
                return texts;
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        // Reached on a null or empty result, or after the exception is shown, leaving only the
        // blank choice.
        return new String[]{""};
    }
}
