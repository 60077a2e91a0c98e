// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.bean;

public class UserInfo {

	private String roleId;
	private String roleName;
	private String level;
	private String serverId;
	private String serverName;

	public void setGame_user_roleid(String roleId) {
		this.roleId = roleId;
	}

	public void setGame_user_role_name(String roleName) {
		this.roleName = roleName;
	}

	public void setGame_user_lv(String level) {
		this.level = level;
	}

	public void setGame_user_server_id(String serverId) {
		this.serverId = serverId;
	}

	public void setGame_user_server_name(String serverName) {
		this.serverName = serverName;
	}

	@Override
	public String toString() {
		return "roleid=" + roleId + " role_name=" + roleName + " lv=" + level
				+ " server_id=" + serverId + " server_name=" + serverName;
	}
}
