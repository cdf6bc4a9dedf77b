/*
 * Provides a popup button with one checkbox per traceable category from
 * EngineeringConst.getCats(). Each box shows the criticality category and stores the category id
 * as its component name. The OK button only hides the popup. The selection is read later through
 * getSelectedId or getValue and restored through setValue, and both match boxes by those names.
 */
package bb.gui.eng.trace;

import bb.common.TraceableCategoriesVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringConst;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HomePageBrowsePane;
import bb.gui.swing.JPopupButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CategoryIdPopupButton extends JPopupButton implements HomePageBrowsePane {
  /**
   * Checkboxes in the order the categories were iterated; getSelectedId returns ids in this order.
   */
  ArrayList<JCheckBox> items = new ArrayList<JCheckBox>();

  public CategoryIdPopupButton() {
    init();
  }
  private void init(){
    // With no categories the popup holds only the OK pane, and every selection is empty.
    if(EngineeringConst.getCats() != null) {
       Iterator i = EngineeringConst.getCats().iterator();
       while(i.hasNext()){
        TraceableCategoriesVO vo = (TraceableCategoriesVO)i.next();
        JCheckBox item = new JCheckBox(vo.getCriticalityCategory());
        getPopupMenu().add(item);
        // The category id is kept as the component name; getSelectedId returns it and setValue
        // matches against it.
        item.setName(vo.getCategoryId());
        items.add(item);
      }
    }
    BB2UIButton okItem = new BB2UIButton();
    okItem.setText(BB2Translator.getString("OKButton.OK"));
    okItem.setIcon(ClientUtil.getIcon("ok.png"));
    okItem.setMnemonic('O');
    okItem.setHorizontalAlignment(SwingConstants.CENTER);
    JPanel OKPane = new JPanel(new BorderLayout());
    OKPane.add(okItem,BorderLayout.EAST);
    getPopupMenu().add(OKPane);
    okItem.addActionListener(getOKItemActionListener());
    setText(" ");
  }
  private ActionListener getOKItemActionListener(){
    return new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        getPopupMenu().setVisible(false);
      }
    };
  }
  /**
   * Ticked boxes are collected in list order. For example, boxes with ids A, B and C, with A and C
   * ticked, give {"A","C"}. With nothing ticked the result is an empty array, never null.
   */
  public String[] getSelectedId(){
    int count = items.size();
    JCheckBox item;
    ArrayList<String> ids = new ArrayList<String>();
    for(int i =0; i < count; i++){
      item = items.get(i);
      if(item.isSelected())
        ids.add(item.getName());
    }
    int length = ids.size();
    if(length == 0)
      return new String[0]; 
    String[] idArray = new String[length];
    for(int i=0; i < length; i++){
      idArray[i] = ids.get(i);
    }
    return idArray;
  }
  public Object getValue(){
    return getSelectedId();
  }
  /**
   * Only ticks boxes; a box already ticked stays ticked even if its id is absent from value. Ids
   * match ignoring case. value must be a non-null String array, or the cast or the length read
   * throws.
   */
  public void setValue(Object value){
    String[] ids = (String[])value;
    int count = ids.length; 
    for(int i =0; i < count; i++){
      for(JCheckBox item : items){
        if(item.getName().equalsIgnoreCase(ids[i]))
          item.setSelected(true);
      }
    }
  }
}
