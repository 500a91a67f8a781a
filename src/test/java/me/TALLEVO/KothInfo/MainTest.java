/*
 * Runs the KothInfo plug-in through stub.Runner in a fresh temporary server folder for each test
 * and compares every message it sends. type grants the player the given space-separated permission
 * nodes and feeds it typed lines: a leading slash means the player typed it, and no slash means
 * the console did. config, read and write reach the plug-in's config.yml on disk, and listing
 * builds the expected KoTH list from the bundled config.
 */
package me.TALLEVO.KothInfo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;
import stub.Runner;

public class MainTest {
	static final String PREFIX = "§8[§aKoTH§8] ";
	static final String NO_PERMISSION = PREFIX + "§cYou do not have permission to use this command!";

	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	/**
	 * Each call runs a whole enable, commands, disable cycle on the same folder, so files written
	 * by earlier calls in one test are still there.
	 */
	List<String> type(String nodes, Stream<String> lines) throws Exception {
		List<String> output = new ArrayList<>();
		// An empty nodes string splits to a single empty node, so the player holds no real
		// permission.
		Runner.run(server.getRoot(), asList(nodes.split(" ")), lines, output::add);
		return output;
	}

	File config() {
		return new File(server.getRoot(), "plugins/KothInfo/config.yml");
	}

	static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	void write(String text) {
		try {
			Files.write(config().toPath(), text.getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static List<String> listing() {
		// The expected output of one listing is the header followed by koth1 to koth9, with every
		// & turned into the section sign.
		Map<String, String> bundled = new Yaml().load(MainTest.class.getResourceAsStream("/config.yml"));
		return Stream.of("kothheader", "koth1", "koth2", "koth3", "koth4", "koth5", "koth6", "koth7", "koth8", "koth9")
				.map(key -> bundled.get(key).replace('&', '§')).collect(Collectors.toList());
	}

	@Test
	public void enablingWritesTheBundledConfigOnlyWhenNoneExists() throws Exception {
		// The first run finds no config.yml and copies the bundled file byte for byte; the second
		// run finds the edited file and leaves it alone.
		type("", Stream.empty());
		assertEquals(read(new File("src/main/resources/config.yml")), read(config()));
		write("prefix: 'mine'\n");
		type("", Stream.empty());
		assertEquals("prefix: 'mine'\n", read(config()));
	}

	@Test
	public void coordsAndKothsListTheKothsToTheirNode() throws Exception {
		// Both commands print the full ten-line listing, so twenty lines are expected.
		List<String> twice = new ArrayList<>(listing());
		twice.addAll(listing());
		assertEquals(twice, type("kothinfo.coords", Stream.of("/coords", "/koths")));
		assertEquals(asList(NO_PERMISSION, NO_PERMISSION), type("kothinfo.help", Stream.of("/coords", "/koths")));
		// Any argument after /coords gives this hint instead of the listing.
		assertEquals(asList(PREFIX + "§cType §4/coords §cto see all of the KoTH information."),
				type("kothinfo.coords", Stream.of("/coords all")));
	}

	@Test
	public void kothinfoListsTheKothsToTheCoordsNode() throws Exception {
		assertEquals(listing(), type("kothinfo.coords", Stream.of("/kothinfo")));
		// This refusal has no prefix, unlike NO_PERMISSION.
		assertEquals(asList("§cYou do not have permission to do this!"), type("kothinfo.reload", Stream.of("/kothinfo")));
	}

	@Test
	public void listingsKeepEditsMadeOnDiskAndReloadShowsThem() throws Exception {
		// peek runs as Runner consumes each line, so the edit reaches the disk before /koths is
		// handled.
		List<String> output = type("kothinfo.coords kothinfo.reload", Stream.of("/coords", "/koths", "/kothinfo", "/kothinfo reload", "/coords").peek(line -> {
			if (line.equals("/koths")) {
				write(read(config()).replace("KoTH 1", "Spawn"));
			}
		}));
		// /coords, /koths and /kothinfo print ten lines each (indexes 0 to 29), so the reload
		// message is at 30, the header of the last /coords at 31, and its first KoTH at 32.
		assertEquals(PREFIX + "§aThe config has been reloaded.", output.get(30));
		assertEquals("§eSpawn§7: X 100, Z 100", output.get(32));
		assertEquals(asList(NO_PERMISSION), type("kothinfo.coords", Stream.of("/kothinfo reload")));
	}

	@Test
	public void helpAndVersionAnswerTheirNodes() throws Exception {
		List<String> help = type("kothinfo.help", Stream.of("/kothinfo help"));
		assertEquals(4, help.size());
		assertEquals("§8------§a KoTH-Info Help §8------", help.get(0));
		assertEquals(asList(PREFIX, "§cAuthor §7: ExampleAuthor", "§cVersion§7: 2.0"), type("kothinfo.version", Stream.of("/kothinfo version")));
		assertEquals(asList(NO_PERMISSION, NO_PERMISSION), type("kothinfo.coords", Stream.of("/kothinfo help", "/kothinfo version")));
	}

	@Test
	public void theConsoleIsTurnedAway() throws Exception {
		String message = PREFIX + "§cYou must be a player to use this command!";
		// Lines without a slash come from the console, which is refused even though the nodes are
		// granted.
		assertEquals(asList(message, message), type("kothinfo.coords", Stream.of("coords", "kothinfo")));
	}
}
