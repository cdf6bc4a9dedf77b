package bb.gui.print;

/**
 * A screen that can be printed: PrintButton shows its setting pane, or runs its generator at once
 * when it has no setting pane, and offers its data to the print templates.
 */
public interface PrintableDetailUI {

	/**
	 * The objects handed to the print templates; null when the screen offers no templates.
	 */
	Object[] getTemplatePrintData();

	PrintSettingPane getConcretSettingPane();

	TemplateGenerator getConcretGenerator();
}
