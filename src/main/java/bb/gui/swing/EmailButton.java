package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;

import javax.swing.Icon;

/**
 * Button that starts a mail to its stored address; it is enabled only while that address is
 * non-empty.
 */
public class EmailButton extends BrowserButton {

  private String email = "";

  public EmailButton() {
    this("");
  }

  /**
   * Constructor with a specified email address
   * 
   * @param email the specified email address
   */
  public EmailButton(String email) {
    super();
    Icon icon = IconStore.EMAIL_ICON;
    setIcon(icon);
    setToolTipText("Click to send email"); //$NON-NLS-1$
    setEmail(email);
  }

  /**
   * Set the email address
   * 
   * @param email the email address
   */
  public void setEmail(String email) {
    this.email = email;
    // A null or empty address disables the button, so onClick can only run with an address set.
    if (email != null && !email.equals("")) { //$NON-NLS-1$
      setEnabled(true);
    }
    else {
      setEnabled(false);
    }
  }

  /**
   * Return the email address of this button
   * 
   * @return the email address
   */
  public String getEmail() {
    return email;
  }

  /**
   * The action to be done when user click this button
   */
  public void onClick() {
    // Sends to whatever address is set when the click happens, not the one given to the
    // constructor.
    ClientUtil.sendMail(getEmail());
  }
}
