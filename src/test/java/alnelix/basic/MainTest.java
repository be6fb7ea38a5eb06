/*
 * Loads the plug-in into a fresh temporary folder before each test, feeds scripted console lines
 * to the server and searches what it prints. Each line is a sender, either console or a player
 * name, followed by an action; a name seen for the first time joins and fires the join event. Some
 * tests also read the config.yml the plug-in writes.
 */
package alnelix.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	@TempDir
	Path folder;
	Path config;
	/**
	 * JUnit makes a new instance for each test, so each test has its own Server, players and
	 * folder.
	 */
	Server server = new Server();

	@BeforeEach
	void enable() throws Exception {
		server.getPluginManager().loadPlugin(Main.class.getClassLoader(), folder.toFile());
		// The data folder takes its name from plugin.yml, so this path holds only while that name
		// is AlneLixBasics.
		config = folder.resolve("AlneLixBasics/config.yml");
	}

	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		System.setOut(out);
		return bytes.toString();
	}

	@Test
	void enableWritesTheDefaults() throws Exception {
		assertTrue(Files.readString(config).contains("Spawn World Name: world"));
		assertTrue(run("console /alnelix").contains("[console] §8[§6AlneLix§8] §7Valid labels:"));
	}

	@Test
	void helpListsTheLabels() throws Exception {
		assertTrue(run("Steve /alnelix help").contains("labels:\n[Steve] §6/alnelix help §7- this help\n[Steve] §6/alnelix"));
	}

	@Test
	void reloadReadsTheFileForConsoleAndPermittedPlayers() throws Exception {
		// Steve has no op yet, so the reload gives him no reply and the only output is his join
		// line.
		assertEquals("Steve joined the game\n", run("Steve /alnelix reload"));
		Files.writeString(config, "Valid Labels: Reloaded");
		assertTrue(run("console /alnelix reload").contains("[console] §2AlneLix Basics has been reloaded"));
		// The capitalised Reload must work too, and help must then show the Valid Labels text from
		// the rewritten file.
		assertTrue(run("Steve op", "Steve /alnelix Reload", "Steve /alnelix help").contains("reloaded\n[Steve] §8[§6AlneLix§8] Reloaded"));
	}

	@Test
	void unknownLabelIsNamed() throws Exception {
		assertTrue(run("console /alnelix foo").contains("[console] §8[§6AlneLix§8] §cUnknown label"));
	}

	@Test
	void spawnTeleportsPlayersOnly() throws Exception {
		String out = run("console /spawn", "Steve /spawn");
		assertTrue(out.contains("[console] §c/spawn is for players only"));
		assertTrue(out.contains("[Steve] [action bar] §aTeleporting to the spawn\nSteve teleported to Location[world=World[name=world], x=0.0, y=64.0, z=0.0]"));
	}

	@Test
	void safemodeTogglesForPermittedPlayers() throws Exception {
		// The last toggle turns safemode off, so the flag set before the reload survived it.
		String out = run("console /safemode", "Steve /safemode", "Steve op", "Steve /safemode", "console /alnelix reload", "Steve /safemode");
		assertTrue(out.contains("[console] §c/safemode is for players only"));
		assertTrue(out.contains("§cNo permission\n[Steve] [action bar] §aSafemode is on\n[console] §2AlneLix Basics has been reloaded\n[Steve] [action bar] §cSafemode is off"));
	}

	@Test
	void blocksAreKeptInSafemodeOnly() throws Exception {
		String out = run("Steve op", "Steve /safemode", "Steve break", "Steve place", "Alex break", "Alex place");
		assertTrue(out.contains("safemode\nSteve break: cancelled\n[Steve] [action bar] §cYou are in safemode\nSteve place: cancelled"));
		assertTrue(out.contains("Alex break: done\nAlex place: done"));
	}

	@Test
	void joinStoresFalseAndKeepsAFlagThatIsSet() throws Exception {
		// Steve's first line makes him join, which stores false; the op itself plays no part here.
		run("Steve op");
		assertTrue(Files.readString(config).contains("Safemode: false"));
		run("Steve /safemode");
		// A second join under the same name gets the same id, so it must leave the stored true
		// alone.
		server.getPluginManager().callEvent(new PlayerJoinEvent(new Player("Steve")));
		assertTrue(Files.readString(config).contains("Safemode: true"));
	}
}
