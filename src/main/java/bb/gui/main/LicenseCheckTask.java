/*
 * Periodic timer task that asks the main window to check the license, skipping the check until
 * that window exists.
 */
package bb.gui.main;

import bb.gui.AbstractMainUI;

public class LicenseCheckTask extends MainTimerTask {

  public void runTask() {
    if(AbstractMainUI.isInstanced()){
      AbstractMainUI.getInstance().checkLicense();
    }
  }

}
