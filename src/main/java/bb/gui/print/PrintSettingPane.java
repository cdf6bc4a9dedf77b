package bb.gui.print;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import com.lowagie.text.Rectangle;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * The settings of a print: the options of the subclass, the report type (PDF or Excel) and the
 * page size, which PrintDetailSettingUI places in the dialog. The options added by addPrintOption
 * are saved when the print starts and loaded when the dialog opens again.
 */
public abstract class PrintSettingPane extends JPanel {

	protected JLabel lbReportType = new JLabel(BB2Translator.getString("PrintSettingPane.ReportType"));

	protected JComboBox cbReportType = new JComboBox(new PrintFormatItem[] { PrintFormatItem.PDF_FORMAT, PrintFormatItem.XLS_FORMAT });

	protected JLabel lbPageType = new JLabel(BB2Translator.getString("PrintSettingPane.PageType"));

	protected JComboBox txtPageType = null;

	/**
	 * The data to print, set by the subclass when its input is checked.
	 */
	protected Object data = null;

	private boolean needPrintXls = false;

	private PrintFormatItem printMode = PrintFormatItem.PDF_FORMAT;

	private Map<String, JComponent> printOptions = new LinkedHashMap<String, JComponent>();

	public PrintSettingPane() {
		this(false);
	}

	public PrintSettingPane(boolean needPrintXls) {
		this(needPrintXls, true);
	}

	public PrintSettingPane(boolean needPrintXls, boolean needPageType) {
		this(needPrintXls, needPageType, false);
	}

	public PrintSettingPane(boolean needPrintXls, boolean needPageType, boolean defaultXls) {
		this(needPrintXls, needPageType, defaultXls, false);
	}

	/**
	 * @param needPageType whether the pane prints on pages of a chosen size; PrintDetailSettingUI
	 *            decides whether the page size is shown
	 * @param defaultXls whether the report type starts as Excel
	 * @param label whether the pages are labels, so the page sizes are the label sizes
	 */
	public PrintSettingPane(boolean needPrintXls, boolean needPageType, boolean defaultXls, boolean label) {
		this.needPrintXls = needPrintXls;
		txtPageType = new PrintPageSizeComboBox(label);
		if (needPrintXls && defaultXls) {
			cbReportType.setSelectedItem(PrintFormatItem.XLS_FORMAT);
			printMode = PrintFormatItem.XLS_FORMAT;
		}
	}

	public abstract String getPrintDialogTitle();

	public abstract String getPrintFileName();

	public abstract Locale getSelectedLocale();

	/**
	 * Checks the input and sets the data to print; false stops the print.
	 */
	public abstract boolean checkInputAndGetData() throws Exception;

	public boolean isNeedPrintXls() {
		return needPrintXls;
	}

	public PrintFormatItem getPrintMode() {
		return printMode;
	}

	public void setPrintMode(PrintFormatItem printMode) {
		this.printMode = printMode;
	}

	/**
	 * Hides or shows the report type; hidden, the report is a PDF.
	 */
	public void operationReportType(boolean visible) {
		lbReportType.setVisible(visible);
		cbReportType.setVisible(visible);
		if (!visible) {
			cbReportType.setSelectedItem(PrintFormatItem.PDF_FORMAT);
		}
	}

	public PrintPageType getPrintPageType() {
		Object item = txtPageType.getSelectedItem();
		return item instanceof PrintPageType ? (PrintPageType) item : PrintPageType.LETTER;
	}

	public Rectangle getPageSize() {
		return getPrintPageType().getPageSize();
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * The name under which the options of this pane are saved.
	 */
	protected String getID() {
		return ClientUtil.getClassNameWithoutPackage(this);
	}

	/**
	 * Saves the value of the component under the key with the other print options.
	 */
	public void addPrintOption(String key, JComponent component) {
		printOptions.put(key, component);
	}

	public void savePrintProperties() {
		for (Iterator<String> it = printOptions.keySet().iterator(); it.hasNext();) {
			String key = it.next();
			String value = getComponentValue(printOptions.get(key));
			if (value != null) {
				ClientUtil.saveClientProperty(getID() + "." + key, value);
			}
		}
	}

	public void loadPrintProperties() {
		for (Iterator<String> it = printOptions.keySet().iterator(); it.hasNext();) {
			String key = it.next();
			String value = ClientUtil.loadClientProperty(getID() + "." + key);
			if (value != null) {
				setComponentValue(printOptions.get(key), value);
			}
		}
	}

	private String getComponentValue(JComponent component) {
		if (component instanceof AbstractButton) {
			return String.valueOf(((AbstractButton) component).isSelected());
		} else if (component instanceof JComboBox) {
			Object item = ((JComboBox) component).getSelectedItem();
			return item == null ? null : item.toString();
		} else if (component instanceof JTextComponent) {
			return ((JTextComponent) component).getText();
		}
		return null;
	}

	private void setComponentValue(JComponent component, String value) {
		if (component instanceof AbstractButton) {
			((AbstractButton) component).setSelected(Boolean.valueOf(value).booleanValue());
		} else if (component instanceof JComboBox) {
			JComboBox box = (JComboBox) component;
			for (int i = 0; i < box.getItemCount(); i++) {
				Object item = box.getItemAt(i);
				if (item != null && item.toString().equals(value)) {
					box.setSelectedIndex(i);
					return;
				}
			}
		} else if (component instanceof JTextComponent) {
			((JTextComponent) component).setText(value);
		}
	}
}
