/*
 * Home-page entry that creates an IcrAddPane for the add dialog and uses the IcrAddPane title for
 * both the dialog and the button.
 */
package bb.gui.quality.ir;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class IcrHomePageAddIcrPane
   extends HomePageAddPane {
   public IcrHomePageAddIcrPane() {
   }

   public AddActionPane getAddActionPane() {
      return new IcrAddPane();
   }

   public String getAddUiTitle() {
      return IcrAddPane.getTitle();
   }

   @Override
   public String getButtonText() {
      // Swing renders the HTML markup, so the button label is drawn in blue.
      return "<html><font color=blue>" + IcrAddPane.getTitle() + "</font></html>";
   }
}
