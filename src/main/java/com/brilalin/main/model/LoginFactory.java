/*
 * Maps a project name, compared without case, and a user role to the helper that parses that
 * project's login data. For the audit-style projects, role 1 gets AuditLoginHelper and any other
 * role gets AuditLoginSupervisorHelper.
 */
package com.brilalin.main.model;

public class LoginFactory {

	public static HelperInterface getInstance(String projectName, int userRole) {
		// A null name or an unlisted project yields null.
		if (projectName == null)
			return null;
		if (projectName.equalsIgnoreCase("ICE Audit")
				|| projectName.equalsIgnoreCase("Chiller")
				|| projectName.equalsIgnoreCase("MMA Plus")
				|| projectName.equalsIgnoreCase("MMA")
				|| projectName.equalsIgnoreCase("Chiller_Drive")
				|| projectName.equalsIgnoreCase("Hanger")) {
			if (userRole == 1) {
				return new AuditLoginHelper();
			} else {
				return new AuditLoginSupervisorHelper();
			}
		} else if (projectName.equalsIgnoreCase("Tertiary")) {
			return new TertiaryLoginHelper();
		} else if (projectName.equalsIgnoreCase("Cadbury")) {
			return new CadburyLoginHelper();
		} else if (projectName.equalsIgnoreCase("PNG")) {
			if (userRole == 1) {
				return new AuditLoginHelper();
			} else {
				return new AuditLoginSupervisorHelper();
			}
		} else
			return null;
	}

}
