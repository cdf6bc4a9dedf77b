/*
 * Combo box whose items are the keys of a supplied map. Each row is labelled with its key followed
 * by the description of the mapped value, fetched reflectively through a public getDescription
 * method. With a null map nothing is set up, and the default model and renderer stay in place.
 */
package bb.gui.swing;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class BPComboBox extends TComboBox{

    HashMap bpMap = null;
    
    public BPComboBox(HashMap bp){
        this.bpMap = bp;
        init();
    }
    
    private void init(){
        if(bpMap!=null){
            // Item order follows HashMap key iteration, which is neither sorted nor insertion
            // order.
            setModel(new DefaultComboBoxModel(bpMap.keySet().toArray()));

            setRenderer(new DefaultListCellRenderer(){
                public Component getListCellRendererComponent(JList list, 
                        Object value, int index, boolean isSelected, boolean cellHasFocus){
                    super.getListCellRendererComponent(list, value, index, 
                            isSelected, cellHasFocus);
                    
                    // Null or empty items keep the default rendering.
                    if(value==null || "".equalsIgnoreCase(value.toString())){
                        return this;
                    }
                    setText(getLabelText(value));
                    return this;
                }
            });

        }
    }

    private String getLabelText(Object value){
        
        String text = "";
        try{
            if(value==null){
                return text;
            }
            text = value.toString();
            Object o = bpMap.get(text);
            if(o==null){
                return text;
            }
            // A value without a public no-argument getDescription makes getMethod throw, and the
            // catch prints the trace and returns the bare key; key "K1" whose value describes
            // itself as "Box" renders "K1 Box".
            Method m = o.getClass().getMethod("getDescription");
            if(m==null){
                return text;
            }
            Object oo = m.invoke(o);
            if(oo!=null){
                text = text + " " + oo.toString();
            }
            return text;
        }catch(Exception e){
            e.printStackTrace();
            return text;
        }
    }
}
