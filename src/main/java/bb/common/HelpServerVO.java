/*
 * Holds the settings for one help server: host and port strings, a language, a wiki space name and
 * home page, a description and an active flag. Every field except the boolean may be null, and no
 * setter checks its value.
 */
package bb.common;

import java.io.Serializable;

public class HelpServerVO extends VO implements Serializable {

	/**
	 * actived is a primitive boolean that defaults to false. getActived and isActived both return
	 * it, so either accessor naming convention reads the same field.
	 */
	private boolean actived;
	private String description;
	private String helpServerIP;
	/**
	 * The port is stored as a string, so nothing here ensures it is numeric or within 0 to 65535.
	 */
	private String helpServerPort;
	private Long ii;
	private String language;
	private String spaceHomePage;
	private String wikiSpaceName;

	public boolean getActived() {
		return actived;
	}

	public boolean isActived() {
		return actived;
	}

	public void setActived(boolean actived) {
		this.actived = actived;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHelpServerIP() {
		return helpServerIP;
	}

	public void setHelpServerIP(String helpServerIP) {
		this.helpServerIP = helpServerIP;
	}

	public String getHelpServerPort() {
		return helpServerPort;
	}

	public void setHelpServerPort(String helpServerPort) {
		this.helpServerPort = helpServerPort;
	}

	public Long getIi() {
		return ii;
	}

	public void setIi(Long ii) {
		this.ii = ii;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getSpaceHomePage() {
		return spaceHomePage;
	}

	public void setSpaceHomePage(String spaceHomePage) {
		this.spaceHomePage = spaceHomePage;
	}

	public String getWikiSpaceName() {
		return wikiSpaceName;
	}

	public void setWikiSpaceName(String wikiSpaceName) {
		this.wikiSpaceName = wikiSpaceName;
	}
}
