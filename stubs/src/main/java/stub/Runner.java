// Stand-in for the server: enables the plug-in, hands it each typed command and disables it at the end.
package stub;

import java.io.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.logging.Logger;
import java.util.stream.Stream;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Runner {
	public static void main(String[] args) throws Exception {
		run(new File("."), Arrays.asList(args), new BufferedReader(new InputStreamReader(System.in)).lines(), System.out::println);
	}

	public static void run(File serverFolder, Collection<String> nodes, Stream<String> input, Consumer<String> output) throws Exception {
		Map<String, Object> description;
		try (InputStream in = Runner.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, String> commandNames = new HashMap<>();
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, properties) -> {
			commandNames.put(name, name);
			properties.getOrDefault("aliases", Arrays.asList()).forEach(alias -> commandNames.put(alias, name));
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(serverFolder, "plugins/" + description.get("name")));
		Logger logger = Logger.getLogger("Minecraft");
		Bukkit.setServer(() -> logger);
		plugin.onEnable();

		CommandSender console = output::accept;
		Player player = new Player() {
			public void sendMessage(String message) {
				output.accept(message);
			}

			public boolean hasPermission(String name) {
				// Grants exactly the listed nodes, with none of the op status or permission
				// defaults that a Bukkit server applies.
				return nodes.contains(name);
			}
		};
		input.forEach(line -> {
			CommandSender sender = line.startsWith("/") ? player : console;
			String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
			String name = commandNames.get(words[0]);
			if (name == null) {
				sender.sendMessage("Unknown command.");
			} else {
				// The result of onCommand is ignored, whereas Bukkit sends the command's usage
				// message when it returns false.
				plugin.onCommand(sender, new Command(name) {}, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		});
		plugin.onDisable();
	}
}
