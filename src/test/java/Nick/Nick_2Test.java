/*
 * Drives the Nick_2 plug-in end to end. Before each test the plugins folder is deleted, a Server
 * writing into an in-memory buffer is built and the plug-in is loaded, so every test starts with
 * freshly written config files and no players. Each test then types console lines through type,
 * such as "join Alice Nick.use" (a name, then permissions) or "Alice /nick Rot". It then checks
 * the printed text, the players' names and inventories, and the YAML files read back from disk.
 * Several checks use assertSame on names, so they test whether the display name is the very String
 * object the player was given as its name.
 */
package Nick;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Console;

class Nick_2Test {
	/**
	 * Collects everything the server prints; type clears it before each batch of lines.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Runs before the plug-in loads, so enabling has to write Config.yml and Genickt.yml anew
		// instead of reading what an earlier test saved.
		delete(new File("plugins"));
		// Reassigns Nick_2.cg from Nick_2.filz after the delete, so a value an earlier test set on
		// this static field (the Essentials chat test does) does not carry over; the file is gone
		// by now and loads as an empty configuration.
		Nick_2.cg = YamlConfiguration.loadConfiguration(Nick_2.filz);
		// UTF-8 here matches the decoding in type, so § and umlauts compare correctly.
		server = new Server(new PrintStream(out, true, "UTF-8"));
		// Reads plugin.yml, creates its main class and calls onEnable; the Server built above has
		// to exist first, as its constructor makes it the one Bukkit.getServer returns.
		server.loadPlugin();
	}

	/**
	 * Deletes depth first, since a folder can only be removed once it is empty; listFiles gives
	 * null for a plain file or a missing path, which ends the recursion, and a failed delete is
	 * ignored.
	 */
	private static void delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		file.delete();
	}

	/** Types the console lines and returns what the server printed for them. */
	private String type(String... lines) {
		// Cleared so that the result holds only what these lines printed.
		out.reset();
		for (String line : lines) {
			Console.run(server, line);
		}
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// Any output containing "(error" fails the test, with the whole output as the message.
		assertFalse(printed.contains("(error"), printed);
		return printed;
	}

	private static void assertHas(String printed, String part) {
		assertTrue(printed.contains(part), printed);
	}

	/**
	 * The lookup ignores case and gives null for a name that has not joined.
	 */
	private Player player(String name) {
		return server.getPlayerExact(name);
	}

	/**
	 * Loads from disk on every call, so it sees only what the plug-in has saved, not its in-memory
	 * values.
	 */
	private static FileConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/GommeNick - v2", name));
	}

	@Test
	void enablingWritesTheConfigFiles() {
		// Values are read as strings, so "true" matches whether the file holds a boolean or a
		// quoted string.
		FileConfiguration config = yml("Config.yml");
		assertEquals("true", config.getString("BlackList.Enable"));
		assertEquals(Arrays.asList("hurenlp", "HURENLP"), config.getStringList("BlackList.List"));
		assertEquals("false", config.getString("Essentials.Chat"));
		assertEquals("true", config.getString("Essentials.Normal"));
		assertTrue(new File("plugins/GommeNick/config.yml").exists());
	}

	@Test
	void joiningPutsTheNameTagIntoSlotFour() {
		// Slot 4 is the middle of the hotbar slots 0 to 8.
		type("join Alice Nick.use");
		ItemStack item = player("Alice").getInventory().getItem(4);
		assertEquals(Material.NAME_TAG, item.getType());
		assertEquals("§aAutomatischer Nickname", item.getItemMeta().getDisplayName());
	}

	@Test
	void theNameTagNicksAndStays() {
		// Right-clicks with the tag in hand, then tries to drop it and to click it; the drop and
		// the clicks are expected to come back cancelled, so the tag stays.
		String printed = type("join Alice Nick.use", "Alice use 4", "Alice drop 4", "Alice click 4", "Alice click -999");
		Player alice = player("Alice");
		assertNotSame(alice.getName(), alice.getDisplayName());
		// The nickname has to be applied as one String object to display name, list name and
		// custom name.
		assertSame(alice.getDisplayName(), alice.getPlayerListName());
		assertSame(alice.getDisplayName(), alice.getCustomName());
		assertEquals(Collections.singletonList("Alice"), yml("Genickt.yml").getStringList("Genickt"));
		assertHas(printed, "(drop cancelled)");
		assertHas(printed, "(click cancelled)");
	}

	@Test
	void nickTogglesTheAutomaticNickname() throws Exception {
		type("join Alice Nick.use");
		Player alice = player("Alice");
		// Fifty rounds show that each /nick flips the state, not only the first one.
		for (int i = 0; i < 50; i++) {
			assertHas(type("Alice /nick"), "Der automatische Nickname ist§7 §aAktiviert");
			assertNotSame(alice.getName(), alice.getDisplayName());
			assertHas(type("Alice /nick"), "Dein Nickname wurde entfernt");
			assertSame(alice.getName(), alice.getDisplayName());
		}
		// Equal to the name but a different String object; the next /nick still turns the
		// automatic nickname on, as for a player who is not nicked.
		alice.setDisplayName(new String("Alice"));
		assertHas(type("Alice /nick"), "Der automatische Nickname ist§7 §aAktiviert");
		// After reloading the plug-in Alice has to count as nicked, so the following /nick removes
		// the nickname and clears both entries from Genickt.yml.
		server.loadPlugin();
		assertHas(type("Alice /nick"), "Dein Nickname wurde entfernt");
		assertTrue(yml("Genickt.yml").getStringList("Genickt").isEmpty());
		assertFalse(yml("Genickt.yml").contains("DisplaynamesFromNicked.Alice"));
	}

	@Test
	void nickNameNicksWithColoursAndRemoveRemovesIt() {
		// "&cRot" becomes "§cRot" with "§f" appended, and that exact text is what display name,
		// list name and Genickt.yml hold.
		assertHas(type("join Alice Nick.use", "Alice /nick &cRot"), "[Alice] §8[§5NICK§8] §4Du spielst nun als§7: §6§cRot");
		Player alice = player("Alice");
		assertEquals("§cRot§f", alice.getDisplayName());
		assertEquals("§cRot§f", alice.getPlayerListName());
		assertEquals("§cRot§f", yml("Genickt.yml").getString("DisplaynamesFromNicked.Alice"));
		assertHas(type("Alice /nick remove"), "Dein Nickname wurde entfernt");
		assertSame(alice.getName(), alice.getDisplayName());
		assertTrue(yml("Genickt.yml").getStringList("Genickt").isEmpty());
	}

	@Test
	void helpIsPrintedForHelpAndForTooManyArguments() {
		String help = type("join Alice Nick.use", "Alice /nick help");
		assertHas(help, "[Alice] §5/nick addblack [Name] §8Füge ein Wort hinzu");
		// Four arguments are too many and print exactly the same help as /nick help.
		assertEquals(help, type("Alice /nick a b c d"));
	}

	@Test
	void listShowsTheNickedPlayers() {
		type("join Alice Nick.use", "join Bob Nick.use", "Alice /nick list");
		// With nobody nicked the list shows a barrier in slot 31; once Bob is nicked his head sits
		// in slot 9 and slot 31 is empty.
		assertEquals(Material.BARRIER, player("Alice").getOpenInventory().getItem(31).getType());
		type("Bob /nick Rot", "Alice /nick list");
		Inventory list = player("Alice").getOpenInventory();
		assertEquals("§aBob", list.getItem(9).getItemMeta().getDisplayName());
		assertTrue(list.getItem(9).getItemMeta().getLore().contains("§7Genickt als: §aRot§f"));
		assertEquals(null, list.getItem(31));
	}

	@Test
	void aHeadOpensThePlayerSettingsAndZurueckLeadsBack() {
		// Clicking Bob's head in slot 9 opens his settings; slot 18 there leads back to the list.
		type("join Alice Nick.use Nick.Admin", "join Bob Nick.use", "Bob /nick Rot", "Alice /nick list", "Alice click -999", "Alice click 9", "Alice click -999");
		Inventory settings = player("Alice").getOpenInventory();
		assertEquals("§3Spieler§5Settings", settings.getName());
		assertEquals("§aSpieler Info §8| Bob", settings.getItem(13).getItemMeta().getDisplayName());
		assertTrue(settings.getItem(13).getItemMeta().getLore().contains("§5Genickt §8Als: §3Rot§f"));
		type("Alice click 18");
		assertEquals("§5Genickte §8| §3Spieler", player("Alice").getOpenInventory().getName());
	}

	@Test
	void theSettingsTeleportAndRemoveTheNickname() {
		type("join Alice Nick.use Nick.Admin Nick.NickPlayer.Random", "join Bob Nick.use Nick.Admin", "Bob /nick Rot");
		Player alice = player("Alice");
		Player bob = player("Bob");
		// In Bob's settings slot 16 teleports to him and slot 10 removes his nickname; after the
		// teleport both players share one Location object.
		assertHas(type("Alice /nick list", "Alice click 9", "Alice click 16"), "Du hast dich zum Spieler '§6Bob§4' teleportiert");
		assertSame(bob.getLocation(), alice.getLocation());
		type("Alice /nick list", "Alice click 9", "Alice click 10");
		assertSame(bob.getName(), bob.getDisplayName());
		assertTrue(yml("Genickt.yml").getStringList("Genickt").isEmpty());
	}

	@Test
	void nickPlayerNicksAndUnnicksAnotherPlayer() {
		// Alice needs Nick.NickPlayer.Random and Bob Nick.Admin; a first call nicks Bob at random,
		// a second removes it, and a call with a name sets that name with "§f" appended.
		type("join Alice Nick.use Nick.NickPlayer.Random", "join Bob Nick.use Nick.Admin", "Alice /nick player Bob");
		Player bob = player("Bob");
		assertNotSame(bob.getName(), bob.getDisplayName());
		assertEquals(Collections.singletonList("Bob"), yml("Genickt.yml").getStringList("Genickt"));
		type("Alice /nick player Bob");
		assertSame(bob.getName(), bob.getDisplayName());
		type("Alice /nick player Bob Grün");
		assertEquals("Grün§f", bob.getDisplayName());
	}

	@Test
	void addblackBlacklistsAWord() {
		type("join Alice Nick.use");
		// The word is saved to BlackList.List in Config.yml, is then refused as a nickname, and
		// adding it a second time is refused.
		assertHas(type("Alice /nick addblack Böse"), "Der Nickname '§6Böse§4' ist Nun auf der Blacklist");
		assertTrue(yml("Config.yml").getStringList("BlackList.List").contains("Böse"));
		assertHas(type("Alice /nick Böse"), "Du darfst dich als '§6Böse§4' Nicht nicken");
		assertHas(type("Alice /nick addblack Böse"), "Dieser Nickname ist bereits auf der Blacklist");
	}

	@Test
	void chatShowsTheDisplayName() {
		type("join Alice Nick.use", "Alice /nick Blau");
		// The chat line is the display name, then "§8: §f", then the message, with no brackets.
		assertEquals("Blau§f§8: §fhallo" + System.lineSeparator(), type("Alice chat hallo"));
	}

	@Test
	void chatKeepsItsFormatForEssentialsAndWritesMissingSettingsBack() {
		type("join Alice Nick.use");
		// With Essentials.Chat set to "true" the default "<name> message" format is kept.
		Nick_2.cg.set("Essentials.Chat", "true");
		assertEquals("<Alice> hallo" + System.lineSeparator(), type("Alice chat hallo"));
		// Removing the whole Essentials section makes the plug-in use its own format and write
		// Essentials.Chat "false" and Essentials.Normal "true" back to Config.yml.
		Nick_2.cg.set("Essentials", null);
		assertEquals("Alice§8: §fhallo" + System.lineSeparator(), type("Alice chat hallo"));
		assertEquals("false", yml("Config.yml").getString("Essentials.Chat"));
		assertEquals("true", yml("Config.yml").getString("Essentials.Normal"));
	}

	@Test
	void everyNickChangeRefreshesTheNameTag() {
		// Bob joins with no permissions and only watches; each nick change has to print how Bob
		// now sees Alice.
		type("join Alice Nick.use", "join Bob");
		assertHas(type("Alice /nick Blau"), "* Bob sees Alice as Blau§f");
		assertHas(type("Alice /nick remove"), "* Bob sees Alice as Alice");
		assertHas(type("Alice /nick"), "* Bob sees Alice as " + player("Alice").getDisplayName() + System.lineSeparator());
	}

	@Test
	void nickIsRefusedWithoutNickUse() {
		// Without Nick.use /nick is refused and the display name stays the very name object.
		assertHas(type("join Bob", "Bob /nick"), "[Bob] §8[§5NICK§8] §4Du bist kein §5YouTuber §4/ §5Teammitglied");
		assertSame(player("Bob").getName(), player("Bob").getDisplayName());
	}

	@Test
	void nickNameIsRefusedForBlacklistedOwnAndLongNamesAndUnnicksWhileNicked() {
		type("join Alice Nick.use");
		// Lower-case "alice" is refused as her own name, so that check ignores case; 17 letters
		// are too long.
		assertHas(type("Alice /nick hurenlp"), "Du darfst dich als '§6hurenlp§4' Nicht nicken");
		assertHas(type("Alice /nick alice"), "nicht Wählen daher du so heißt");
		assertHas(type("Alice /nick ABCDEFGHIJKLMNOPQ"), "Der Nickname ist zu lang.");
		assertSame(player("Alice").getName(), player("Alice").getDisplayName());
		// A second /nick with a name while nicked removes the nickname instead of changing it.
		assertHas(type("Alice /nick Blau", "Alice /nick Gelb"), "Dein Nickname wurde entfernt");
		assertSame(player("Alice").getName(), player("Alice").getDisplayName());
	}

	@Test
	void nickPlayerIsRefusedUnlessAllowed() {
		type("join Alice Nick.use Nick.Admin Nick.NickPlayer.Random", "join Bob Nick.use", "join Carol Nick.use Nick.Admin");
		// Refused when the sender lacks Nick.NickPlayer.Random, the target is offline, the target
		// is the sender, the target lacks Nick.Admin, the name is too long, or two arguments lack
		// "player".
		assertHas(type("Bob /nick player Alice"), "[Bob] §8[§5NICK§8] §4Du bist kein §5YouTuber");
		assertHas(type("Alice /nick player Zoe"), "Dieser Spieler ist Offline");
		assertHas(type("Alice /nick player Alice"), "Bitte wähle jemand anderen (Oder: /nick)");
		assertHas(type("Alice /nick player Bob"), "[Alice] §4Dieser Spieler ist kein §5YouTuber");
		assertHas(type("Alice /nick player Carol ABCDEFGHIJKLMNOPQ"), "Die länge des Nicknames ist zu Lang.");
		assertHas(type("Alice /nick foo bar"), "Bitte erwähne 'player'.");
		// None of the refused calls may leave anyone nicked.
		for (Player player : server.getOnlinePlayers()) {
			assertSame(player.getName(), player.getDisplayName());
		}
	}

	@Test
	void teleportingToOneselfIsRefused() {
		// Alice opens her own settings from the list, since she is the only one nicked.
		type("join Alice Nick.use Nick.Admin", "Alice /nick Blau", "Alice /nick list", "Alice click 9");
		Object before = player("Alice").getLocation();
		assertHas(type("Alice click 16"), "Du kannst dich nicht zu Dir teleportieren");
		// The refusal must leave the very same Location object in place.
		assertSame(before, player("Alice").getLocation());
	}
}
