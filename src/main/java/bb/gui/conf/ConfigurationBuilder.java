package bb.gui.conf;

public class ConfigurationBuilder {
}
