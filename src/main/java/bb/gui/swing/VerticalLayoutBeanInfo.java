/*
 * JavaBeans metadata for VerticalLayout that exposes exactly two properties, brimming and
 * verticalGap. The four icon file names start out null, so getIcon returns null for every kind
 * unless they are set.
 */
package bb.gui.swing;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class VerticalLayoutBeanInfo  extends SimpleBeanInfo {
    Class beanClass = VerticalLayout.class;
    String iconColor16x16Filename;
    String iconColor32x32Filename;
    String iconMono16x16Filename;
    String iconMono32x32Filename;

    public VerticalLayoutBeanInfo() {
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Null read and write method names give each descriptor no accessor, so tools see only
            // the property names.
            PropertyDescriptor _brimming = new PropertyDescriptor("brimming", beanClass, null, null);
            PropertyDescriptor _verticalGap = new PropertyDescriptor("verticalGap", beanClass, null, null);

            PropertyDescriptor[] pds = new PropertyDescriptor[] {
                _brimming,
                _verticalGap
            };
            return pds;
        }
        catch (IntrospectionException ex) {
            ex.printStackTrace();
            // By the BeanInfo contract, null tells the Introspector to fall back on its own
            // reflection-based analysis.
            return null;
        }
    }

    /**
     * For the four standard icon kinds, loads the image through SimpleBeanInfo.loadImage, with the
     * name relative to this class. Other kinds, or a null name, give null.
     */
    public java.awt.Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;

            case BeanInfo.ICON_COLOR_32x32:
                return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;

            case BeanInfo.ICON_MONO_16x16:
                return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;

            case BeanInfo.ICON_MONO_32x32:
                return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
        }
        return null;
    }
}
