package org.norterex.sample.proxy;

import java.io.FileOutputStream;

import org.globus.common.CoGProperties;
import org.globus.gsi.gssapi.GlobusGSSCredentialImpl;
import org.globus.util.Util;
import org.ietf.jgss.GSSCredential;

public class LocalCredentialHelper {

	/**
	 * Saves a credential as the default local proxy credential, readable by
	 * its owner only.
	 * 
	 * @param credential the credential to save
	 * @throws Exception
	 */
	public void saveDefaultCredential(GSSCredential credential) throws Exception {
		String file = CoGProperties.getDefault().getProxyFile();
		// Creates or truncates the proxy file, and closes it even if saving fails.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Restricts access once the file exists and before any credential bytes are written
			// into it.
			Util.setOwnerAccessOnly(file);
			((GlobusGSSCredentialImpl) credential).getX509Credential().save(out);
		}
	}
}
