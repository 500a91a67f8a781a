// Stand-in for the Bukkit API: the server, as far as a plug-in logs to it.
package org.bukkit;

import java.util.logging.Logger;

public interface Server {
	Logger getLogger();
}
