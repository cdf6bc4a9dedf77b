/*
 * Declares an empty class with no fields or methods.
 */
package bb.gui.tools.importdata.template;

public class TemplateResourceAgent {
	}
