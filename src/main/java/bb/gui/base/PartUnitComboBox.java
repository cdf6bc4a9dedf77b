/*
 * Editable combo box listing server unit names, filled once when it is constructed; getUnits is
 * static, so other code can fetch the same name list without building a box.
 */
package bb.gui.base;

import bb.common.UnitVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class PartUnitComboBox extends JComboBox{

    public PartUnitComboBox(){
         init();
    }

    private void init(){
        String[] options = getUnits();
        DefaultComboBoxModel model = new DefaultComboBoxModel(options);
        setModel(model);
        setEditable(true);
    }

    /**
     * Gets the names of all units known to the server.
     */
    public static String[] getUnits(){
        String[] result = new String[0];
        try{
            Collection unitVOs = EngServerActionManager.getInstance().findUnit("", 0, Integer.MAX_VALUE);
            if(unitVOs!=null&&!unitVOs.isEmpty()){
                // The array is sized to the collection first, and each UnitVO adds its unit name
                // in iteration order, so indexes run from zero to size minus one.
                result = new String[unitVOs.size()];
                int i = 0;
                for(Iterator it = unitVOs.iterator(); it.hasNext();){
                    UnitVO vo = (UnitVO) it.next();
                    result[i] = vo.getUnitName();
                    i++;
                }
            }
        }
        catch(ServerActionException se){
            // The error is shown to the user and the empty array is still returned.
            ClientUtil.showException(se);
        }
        return result;
    }
}
