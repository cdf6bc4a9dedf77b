/*
 * Combo box of certificate descriptions fetched from the quality server. The list is loaded when
 * the box is constructed and again on each refresh. A failed server call is printed and yields an
 * empty list.
 */
package bb.gui.swing;

import bb.gui.ServerActionException;
import bb.gui.server.QualityServerActionManager;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * 证书描述下拉框
 */
public class ComboBoxCertificateDescs extends JComboBox {
   
    
    public ComboBoxCertificateDescs() {
        super(getStringCollection());
      
    }
    
    private static Collection getCertCollection(){
        try {
            return QualityServerActionManager.getInstance().findAllCertificateDescs();
        } catch (ServerActionException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String[] getStringCollection(){
        
        // The result is cast to ArrayList and its elements to String; a null collection gives an
        // empty array.
        ArrayList c =(ArrayList)getCertCollection();
        if (c!=null){
            String[] stringCollenction =(String[]) c.toArray(new String[0]);
            return  stringCollenction;
        }    
        return new String[0];
    }
    
    public  void refresh(){  
        // Replaces the whole model, so the earlier selection is not kept.
        setModel(new DefaultComboBoxModel(getStringCollection()));
        repaint();
    }

 }
