/*
 * Print generator for the RFC detail view; the constructor ignores its argument.
 */
package bb.gui.man.wi;

import bb.gui.print.TemplateGenerator;

public class WorkInstructionRfcPrintGenerator extends TemplateGenerator {

  public WorkInstructionRfcPrintGenerator(WorkInstructionRfcUI parent){

  }

}
