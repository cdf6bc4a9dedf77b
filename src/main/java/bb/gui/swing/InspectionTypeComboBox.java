package bb.gui.swing;

/**
 * The inspection type combo box under the name the quality windows use.
 */
public class InspectionTypeComboBox extends QualityInspectionTypeComboBox {
}
