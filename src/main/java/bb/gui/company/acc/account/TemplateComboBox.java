/*
 * Combo box holding the two bundled account template resource paths; the renderer shows a
 * localized label instead of each path, while the selected item remains the raw path.
 */
package bb.gui.company.acc.account;

import bb.gui.acc.AccountingUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class TemplateComboBox extends JComboBox{
	
	public TemplateComboBox(){
		super(new Object[]{"/bb/gui/conf/template/acct_template_cn.txt",
				"/bb/gui/conf/template/acct_template_en.txt"});
		this.setRenderer(new DefaultListCellRenderer(){
			public Component getListCellRendererComponent(JList list, Object value, int index,
		            boolean isSelected, boolean cellHasFocus){
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if(value !=null){
					// For /bb/gui/conf/template/acct_template_en.txt, the text between the last /
					// and the last . is acct_template_en, which is upper-cased to
					// ACCT_TEMPLATE_EN.
					int indexFrom = value.toString().lastIndexOf("/")+1;
					int indexTo = value.toString().lastIndexOf(".");
					
					String name = value.toString().substring(indexFrom, indexTo).toUpperCase();
					this.setText(getLabelString(name));
				}
				return this;
			}	
		});
	}
	
	public static String getLabelString(String name){
		// Underscores are dropped, so the lookup key becomes TemplateComboBox.ACCTTEMPLATEEN.
		String text = name.replaceAll("_","");
		return AccountingUtil.getString("TemplateComboBox."+text);
	}

}
