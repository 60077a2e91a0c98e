/*
 * Contract through which a user plug-in receives developer settings as string key-value pairs.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceUser {

	public void configDeveloperInfo(Hashtable<String, String> devInfo);
}
