/*
 * Fetches a credential from a MyProxy server using a username and password, then passes it to
 * LocalCredentialHelper to be saved as the default local credential. main parses the four
 * command-line arguments and calls getCredential, then the save, in that order.
 */
package org.norterex.sample.myproxy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.norterex.sample.proxy.LocalCredentialHelper;
import org.globus.myproxy.MyProxy;
import org.globus.myproxy.MyProxyException;
import org.ietf.jgss.GSSCredential;

public class MyProxyHelper {

	private static Log log = LogFactory.getLog(MyProxyHelper.class);

	/**
	 * Retrieves a credential from a MyProxy server and saves it as the
	 * default local credential.
	 * 
	 * @param args host, port, username and password
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {

		MyProxyHelper getCred = new MyProxyHelper();

		// The length check runs before args[0] is read, so an empty array prints the usage text
		// instead of throwing, and exit code 1 stops the run before any parsing.
		if (args.length != 4 || args[0].equals("-h") || args[0].equals("--help")) {
			log.error("Usage: java " + MyProxyHelper.class.getName() + " <host> <port> <username> <password>");
			log.error("host: MyProxy server host");
			log.error("port: MyProxy server port");
			log.error("username: Name of the MyProxy user");
			log.error("password: MyProxy password of the specified user");
			System.exit(1);
		}

		String host = args[0];
		// A non-numeric port throws NumberFormatException here, before any server is contacted.
		int port = Integer.parseInt(args[1]);
		String user = args[2];
		String pass = args[3];

		GSSCredential credential = getCred.getCredential(host, port, user, pass);
		new LocalCredentialHelper().saveDefaultCredential(credential);
	}

	public GSSCredential getCredential(String host, int port, String user, String pass) throws MyProxyException {
		// A new client is built on every call, so getCredential holds no state of its own. A
		// failed retrieval reaches the caller as MyProxyException.
		MyProxy myProxy = new MyProxy(host, port);
		return myProxy.get(user, pass, 0);
	}
}
