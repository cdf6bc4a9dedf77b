/*
 * A print setting pane whose only input is a language combo box, preselected with the client's
 * current locale. The dialog title and the file name both come from the parent screen, and input
 * checking always succeeds. The shorter constructors default to no XLS option and to showing the
 * page type.
 */
package bb.gui.print;

import bb.gui.ClientContext;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

/**
 * Print settings that only ask for the language; the title and the file name are those of the
 * screen that prints.
 */
public class DefaultPrintSettingPane extends PrintSettingPane {

	protected JLabel lbLanguage = new JLabel(BB2Translator.getString("DefaultPrintSettingPane.Language"));

	protected LanguageComboBox txtLanguage = new LanguageComboBox();

	protected ClientUI parent = null;

	public DefaultPrintSettingPane(ClientUI parent) {
		this(parent, false);
	}

	public DefaultPrintSettingPane(ClientUI parent, boolean needPrintXls) {
		this(parent, needPrintXls, true);
	}

	public DefaultPrintSettingPane(ClientUI parent, boolean needPrintXls, boolean needPageType) {
		super(needPrintXls, needPageType);
		this.parent = parent;
		setLayout(new TableLayout());
		add(lbLanguage);
		add(txtLanguage);
		// Because of this preselection, printing without touching the combo box keeps the current
		// client language.
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	public String getPrintDialogTitle() {
		// parent is stored unchanged by every constructor, so a null parent makes this call throw
		// a NullPointerException.
		return parent.getTitle();
	}

	public String getPrintFileName() {
		return parent.getTitle();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public boolean checkInputAndGetData() throws Exception {
		return true;
	}
}
