package bb.gui.conf;

public class ConfigurationItem {
}
