/*
 * Fills the combo box with the values of every static field of the class that a subclass returns
 * from getClazz. Because getClazz is called from the constructor, it runs before the subclass's
 * own fields are set. On failure the exception is shown and the model stays empty.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public abstract class ClassGenerateComboBox extends JComboBox {

    public ClassGenerateComboBox() {
        try {
            setModel(new DefaultComboBoxModel(ReflectUtil.getAllStaticFieldValueMap(getClazz()).values().toArray()));
        } catch (Exception e) {
        	ClientUtil.showException(e);
        }
    }

    protected abstract Class getClazz();

}
