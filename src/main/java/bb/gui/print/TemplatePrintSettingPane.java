/*
 * Shows the given print templates in a single-selection list, labels each by its template name,
 * and selects the first one. getTemplate hands the current choice to the caller. parent and datas
 * are only stored for their getters.
 */
package bb.gui.print;

import bb.common.PrintTemplateVO;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Collection;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lists the print templates of a screen; the chosen template prints the data of the screen.
 */
public class TemplatePrintSettingPane extends JPanel {

	private Component parent;

	private Object[] datas;

	private JList templateList = new JList();

	public TemplatePrintSettingPane(Component parent, Collection templates, Object[] datas) {
		super(new BorderLayout(5, 5));
		this.parent = parent;
		this.datas = datas;
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// A null collection gives an empty list; otherwise the templates are copied into a Vector
		// for setListData.
		templateList.setListData(templates == null ? new Vector() : new Vector(templates));
		templateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		templateList.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				// Values of other types keep the default renderer's text.
				if (value instanceof PrintTemplateVO) {
					setText(((PrintTemplateVO) value).getTemplateName());
				}
				return this;
			}
		});
		// The first template is preselected so printing works without a click; an empty list
		// leaves nothing selected, and getTemplate then returns null.
		if (templateList.getModel().getSize() > 0) {
			templateList.setSelectedIndex(0);
		}
		add(new JLabel(BB2Translator.getString("TemplatePrintSettingPane.Templates")), BorderLayout.NORTH);
		add(new JScrollPane(templateList), BorderLayout.CENTER);
	}

	/**
	 * The chosen template, or null when none is chosen.
	 */
	public PrintTemplateVO getTemplate() {
		// The cast assumes every entry is a PrintTemplateVO.
		return (PrintTemplateVO) templateList.getSelectedValue();
	}

	public Object[] getDatas() {
		return datas;
	}

	public Component getParentComponent() {
		return parent;
	}
}
