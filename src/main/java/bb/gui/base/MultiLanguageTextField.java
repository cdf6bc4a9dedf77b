/*
 * A text field that treats the argument of setText as a key. It shows the value from the
 * subclass's map when the key is present, and the argument itself otherwise; getMap is called
 * again on every setText.
 */
package bb.gui.base;

import bb.gui.swing.DisplayTextField;

import java.util.Map;

public abstract class MultiLanguageTextField extends DisplayTextField {

    @Override
    public void setText(String key) {
        final Map<String, String> map = getMap();
        if (map != null && map.keySet().contains(key)) {
            super.setText(map.get(key));
        } else {
            super.setText(key);
        }
    }

    protected abstract Map<String, String> getMap();

}
