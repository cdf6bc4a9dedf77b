/*
 * Shows one language's version of a manufacturer address under a heading that names the language,
 * with a separator below the heading. The fields are name, two address lines, city, state, zip and
 * country. The constructor builds the layout once through init. setVO then puts the language name
 * and all field values from a ManufacturerDescriptionVO into the components.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerDescriptionVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class MfrAddressUIMultilingualItemPane extends JPanel
{
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel lbLanguage = new JLabel();
  JPanel jPanel1 = new JPanel();
  TableLayout borderLayout2 = new TableLayout(10,0);
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JTextField txtCountry = new DisplayTextField();
  JTextField txtState = new DisplayTextField();
  JTextField txtAddress2 = new DisplayTextField();
  JTextField txtCity = new DisplayTextField();
  JTextField txtAddress1 = new DisplayTextField();
  JTextField txtZip = new DisplayTextField();
  JTextField txtName = new DisplayTextField();
  /**
   * Last description passed to setVO; this class stores it but does not read it again.
   */
  ManufacturerDescriptionVO vo;
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JSeparator separator = new JSeparator();

  public MfrAddressUIMultilingualItemPane()
  {
    // Any exception from init is only printed, so the pane may come out partly built.
    try
    {
      init();

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  private void init()
  {
    // Default heading text, shown until setVO puts the description's language name in its place.
    lbLanguage.setText(AddressUtil.getString("CVAddressUIMultilingualItemPane.EN"));
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jLabel2.setText(AddressUtil.getString("CVAddressUIMultilingualItemPane.Name"));
    jLabel3.setText(AddressUtil.getString("CVAddressUIMultilingualItemPane.Country"));
    jLabel4.setText(AddressUtil.getString("CVAddressUIMultilingualItemPane.Zip"));
    jLabel5.setText(AddressUtil.getString("CVAddressUIMultilingualItemPane.State"));
    jLabel6.setText(AddressUtil.getString("CVAddressUIMultilingualItemPane.City"));
    jLabel7.setText(AddressUtil.getString("CVAddressUIMultilingualItemPane.Address1"));
    jLabel8.setText(AddressUtil.getString("CVAddressUIMultilingualItemPane.Address2"));
    txtName.setOpaque(true);
    borderLayout1.setHgap(10);
    borderLayout1.setVgap(0);
    this.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
    jPanel2.setLayout(borderLayout3);
    borderLayout3.setHgap(10);
    borderLayout3.setVgap(0);
    this.add(jPanel1, BorderLayout.CENTER);
    // The extra 30 pixels on the left indent the fields under the language heading.
    jPanel1.setBorder(BorderFactory.createEmptyBorder(0,30,0,0));
    jPanel1.add(jLabel2, null);
    jPanel1.add(txtName, null);
    jPanel1.add(jLabel7, null);
    jPanel1.add(txtAddress1, null);
    jPanel1.add(jLabel8, null);
    jPanel1.add(txtAddress2, null);
    jPanel1.add(jLabel6, null);
    jPanel1.add(txtCity, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(txtState, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(txtZip, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(txtCountry, null);
    // The heading panel sits on top, with the language label in the centre and the separator below
    // it.
    this.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(lbLanguage, BorderLayout.CENTER);
    jPanel2.add(separator, BorderLayout.SOUTH);
  }

  /**
   * Needs a non-null vo with a non-null pk, or a NullPointerException is thrown. The language code
   * from the pk is turned into a Locale. That Locale's name is then rendered in the client's own
   * locale for the heading. Each field gets the matching getter's value directly.
   */
  public void setVO(ManufacturerDescriptionVO vo)
  {
    this.vo = vo;
    Locale locale = ClientUtil.getLocaleByCode(vo.getPk().getLanguage());
    String languageName = ClientUtil.getLanguageDisplayName(locale,ClientContext.getLocale(),false);
    lbLanguage.setText(languageName);
    txtAddress1.setText(vo.getAddressOne());
    txtAddress2.setText(vo.getAddressTwo());
    txtCity.setText(vo.getCity());
    txtCountry.setText(vo.getCountry());
    txtName.setText(vo.getName());
    txtState.setText(vo.getState());
    txtZip.setText(vo.getZip());
  }
}
