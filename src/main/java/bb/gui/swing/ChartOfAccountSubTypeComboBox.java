/*
 * Combo box of sub-type codes, by default OTHER, CASH and BANK, that keeps the raw code as the
 * item value. It displays a translated label looked up under "ChartOfAccountSubTypeComboBox." plus
 * the code.
 */
package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ChartOfAccountSubTypeComboBox extends JComboBox {
    private String[] types = null;


    public ChartOfAccountSubTypeComboBox() {
	this(null);
    }

    public ChartOfAccountSubTypeComboBox(String[] types) {
	super();
	this.types = types;
	init();
    }

    private void init() {
	// A null array, including the one passed by the no-argument constructor, falls back to the
	// default codes; a caller's array is used as given.
	if(types==null){
	    types = new String[] {"OTHER", "CASH", "BANK" };
	}
	setModel(new DefaultComboBoxModel<String>(types));
	setRenderer(new DefaultListCellRenderer() {

	    @Override
	    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
		    boolean cellHasFocus) {

		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// A null value, such as an empty selection, keeps the default rendering.
		if (value != null) {
		    setText(BB2Translator.getString("ChartOfAccountSubTypeComboBox." + value));
		}
		return this;
	    }

	});

    }
}
