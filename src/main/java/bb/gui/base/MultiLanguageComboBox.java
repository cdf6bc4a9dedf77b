/*
 * An abstract combo box whose items are the keys of a map that the subclass supplies, each shown
 * as the map's value for that key. The constructor calls init, which calls the subclass's getMap.
 * At that point the subclass's own field initializers have not run yet, so getMap must not depend
 * on them. Items appear in the map's key iteration order.
 */
package bb.gui.base;

import java.awt.Component;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

public abstract class MultiLanguageComboBox extends JComboBox {

    private Map<String, String> keyValueMap = null;

    public MultiLanguageComboBox() {
        super();
        this.init();
    }

    private void init() {
        this.keyValueMap = getMap();
        // If the map is null or empty, the default empty model and renderer stay. With an empty
        // map, addItem still works but shows raw keys; with a null map it does nothing.
        if (this.keyValueMap != null && !this.keyValueMap.isEmpty()) {

            final DefaultComboBoxModel model = new DefaultComboBoxModel();
            final Iterator<String> it = this.keyValueMap.keySet().iterator();
            while (it.hasNext()) {
                final String key = it.next();
                model.addElement(key);
            }
            this.setModel(model);

            this.setRenderer(new DefaultListCellRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    final JLabel lb = (JLabel) super.getListCellRendererComponent(list, value,
                            index, isSelected, cellHasFocus);

                    if (value != null) {
                        // A key missing from the map gets null text, so that row shows no label.
                        lb.setText(MultiLanguageComboBox.this.keyValueMap.get(value.toString()));
                    }
                    return lb;
                }

            });
        }

    }

    public void addItem(String key, String value, int index) {
        if (this.keyValueMap != null) {
            // The label goes into the map before the key is inserted, so the renderer can find it
            // when the list repaints. The index must lie between zero and the current item count.
            this.keyValueMap.put(key, value);
            this.insertItemAt(key, index);
        }
    }

    protected abstract Map<String, String> getMap();

}
