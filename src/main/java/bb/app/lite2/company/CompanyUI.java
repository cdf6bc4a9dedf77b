package bb.app.lite2.company;

/**
 * Company settings window of the Lite2 application: the standard company window.
 */
public class CompanyUI extends bb.gui.company.CompanyUI {

	public CompanyUI() {
		super();
	}
}
